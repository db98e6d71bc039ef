package networkres;

import com.pritator.face_dh.R;

/**
 * checkBoxId is the same id as res.IdRes.checkBox; change both together.
 */
public abstract class IdRes {
    /** The row check box, the same view as res.IdRes.checkBox. */
    public static int checkBoxId = R.id.cb;
}
