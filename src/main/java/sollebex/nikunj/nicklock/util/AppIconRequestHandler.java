/*
 * Picasso passes each request to canHandleRequest, and for uris of this scheme calls load, which
 * reads the package name back out of the uri and turns that app's icon into a Bitmap. getUri
 * builds such uris, and getAppIcon also works on its own with any PackageManager.
 */
package sollebex.nikunj.nicklock.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.io.IOException;

/**
 * Lets Picasso load an installed app's icon from a uri such as "app-icon:com.example.app".
 */
public class AppIconRequestHandler extends RequestHandler {

    public static final String SCHEME_APP_ICON = "app-icon";

    private final PackageManager packageManager;

    public AppIconRequestHandler(Context context) {
        packageManager = context.getPackageManager();
    }

    public static Uri getUri(String packagename) {
        // The package name becomes the scheme-specific part, which load reads back unchanged.
        return Uri.fromParts(SCHEME_APP_ICON, packagename, null);
    }

    public static Bitmap getAppIcon(PackageManager packageManager, String packagename) throws PackageManager.NameNotFoundException {
        Drawable drawable = packageManager.getApplicationIcon(packagename);
        // A bitmap drawable already holds its pixels, so nothing is drawn.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without a size report -1, and createBitmap rejects zero or negative sizes;
        // clamping gives at least a 1 by 1 bitmap.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public boolean canHandleRequest(Request data) {
        return SCHEME_APP_ICON.equals(data.uri.getScheme());
    }

    @Override
    public Result load(Request request, int networkPolicy) throws IOException {
        try {
            return new Result(getAppIcon(packageManager, request.uri.getSchemeSpecificPart()), Picasso.LoadedFrom.DISK);
        } catch (PackageManager.NameNotFoundException e) {
            // load may only throw IOException, so an uninstalled package surfaces as a failed
            // Picasso load.
            throw new IOException(e);
        }
    }
}
