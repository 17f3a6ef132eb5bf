/*
 * Builds a one-shot image request: the setters configure it, start launches the gallery or, after
 * the camera permission, the camera, and the activity forwards its result callbacks here.
 * onActivityResult copies the chosen image or the camera bitmap into a timestamped JPEG file in
 * the cache directory and wraps it in a PickedImage. The same request code ties together the
 * launch, the permission request and the result.
 */
package imagepicker;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks one image from the gallery (source 10000) or takes one with the camera (source 20000) and
 * hands it back as a file in the app's cache, under the folder name when one is set.
 */
public class ImagePicker {

    /**
     * Used both for startActivityForResult and the permission request, and checked on each
     * callback; defaults to 0.
     */
    private int requestCode;
    /**
     * Any value other than 20000, including the default 0, picks from the gallery.
     */
    private int source;
    private String folderName;

    public ImagePicker setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public ImagePicker setSource(int source) {
        this.source = source;
        return this;
    }

    public ImagePicker setFolderName(String folderName) {
        this.folderName = folderName;
        return this;
    }

    /**
     * The camera needs its permission first; without it the permission is asked for and the
     * camera opens from onRequestPermissionsResult once granted.
     */
    public void start(Activity activity) {
        if (source == 20000) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, requestCode);
                return;
            }
            activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), requestCode);
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            // Any image MIME type is accepted from content providers.
            intent.setType("image/*");
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Returns null for another request, a cancelled pick or an image that cannot be read.
     */
    public PickedImage onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // A missing result intent is treated like a cancel.
        if (requestCode != this.requestCode || resultCode != Activity.RESULT_OK || data == null) {
            return null;
        }
        File folder = folderName == null ? activity.getCacheDir() : new File(activity.getCacheDir(), folderName);
        // The result is ignored; an existing folder is fine, and a failed creation surfaces when
        // the file is opened below.
        folder.mkdirs();
        File file = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            if (source == 20000) {
                // Without an output file the camera returns its picture as a bitmap extra.
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                // A null bitmap throws here and, like a missing extras bundle above, is caught
                // below as a RuntimeException; 90 is the JPEG quality out of 100.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } else {
                try (InputStream in = activity.getContentResolver().openInputStream(data.getData())) {
                    // Copies the picked content in 8 KB chunks until read returns -1 at the end of
                    // the stream.
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
            }
        } catch (IOException | RuntimeException e) {
            // Any read, write or cast failure reports the pick as unreadable.
            return null;
        }
        return new PickedImage(file);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked because start asks for the camera permission alone.
        if (requestCode == this.requestCode && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Runs start again; the permission check now passes and the camera opens.
            start(activity);
        }
    }
}
