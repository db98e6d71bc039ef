/*
 * Shows a toast at once; every duration except 1, including 0 or negative values, gives
 * Toast.LENGTH_SHORT.
 */
package ui

import android.content.Context
import android.widget.Toast

/**
 * 提示：duration 为 1 时长显示；type 3 为错误提示，4 为普通提示，两者同样显示
 */
object ToastUtil {
    @JvmStatic
    fun show(context: Context, message: String, duration: Int, type: Int) {
        Toast.makeText(context, message, if (duration == 1) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }
}
