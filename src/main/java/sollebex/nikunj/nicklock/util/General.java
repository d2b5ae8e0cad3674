/*
 * Small static helpers: text colour, a check that a fragment is still attached with a view,
 * opening the store page, and a reachability probe of the feedback server used as the connection
 * check.
 */
package sollebex.nikunj.nicklock.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public class General {

    public static void changetextcolor(TextView textView, int color) {
        textView.setTextColor(color);
    }

    /**
     * True while the fragment is added, not being removed, and still has its activity and view.
     */
    public static boolean isSafeFragment(Fragment fragment) {
        return fragment.isAdded() && !fragment.isRemoving() && fragment.getActivity() != null
                && fragment.getView() != null;
    }

    public static void openplaystore(Context context) {
        String appname = context.getPackageName();
        try {
            // The market scheme opens a store app; when none handles it, the web page of the same
            // listing opens instead.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appname)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appname)));
        }
    }

    /**
     * Blocks for up to 1.5 s, so call it off the main thread.
     */
    public static boolean isOnline() {
        try (Socket socket = new Socket()) {
            // Only proves the feedback server accepts a TCP connection; try-with-resources closes
            // the socket either way, and a timeout or refusal returns false.
            socket.connect(new InetSocketAddress(C.FEEDBACK_HOST, C.FEEDBACK_PORT), 1500);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
