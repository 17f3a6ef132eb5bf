/*
 * Wraps a file produced by ImagePicker and reads it back on demand as single-line Base64 text.
 */
package imagepicker;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An image chosen through ImagePicker: its file, and its bytes as Base64 text for a request body.
 */
public class PickedImage {

    private final File file;

    /**
     * Package-private, so only ImagePicker creates instances.
     */
    PickedImage(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    /**
     * Returns null when the file can no longer be read.
     */
    public String getImage() {
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int offset = 0;
            int read;
            // read may return fewer bytes than asked, so it loops until the array is full or the
            // stream ends.
            while (offset < bytes.length && (read = in.read(bytes, offset, bytes.length - offset)) != -1) {
                offset += read;
            }
        } catch (IOException e) {
            return null;
        }
        // NO_WRAP leaves out line breaks; 3 bytes become 4 characters.
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
