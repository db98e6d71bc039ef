package app.crypto;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * A photo as Base64 JPEG text, as the platform takes it in uploads.
 */
public abstract class Base64Utils {

    public static String encode(Bitmap bitmap) {
        // A null bitmap gives an empty string rather than an exception.
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        // NO_WRAP leaves out line breaks, so the whole photo is one line of text.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
