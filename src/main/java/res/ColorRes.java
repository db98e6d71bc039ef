/*
 * Static int fields that hold R.color values under the same names and are read at class
 * initialization; because they are non-final, they are never inlined into callers.
 */
package res;

public abstract class ColorRes {
    public static int colorSuccess = R.color.colorSuccess;
    public static int colorFail = R.color.colorFail;
    public static int colorVip = R.color.colorVip;
    public static int colorDefault = R.color.colorDefault;
    public static int colorBooked = R.color.colorBooked;
    public static int colorVisiting = R.color.colorVisiting;
}
