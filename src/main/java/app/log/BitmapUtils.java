/*
 * Turns bytes or a file path into a Bitmap, returning null rather than throwing when input is
 * missing, empty or cannot be decoded.
 */
package app.log;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.IOException;

public abstract class BitmapUtils {

    public static Bitmap decodeBytes(byte[] buffer) {
        if (buffer == null) {
            return null;
        }
        // Empty and null arrays both give null. BitmapFactory itself returns null for bytes it
        // cannot decode.
        if (buffer.length != 0) {
            return BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
        }
        return null;
    }

    public static Bitmap decodeFile(String src) {
        Bitmap bitmap = null;
        FileInputStream fileInputStream = null;
        // A null or empty path is logged through Logger and gives null without opening anything.
        if (src == null || src.length() <= 0) {
            Logger.logError("\u56fe\u7247\u8def\u5f84\u6709\u8bef");
            return null;
        }
        try {
            fileInputStream = new FileInputStream(src);
            // An available() count of 0 treats an empty file as no image. The finally block still
            // closes the stream on this early return.
            if (fileInputStream.available() <= 0) {
                return null;
            }
            bitmap = BitmapFactory.decodeStream(fileInputStream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }
}
