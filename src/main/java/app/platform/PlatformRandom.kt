/*
 * Each defaultRandom call builds a new ThreadLocalRandom; subclasses can override it, and instance
 * is shared.
 */
package app.platform

import app.random.RandomBase
import app.random.ThreadLocalRandom

/**
 * 提供平台默认的随机数来源：每个线程各自一个 Random
 */
open class PlatformRandom {
    open fun defaultRandom(): RandomBase = ThreadLocalRandom()

    companion object {
        val instance = PlatformRandom()
    }
}
