/*
 * Layout ids for the log window; initView inflates floatLayout.
 */
package zalnovo;

public abstract class LayoutRes {
    public static int floatLayout = R.layout.log_layout;
    public static int altLayout = R.layout.log_alt_layout;
}
