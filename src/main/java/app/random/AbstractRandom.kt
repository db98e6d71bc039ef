package app.random

import java.util.Random

/**
 * 以 current() 给出的 java.util.Random 产生随机数
 */
abstract class AbstractRandom : RandomBase() {
    abstract fun current(): Random

    /**
     * current() is asked on every call, so each thread can get its own Random.
     */
    override fun nextInt(): Int = current().nextInt()
}
