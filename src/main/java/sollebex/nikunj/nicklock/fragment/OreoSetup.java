/*
 * Setup step that asks for permission to draw over other apps. It moves on to FinalizeSetup once
 * that permission is granted, either at once in init or on return from the system settings screen.
 */
package sollebex.nikunj.nicklock.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;

import sollebex.nikunj.nicklock.R;

public class OreoSetup extends SetupBaseFragment implements View.OnClickListener {

    @BindView(R.id.btn_permit)
    AppCompatButton btn_permit;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.tv_text)
    TextView tv_text;

    @Override
    protected void setActionBar() {
    }

    @Override
    protected void init(Bundle bundle) {
        btn_permit.setOnClickListener(this);
        tv_text.setText(getResources().getText(R.string.oreo_settings));
        // If the permission is already granted on API 23 or later, the button step is skipped.
        // Below API 23 the check is false and the screen stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(activity)) {
            activity.changeSupportFragment(new FinalizeSetup(), true, true);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_permit) {
            // Opens the system screen for this package's overlay permission. Request code 122 must
            // match the check in onActivityResult.
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
            startActivityForResult(intent, 122);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The permission is checked again instead of relying on resultCode. If it is still denied,
        // the screen stays so the user can try again.
        if (requestCode == 122 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(activity)) {
            activity.changeSupportFragment(new FinalizeSetup(), true, true);
        }
    }

    @Override
    protected int layout() {
        return R.layout.lolipopsetup;
    }
}
