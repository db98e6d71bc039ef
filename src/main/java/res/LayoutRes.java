/*
 * Twelve non-final static copies of R.layout values, read when the class initializes. atyFaceAdd
 * is the only field whose name differs from its layout, aty_face_add.
 */
package res;

public abstract class LayoutRes {
    public static int aty_splash = R.layout.aty_splash;
    public static int y = R.layout.y;
    public static int activity_password_login = R.layout.activity_password_login;
    public static int activity_register_icc = R.layout.activity_register_icc;
    public static int atyFaceAdd = R.layout.aty_face_add;
    public static int aty_face_info = R.layout.aty_face_info;
    public static int face_page = R.layout.face_page;
    public static int item_face = R.layout.item_face;
    public static int aty_about = R.layout.aty_about;
    public static int aty_icc = R.layout.aty_icc;
    public static int aty_other_setting = R.layout.aty_other_setting;
    public static int aty_print_setting = R.layout.aty_print_setting;
}
