/*
 * addSuppressed does nothing here, so neither throwable changes unless a subclass overrides it.
 */
package app.platform

/**
 * 平台能力的默认实现：不支持被抑制异常的平台上不附加
 */
open class PlatformSupport {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
    }
}
