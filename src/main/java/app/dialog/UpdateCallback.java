/*
 * Callback pair: onUpdate receives an UpdateInfoBean, and cancel takes no arguments.
 */
package app.dialog;

import com.pritator.face_dh.bean.UpdateInfoBean;

public interface UpdateCallback {

    void onUpdate(UpdateInfoBean info);

    void cancel();
}
