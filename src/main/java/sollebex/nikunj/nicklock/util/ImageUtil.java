package sollebex.nikunj.nicklock.util;

import android.graphics.Bitmap;

public class ImageUtil {

    /**
     * A copy twice as wide and high, used as the base of the blurred lock screen background.
     */
    public static Bitmap big(Bitmap bitmap) {
        return Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * 2, bitmap.getHeight() * 2, true);
    }
}
