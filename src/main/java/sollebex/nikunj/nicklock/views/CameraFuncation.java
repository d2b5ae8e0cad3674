/*
 * Opens the first front camera that will open, starts its preview once the given surface exists,
 * and on tackPicture writes the JPEG to the app's pictures folder and saves an Intruder row with
 * the app name, a formatted time and the file path. When no front camera opens, camera stays null
 * and every method returns at once. clearCamera releases the device; surfaceDestroyed does
 * nothing.
 */
package sollebex.nikunj.nicklock.views;

import android.content.Context;
import android.hardware.Camera;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import sollebex.nikunj.nicklock.model.Intruder;
import sollebex.nikunj.nicklock.util.L;

/**
 * Front camera behind a tiny preview surface; tackPicture stores a photo and an Intruder row for
 * the app that was being opened.
 */
public class CameraFuncation implements SurfaceHolder.Callback {

    Context mcontext;
    String mappName;
    Camera camera;

    public CameraFuncation(Context context, SurfaceView surfaceView, String appName) {
        mcontext = context;
        mappName = appName;
        Camera.CameraInfo info = new Camera.CameraInfo();
        // The loop ends at the first camera that opened; a front camera that fails to open is
        // logged and the search goes on.
        for (int i = 0; i < Camera.getNumberOfCameras() && camera == null; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                try {
                    camera = Camera.open(i);
                } catch (RuntimeException e) {
                    L.e("front camera not available: " + e);
                }
            }
        }
        // Preview starts only in surfaceCreated, and takePicture needs a running preview.
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            L.e("preview failed: " + e);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    public void tackPicture() {
        if (camera == null) {
            return;
        }
        try {
            // Only the JPEG callback, the third argument, is set; shutter and raw are null.
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera cam) {
                    savePicture(data);
                    // takePicture stops the preview; the next photo of this screen needs it again
                    if (camera != null) {
                        camera.startPreview();
                    }
                }
            });
        } catch (RuntimeException e) {
            L.e("picture failed: " + e);
        }
    }

    private void savePicture(byte[] data) {
        Date now = new Date();
        // The name carries milliseconds since the epoch, so photos taken a moment apart get
        // different files.
        File file = new File(mcontext.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "intruder_" + now.getTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            L.e("photo not saved: " + e);
            // Returning here means an Intruder row is saved only for a file that was written.
            return;
        }
        // hh with a gives a 12-hour clock followed by AM or PM.
        String time = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()).format(now);
        new Intruder(mappName, time, file.getAbsolutePath()).save();
    }

    public void clearCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            // Nulling it makes later tackPicture calls and a pending picture callback skip the
            // released camera.
            camera = null;
        }
    }
}
