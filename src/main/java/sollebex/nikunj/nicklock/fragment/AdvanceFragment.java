/*
 * Advanced-settings screen. It tints its icons and labels with the saved theme colour, opens the
 * intruder-selfie screen when that row is tapped, and ties one switch to the auto-lock flag in S.
 * BaseFragment binds the views and sets s before it calls init, so both are ready when updateUI
 * runs.
 */
package sollebex.nikunj.nicklock.fragment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ImageViewCompat;

import butterknife.BindView;
import butterknife.OnClick;

import sollebex.nikunj.nicklock.R;
import sollebex.nikunj.nicklock.util.General;

public class AdvanceFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {


    @BindView(R.id.s_newlock_bold)
    TextView s_newlock_bold;
    @BindView(R.id.iv_selfie)
    AppCompatImageView iv_selfie;
    @BindView(R.id.iv_newapp)
    AppCompatImageView iv_newapp;
    @BindView(R.id.s_newlock)
    TextView s_newlock;
    @BindView(R.id.s_intruder_bold)
    TextView s_intruder_bold;
    @BindView(R.id.s_intruder)
    TextView s_intruder;
    @BindView(R.id.switch_newapp)
    Switch switch_newapp;

    boolean cancle = false;


    @Override
    protected int layout() {
        return R.layout.fragment_advancefeature;
    }


    @Override
    protected void setActionBar() {

    }

    /**
     * Wired by Butter Knife to the lay_intruder_selfie row. It hands navigation to
     * IntruderFragment through the host activity.
     */
    @OnClick(R.id.lay_intruder_selfie)
    public void intruderSelfieClick(View view) {
        activity.changeSupportFragment(new IntruderFragment(), true);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        updateUI();
        // The saved state is applied before the listener is attached, so restoring it does not
        // fire onCheckedChanged and write the same value back.
        switch_newapp.setChecked(s.getAutoLock());
        switch_newapp.setOnCheckedChangeListener(this);

    }

    private void updateUI() {

        // The stored theme colour must be a string Color.parseColor accepts, such as "#RRGGBB", or
        // parsing throws IllegalArgumentException.
        int selectedColor = Color.parseColor(s.getthemecolor());

        ImageViewCompat.setImageTintList(iv_selfie, ColorStateList.valueOf(selectedColor));
        ImageViewCompat.setImageTintList(iv_newapp, ColorStateList.valueOf(selectedColor));

        General.changetextcolor(s_intruder_bold, selectedColor);
        General.changetextcolor(s_intruder, selectedColor);
        General.changetextcolor(s_newlock, selectedColor);
        General.changetextcolor(s_newlock_bold, selectedColor);
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only switch_newapp registers this listener. Its new checked state is stored as the
        // auto-lock preference, so the switch and S stay in step.
        switch (buttonView.getId()) {
            case R.id.switch_newapp:
                if (isChecked) {
                    s.setAutoLock(true);
                } else {
                    s.setAutoLock(false);
                }
                break;
        }

    }
}
