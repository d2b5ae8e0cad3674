/*
 * Setup step that asks for usage-access permission and then moves on. When
 * AppUtils.hasUsageStatsPermission reports the permission granted, either at init or after
 * returning from the system settings screen, the user goes to OreoSetup on Android 8.0 and newer,
 * or to FinalizeSetup on older versions. The permit button opens the usage-access settings with
 * request code 12 and also starts the Stepup service.
 */
package sollebex.nikunj.nicklock.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;

import sollebex.nikunj.nicklock.R;
import sollebex.nikunj.nicklock.service.Stepup;
import sollebex.nikunj.nicklock.util.AppUtils;

public class LolipopSetup extends SetupBaseFragment implements View.OnClickListener {


    @BindView(R.id.btn_permit)
    AppCompatButton btn_permit;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;

    @Override
    protected int layout() {
        return R.layout.lolipopsetup;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        btn_permit.setOnClickListener(this);
        // If access was already granted, this step is skipped at once.
        if (AppUtils.hasUsageStatsPermission(activity)) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                activity.changeSupportFragment(new OreoSetup(),true,true);
            }else {
                activity.changeSupportFragment(new FinalizeSetup(),true,true);
            }
        }
    }


    @Override
    protected void setActionBar() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_permit:
                // Request code 12 is what onActivityResult checks. The result code is not used;
                // the permission itself is checked again on return.
                startActivityForResult(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), 12);
                activity.startService(new Intent(activity, Stepup.class));
                break;

        }
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        if (reqCode == 12) {
            // If access is still denied, the fragment stays on screen so the user can press the
            // button again.
            if (AppUtils.hasUsageStatsPermission(activity)) {
                if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    activity.changeSupportFragment(new OreoSetup(),true,true);
                }else {
                    activity.changeSupportFragment(new FinalizeSetup(),true,true);
                }
            }
        }
    }
}
