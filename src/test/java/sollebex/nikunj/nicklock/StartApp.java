package sollebex.nikunj.nicklock;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Boots the app as a phone's launcher does (Robolectric is the host): resolves the MAIN/LAUNCHER
 * activity from the manifest, starts it with NickApplication and prints what the first screen
 * shows. Run alone: mvn -B -ntp test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> activityClass = (Class<? extends Activity>) Class.forName(launcher.activityInfo.name);
        Activity activity = Robolectric.buildActivity(activityClass, main).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        List<String> texts = TestSupport.texts(activity.getWindow().getDecorView());
        System.out.println("== " + RuntimeEnvironment.getApplication().getClass().getSimpleName()
                + " started " + activityClass.getSimpleName() + "; the screen shows:");
        for (String text : texts) {
            System.out.println("   " + text);
        }
        assertTrue(texts.contains("Enter Your Pin"));
    }
}
