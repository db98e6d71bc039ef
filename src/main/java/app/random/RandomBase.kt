/*
 * Defines a random source that offers only nextInt, plus a companion singleton that forwards to
 * the platform's default generator. Serializing the singleton writes a holder object instead, and
 * the holder's readResolve returns the same DefaultRandom. Reading the singleton directly throws.
 */
package app.random

import app.platform.PlatformRandom
import java.io.InvalidObjectException
import java.io.ObjectInputStream
import java.io.Serializable

public abstract class RandomBase {
    public abstract fun nextInt(): Int

    companion object DefaultRandom : RandomBase(), Serializable {
        private val defaultRandom: RandomBase = PlatformRandom.instance.defaultRandom()

        override fun nextInt(): Int = defaultRandom.nextInt()

        @Throws(InvalidObjectException::class)
        private fun readObject(stream: ObjectInputStream): Unit =
            throw InvalidObjectException("Deserialization is supported via proxy only")

        // 序列化时以代理对象替换单例
        private fun writeReplace(): Any = SerializedHolder

        private object SerializedHolder : Serializable {
            private const val serialVersionUID: Long = 0L

            private fun readResolve(): Any = DefaultRandom
        }
    }
}
