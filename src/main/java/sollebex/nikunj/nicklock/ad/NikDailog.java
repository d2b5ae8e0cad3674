/*
 * Builds and shows a modal "Please Wait" spinner, then returns it so the caller can dismiss it
 * once loading ends.
 */
package sollebex.nikunj.nicklock.ad;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * Waiting dialog shown while an ad loads.
 */
public class NikDailog {

    public static Dialog show(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("Please Wait");
        dialog.show();
        return dialog;
    }
}
