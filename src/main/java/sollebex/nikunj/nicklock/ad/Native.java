/*
 * Shows a non-video native ad in a layout. The listener passed to Base_am_native hides the layout
 * when loading fails.
 */
package sollebex.nikunj.nicklock.ad;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

public class Native {
    public static void show(final Context context, final RelativeLayout relativeLayout){
        Base_am_native.show(context, relativeLayout, false, new NativeListner() {
            @Override
            public void onAdFailed() {
                relativeLayout.setVisibility(View.INVISIBLE);
            }
        });
    }
}
