/*
 * Copies view ids from the generated R class into static fields, one per id, with each field named
 * exactly like its resource. Callers read the ids through this class instead of R. The values are
 * set once at class initialisation. The fields are not final, so an assignment anywhere else would
 * change the id that every later reader sees.
 */
package app.res;

import com.pritator.face_dh.R;

/** View ids of DialogHelper's dialog layouts. */
public abstract class IdRes {
    public static int et_input = R.id.et_input;
    public static int btn_input_ok = R.id.btn_input_ok;
    public static int btn_input_cancel = R.id.btn_input_cancel;
    public static int btn_confirm_no = R.id.btn_confirm_no;
    public static int btn_confirm_yes = R.id.btn_confirm_yes;
    public static int btn_close = R.id.btn_close;
    public static int tv_message = R.id.tv_message;
    public static int btn_ok = R.id.btn_ok;
    public static int btn_cancel = R.id.btn_cancel;
    public static int tv_confirm = R.id.tv_confirm;
    public static int tv_cancel = R.id.tv_cancel;
    public static int iv_qr_code = R.id.iv_qr_code;
    public static int tv_serial_number = R.id.tv_serial_number;
    public static int tv_dialog_content = R.id.tv_dialog_content;
    public static int tv_content = R.id.tv_content;
    public static int btn_success = R.id.btn_success;
    public static int tv_install = R.id.tv_install;
    public static int tv_file_size = R.id.tv_file_size;
    public static int tv_download_state = R.id.tv_download_state;
    public static int tv_close = R.id.tv_close;
    public static int pb_download = R.id.pb_download;
    public static int tv_update_info = R.id.tv_update_info;
}
