package sollebex.nikunj.nicklock.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import sollebex.nikunj.nicklock.R;
import sollebex.nikunj.nicklock.fragment.LockerFragment;
import sollebex.nikunj.nicklock.fragment.Setup1Fragment;
import sollebex.nikunj.nicklock.util.S;

/**
 * Launcher screen: the setup steps on the first start, the app's own lock screen afterwards.
 */
public class SetupActivity extends AppCompatActivity {

    /**
     * Back works only while this is true; FinalizeSetup clears it.
     */
    public boolean backEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup);
        if (savedInstanceState == null) {
            // Without a stored PIN the setup starts; with one, the app itself is locked.
            if (new S(this).getTempPin().isEmpty()) {
                changeSupportFragment(new Setup1Fragment(), false, false);
            } else {
                changeSupportFragment(new LockerFragment(), false, false);
            }
        }
    }

    public void changeSupportFragment(Fragment fragment, boolean addToStack, boolean animate) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (animate) {
            ft.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left,
                    R.anim.exit_to_right);
        }
        ft.replace(R.id.setup_container, fragment);
        if (addToStack) {
            ft.addToBackStack(null);
        }
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        if (backEnabled) {
            super.onBackPressed();
        }
    }
}
