/*
 * Exposes R.layout.activity_register through a non-final static field, so readers get the value at
 * run time, not an inlined constant.
 */
package license;

import com.pritator.face_dh.R;

public abstract class Layouts {
    public static int activityRegister = R.layout.activity_register;
}
