/*
 * Holds R.id.common_titlebar in one non-final static field read at class initialization.
 */
package s2;

public abstract class IdRes {
    public static int common_titlebar = R.id.common_titlebar;
}
