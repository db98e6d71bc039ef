/*
 * Holds R.raw.alert_sound in one non-final static field, under the name alertSound.
 */
package x1;

import com.pritator.face_dh.R;

public abstract class RawResources {
    public static int alertSound = R.raw.alert_sound;
}
