/*
 * Keeps one string resource id from R in a static, non-final field.
 */
package app.res;

import com.pritator.face_dh.R;

public abstract class StringRes {
    public static int DEFAULT_CHANNEL_NAME = R.string.default_channel_name;
}
