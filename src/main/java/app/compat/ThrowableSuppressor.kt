/*
 * Attaches one throwable to another as suppressed. It uses Throwable.addSuppressed directly when
 * the SDK level, read once by reflection, is KitKat or higher or cannot be determined. Otherwise
 * it hands off to the PlatformSupport implementation.
 */
package app.compat

import android.os.Build
import app.platform.PlatformSupport

/** 系统版本支持时，把异常作为被抑制的异常附加到原因异常上 */
abstract class ThrowableSuppressor : PlatformSupport() {
    /** SDK 版本未知或不低于指定版本时返回 true */
    private fun isSdkAtLeast(i: Int): Boolean {
        val sdkInt = BuildVersion.sdkInt
        // A missing SDK value counts as new enough, so the direct call is used off-device.
        return sdkInt == null || sdkInt >= i
    }

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeast(Build.VERSION_CODES.KITKAT)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    private object BuildVersion {
        /** 通过反射读取的 SDK 版本，非 Android 环境或读取失败时为 null */
        @JvmField
        val sdkInt: Int? = run {
            val value: Int? = try {
                Class
                    .forName("android.os.Build\$VERSION")
                    .getField("SDK_INT")
                    .get(null) as? Int
            } catch (e: Throwable) {
                null
            }
            if (value != null && value > 0) value else null
        }
    }
}
