/*
 * Holds R.color.colorAccent in one non-final static field read at class initialization.
 */
package s2;

public abstract class ColorRes {
    public static int colorAccent = R.color.colorAccent;
}
