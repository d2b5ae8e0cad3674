/*
 * Picasso transformation that blurs a loaded bitmap with the RenderScript intrinsic blur at radius
 * 10. One RenderScript context per instance is reused for every call, while each transform builds
 * input and output allocations of the source's type, blurs into the output, copies it into the
 * result and destroys the per-call objects.
 */
package sollebex.nikunj.nicklock.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.squareup.picasso.Transformation;

public class Blur implements Transformation {

    /**
     * Created once in the constructor and kept for this instance's whole life instead of per
     * transform call.
     */
    RenderScript rs;

    public Blur(Context context){
        rs = RenderScript.create(context);
    }

    @Override
    public Bitmap transform(Bitmap source) {
        // Bitmap.createBitmap(Bitmap) may hand back the source object itself rather than a copy,
        // which is why the recycle below checks identity.
        Bitmap blurredBitmap = Bitmap.createBitmap(source);

        Allocation input = Allocation.createFromBitmap(
                rs, source, Allocation.MipmapControl.MIPMAP_FULL, Allocation.USAGE_SHARED);
        Allocation output = Allocation.createTyped(rs, input.getType());

        ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        script.setInput(input);

        // The intrinsic blur accepts radii above 0 and up to 25.
        script.setRadius(10.f);

        script.forEach(output);

        output.copyTo(blurredBitmap);
        input.destroy();
        output.destroy();
        script.destroy();
        // Picasso requires the source to be recycled when a new bitmap is returned.
        if (blurredBitmap != source) {
            source.recycle();
        }

        return blurredBitmap;
    }

    @Override
    public String key() {
        // Picasso builds cache keys from this, so every Blur instance yields the same key.
        return "blur";
    }



}
