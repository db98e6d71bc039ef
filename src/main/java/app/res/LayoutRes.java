/*
 * Mirrors ten layout resource ids from the generated R class in static fields that are not final.
 * Each field holds the R value unless some code assigns it again.
 */
package app.res;

import com.pritator.face_dh.R;

/** DialogHelper's dialog layouts. */
public abstract class LayoutRes {
    public static int dialog_password = R.layout.dialog_password;
    public static int dialog_confirm = R.layout.dialog_confirm;
    public static int dialog_message = R.layout.dialog_message;
    public static int dialog_input = R.layout.dialog_input;
    public static int dialog_device = R.layout.dialog_device;
    public static int dialog_content = R.layout.dialog_content;
    public static int dialog_info = R.layout.dialog_info;
    public static int dialog_result = R.layout.dialog_result;
    public static int dialog_download = R.layout.dialog_download;
    public static int dialog_update = R.layout.dialog_update;
}
