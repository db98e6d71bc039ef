/*
 * The values are read from R.id when the class initializes and are not final, so they are never
 * inlined into callers.
 */
package license;

import com.pritator.face_dh.R;

/** View ids of RegisterAty's layout. */
public abstract class ViewIds {
    public static int tvTitle = R.id.tvTitle;
    public static int tvHint = R.id.tvHint;
    public static int etSerial = R.id.etSerial;
    public static int btnRequest = R.id.btnRequest;
    public static int btnConfirm = R.id.btnConfirm;
}
