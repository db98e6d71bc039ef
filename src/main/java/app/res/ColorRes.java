/*
 * Exposes four colour resource ids as static, non-final fields, copied from the generated R class
 * at class load.
 */
package app.res;

import com.pritator.face_dh.R;

/** Colours of FaceVerifyHelper's gradient backgrounds. */
public abstract class ColorRes {
    public static int gradientEdge = R.color.gradientEdge;
    public static int buttonCenter = R.color.buttonCenter;
    public static int titleCenter = R.color.titleCenter;
    public static int headerCenter = R.color.headerCenter;
}
