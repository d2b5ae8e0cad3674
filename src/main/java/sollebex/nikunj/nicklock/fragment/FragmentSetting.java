/*
 * A settings screen that restores three on/off switches from s and writes each change back through
 * s, tinting its row icons and the status bar with the stored theme color. Row clicks either open
 * a color-picker dialog or replace this screen with another fragment through the host activity.
 * The advanced and intruder-selfie rows first call the interstitial helper and move on only when
 * its listener reports that the ad closed or failed. The color dialog's grid adapter stores a
 * tapped color in s at once, and the dialog's Yes button then re-applies the theme and refreshes
 * this fragment.
 */
package sollebex.nikunj.nicklock.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ImageViewCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.balysv.materialmenu.MaterialMenuDrawable;

import java.util.Arrays;

import sollebex.nikunj.nicklock.R;
import sollebex.nikunj.nicklock.ad.Base_am_interstial_new;
import sollebex.nikunj.nicklock.ad.InterstialListner;
import sollebex.nikunj.nicklock.util.S;

public class FragmentSetting extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    SharedPreferences preferences;
    S s;

    @BindView(R.id.switch_state)
    Switch switch_state;
    @BindView(R.id.switch_alarm)
    Switch switch_alarm;
    @BindView(R.id.rl_theme_color)
    RelativeLayout rl_theme_color;
    @BindView(R.id.lay_change_password)
    RelativeLayout lay_change_password;
    @BindView(R.id.iv_selfie)
    AppCompatImageView iv_selfie;
    @BindView(R.id.iv_advance)
    AppCompatImageView iv_advance;
    @BindView(R.id.iv_color)
    AppCompatImageView iv_color;
    @BindView(R.id.iv_password)
    AppCompatImageView iv_password;
    @BindView(R.id.iv_lockstate)
    AppCompatImageView iv_lockstate;
    @BindView(R.id.iv_alarm)
    AppCompatImageView iv_alarm;
    @BindView(R.id.iv_newapp)
    AppCompatImageView iv_newapp;
    @BindView(R.id.switch_newapp)
    Switch switch_newapp;

    /**
     * Built in init, so the advance and intruder click handlers can only run after init has
     * completed.
     */
    Base_am_interstial_new base_am_interstial_new;

    @BindView(R.id.s_alarm_bold)
    TextView s_alarm_bold;
    @BindView(R.id.s_alarm)
    TextView s_alarm;
    @BindView(R.id.s_advance_bold)
    TextView s_advance_bold;
    @BindView(R.id.s_advance)
    TextView s_advance;
    @BindView(R.id.s_changepass_bold)
    TextView s_changepass_bold;
    @BindView(R.id.s_changepass)
    TextView s_changepass;
    @BindView(R.id.s_changecolor_bold)
    TextView s_changecolor_bold;
    @BindView(R.id.s_changecolor)
    TextView s_changecolor;
    @BindView(R.id.s_state_bold)
    TextView s_state_bold;
    @BindView(R.id.s_state)
    TextView s_state;
    @BindView(R.id.lay_advance)
    RelativeLayout lay_advance;

    @BindView(R.id.s_newlock_bold)
    TextView s_newlock_bold;
    @BindView(R.id.s_newlock)
    TextView s_newlock;
    @BindView(R.id.s_intruder_bold)
    TextView s_intruder_bold;
    @BindView(R.id.s_intruder)
    TextView s_intruder;

    @Override
    protected int layout() {
        return R.layout.fragment_setting;
    }

    @Override
    protected void setActionBar() {
        activity.setNavigationToogle(MaterialMenuDrawable.IconState.ARROW);
        activity.setTitle("Setting");
    }

    @Override
    protected void init(Bundle savedinstance) {
        s = new S(activity);
        base_am_interstial_new = new Base_am_interstial_new(activity);
        // Runs after s is created because it reads the stored theme color from it.
        updatecolor();
        // These two rows are routed to this fragment's onClick, which tells them apart by view id;
        // the other clickable rows are wired through @OnClick instead.
        rl_theme_color.setOnClickListener(this);
        lay_change_password.setOnClickListener(this);
        updateUI();
    }



    private void updateUI() {
        // Each switch is given its stored state before its listener is attached, so restoring the
        // state does not fire onCheckedChanged and write the same value back.
        switch_state.setChecked(s.getAppState());
        switch_state.setOnCheckedChangeListener(this);
        switch_alarm.setChecked(s.getAlarmState());
        switch_alarm.setOnCheckedChangeListener(this);
        switch_newapp.setChecked(s.getAutoLock());
        switch_newapp.setOnCheckedChangeListener(this);
    }

    /**
     * The grid's adapter stores a tapped color as soon as it is tapped; Yes only applies the
     * stored color to the activity and this screen.
     */
    private void chooseThemeColor() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dilog_color_picker, null);
        builder.setTitle("Choose Color");
        builder.setView(layout);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                activity.updatecolor(true);
                updatecolor();
                // Refreshing rebuilds the fragment so that views not handled by updatecolor also
                // pick up the new color.
                activity.refeshFragment(FragmentSetting.this);
            }
        });
        builder.create().show();
        // The grid is looked up on the inflated layout, the same view given to the dialog, so
        // attaching the adapter after show still fills the visible dialog.
        GridView gridView = layout.findViewById(R.id.grid_color);
        gridView.setAdapter(new ColorGrid(activity));
    }

    private void updatecolor() {
        // Color.parseColor throws IllegalArgumentException if the stored string is not a valid
        // color such as "#3F51B5".
        int color = Color.parseColor(s.getthemecolor());
        ImageViewCompat.setImageTintList(iv_advance, ColorStateList.valueOf(color));
        ImageViewCompat.setImageTintList(iv_lockstate, ColorStateList.valueOf(color));
        ImageViewCompat.setImageTintList(iv_alarm, ColorStateList.valueOf(color));
        ImageViewCompat.setImageTintList(iv_password, ColorStateList.valueOf(color));
        ImageViewCompat.setImageTintList(iv_color, ColorStateList.valueOf(color));
        ImageViewCompat.setImageTintList(iv_selfie, ColorStateList.valueOf(color));
        ImageViewCompat.setImageTintList(iv_newapp, ColorStateList.valueOf(color));



        // Window.setStatusBarColor exists only from API 21, and the window draws that color only
        // when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_theme_color:
                chooseThemeColor();
                break;
            case R.id.lay_change_password:
                activity.changeSupportFragment(new ChangePinFragment(), true);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Each switch stores its new state; switch_state also passes the state to the activity
        // through setCheckSwitch.
        switch (compoundButton.getId()) {
            case R.id.switch_alarm:
                if (b) {
                    s.setAlarmState(true);
                } else {
                    s.setAlarmState(false);
                }
                break;
            case R.id.switch_state:
                if (b) {
                    s.setAppState(true);
                    activity.setCheckSwitch(true);
                } else {
                    s.setAppState(false);
                    activity.setCheckSwitch(false);
                }
                break;
            case R.id.switch_newapp:
                if (b) {
                    s.setAutoLock(true);
                } else {
                    s.setAutoLock(false);
                }
                break;
        }
    }

    @OnClick(R.id.lay_advance)
    public void advanceClick(View view) {
        // The next screen opens when the ad is closed or fails to show; an install click leaves
        // the user on this screen.
        base_am_interstial_new.ShowInterstial(new InterstialListner() {
            @Override
            public void onAdCloseClick() {
                activity.changeSupportFragment(new AdvanceFragment(), true);
            }

            @Override
            public void onAdInstallClick() {

            }

            @Override
            public void onAdFailedClick() {
                activity.changeSupportFragment(new AdvanceFragment(), true);
            }
        });
    }



    class ChangePinRunnable implements Runnable {
        @Override
        public void run() {
            activity.changeSupportFragment(new ChangePinFragment(), true);
        }
    }

    /**
     * Supplies one round swatch per entry in colors, outlines the swatch at pos, and records a
     * tapped swatch in s.
     */
    private class ColorGrid extends BaseAdapter {

        Context mContext;
        public ColorGrid(Context context) {
            mContext = context;
            String[] colorList = colors;
            // Field initializers run before the constructor body, so colors is already filled
            // here. A stored "#3F51B5" gives pos 2. A stored string absent from the list gives -1,
            // so no swatch is outlined.
            pos = Arrays.asList(colorList).indexOf(s.getthemecolor());


        }
        String[] colors = {"#3D3332","#673AB7", "#3F51B5", "#2196F3", "#F44336", "#E91E63", "#212121",
                "#9C27B0", "#009688", "#4CAF50", "#E65100", "#263238"};
        int pos = 0;


        @Override
        public int getCount() {
            return colors.length;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            // A new item view is inflated on every call and the recycled view argument is not
            // reused.
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.item_color_dialog, null);
            ImageView imageView = layout.findViewById(R.id.iv_color_drawable);
            GradientDrawable circle = new GradientDrawable();
            circle.setColor(Color.parseColor(colors[position]));
            circle.setShape(GradientDrawable.OVAL);
            // A 4-pixel black ring marks the selected swatch.
            if (pos == position) {
                circle.setStroke(4, Color.BLACK);
            }
            imageView.setImageDrawable(circle);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Updating pos and calling notifyDataSetChanged redraws the grid so the ring
                    // moves to the tapped swatch. The hex string and its index are then both
                    // written to s.
                    pos = position;
                    notifyDataSetChanged();
                    s.setthemeColor(colors[position]);
                    s.setThemePosition(pos);
                }
            });
            return layout;
        }
    }

    @OnClick(R.id.lay_intruder_selfie)
    public void intruderSelfieClick(View view) {
        // Behaves like advanceClick but opens IntruderFragment.
        base_am_interstial_new.ShowInterstial(new InterstialListner() {
            @Override
            public void onAdCloseClick() {
                activity.changeSupportFragment(new IntruderFragment(), true);
            }

            @Override
            public void onAdInstallClick() {

            }

            @Override
            public void onAdFailedClick() {
                activity.changeSupportFragment(new IntruderFragment(), true);
            }
        });
    }


}
