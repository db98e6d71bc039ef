/*
 * Static, reassignable view ids that LogFloatWindow.initView reads to find its buttons and text
 * views.
 */
package zalnovo;

public abstract class IdRes {
    public static int clearButtonId = R.id.clear_btn;
    public static int closeButtonId = R.id.close_btn;
    public static int logMenuId = R.id.log_menu;
    public static int logTextId = R.id.log_text;
    public static int infoTextId = R.id.adb_info;
}
