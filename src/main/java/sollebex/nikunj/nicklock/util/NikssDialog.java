/*
 * Builds and shows an AlertDialog in the PromptStyle theme with a title, a message and two
 * buttons, through chained calls. The click listeners are read only when show() creates the
 * dialog, so positiveClick and negativeClick must be called before show(). Calling them afterwards
 * does not change a dialog already on screen.
 */
package sollebex.nikunj.nicklock.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import sollebex.nikunj.nicklock.R;

public class NikssDialog {

    AlertDialog.Builder builder;
    AlertDialog alertDialog;
    Context mcontext;

    String mtitle, mmessage, mpositive_text, mnegative_text;
    /**
     * Both stay null unless set, in which case that button only closes the dialog.
     */
    DialogInterface.OnClickListener monClickListener, cancleClicklistnear;


    public NikssDialog(Context context,
                       String title,
                       String message,
                       String positive_text,
                       String negative_text) {
        this.mcontext = context;
        this.mtitle = title;
        this.mmessage = message;
        this.mpositive_text = positive_text;
        this.mnegative_text = negative_text;
    }

    @SuppressLint("ResourceType")
    public NikssDialog show() {
        builder = new AlertDialog.Builder(mcontext,
                R.style.PromptStyle)
                .setMessage(mmessage)
                .setTitle(mtitle)
                .setNegativeButton(mnegative_text, cancleClicklistnear)
                .setPositiveButton(mpositive_text, monClickListener);

        alertDialog = builder.create();
        alertDialog.show();
        return this;
    }

    /**
     * Does nothing when show() was never called or the dialog is already hidden, so it can be
     * called unconditionally, for example on teardown.
     */
    public NikssDialog dismiss() {
        if (alertDialog != null && alertDialog.isShowing())
            alertDialog.dismiss();
        return this;
    }

    public NikssDialog positiveClick(DialogInterface.OnClickListener clickListener) {
        this.monClickListener = clickListener;
        return this;
    }

    public NikssDialog negativeClick(DialogInterface.OnClickListener clickListener) {
        this.cancleClicklistnear = clickListener;
        return this;
    }

}
