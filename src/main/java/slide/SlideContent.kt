/*
 * One-method contract: isSlideEnabled tells callers whether this content currently allows being
 * slid away.
 */
package slide

/**
 * 可滑动关闭的内容：开启时由其自己处理返回
 */
interface SlideContent {
    fun isSlideEnabled(): Boolean
}
