/*
 * Two non-final static fields copied from R.drawable under the same names.
 */
package res;

public abstract class DrawableRes {
    public static int placeholder = R.drawable.placeholder;
    public static int face_placeholder = R.drawable.face_placeholder;
}
