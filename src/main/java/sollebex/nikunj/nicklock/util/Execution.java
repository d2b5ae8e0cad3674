package sollebex.nikunj.nicklock.util;

import android.content.Context;
import android.os.AsyncTask;

import sollebex.nikunj.nicklock.interfaces.TextListner;

/**
 * Sends the reset code off the main thread; the listener hears onStar first, then either
 * onInternetError or onSto with the result of the send.
 */
public class Execution extends AsyncTask<Void, Void, Boolean> {

    public code mail;
    Context mcontext;
    TextListner mtextListner;
    boolean online;

    public Execution(Context context, TextListner textListner) {
        mcontext = context;
        mtextListner = textListner;
    }

    @Override
    protected void onPreExecute() {
        mtextListner.onStar();
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        online = General.isOnline();
        return online && mail.send();
    }

    @Override
    protected void onPostExecute(Boolean sent) {
        if (online) {
            mtextListner.onSto(sent);
        } else {
            mtextListner.onInternetError();
        }
    }
}
