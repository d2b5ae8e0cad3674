/*
 * Checks connectivity off the main thread and hands back the answer. doInBackground stores
 * General.isOnline() in check, and onPostExecute, which AsyncTask runs afterwards on the main
 * thread, passes it to the callback.
 */
package sollebex.nikunj.nicklock.util;

import android.os.AsyncTask;

import sollebex.nikunj.nicklock.interfaces.NetworkAvailable;

public class Isonline extends AsyncTask<String, Void, String> {

    NetworkAvailable mnetworkAvailable;
    boolean check;

    public Isonline(NetworkAvailable mnetworkAvailable) {
        this.mnetworkAvailable = mnetworkAvailable;
    }

    @Override
    protected String doInBackground(String... strings) {

        check = General.isOnline();
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        mnetworkAvailable.isAvailable(check);
        super.onPostExecute(s);
    }
}
