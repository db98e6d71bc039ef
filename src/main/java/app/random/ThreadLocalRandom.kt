/*
 * Gives each thread its own java.util.Random, created on that thread's first current() call.
 */
package app.random

import java.util.Random

internal class ThreadLocalRandom : AbstractRandom() {
  private val holder = RandomHolder()

  override fun current(): Random {
    return holder.get()
  }

  private class RandomHolder : ThreadLocal<Random>() {
    override fun initialValue(): Random = Random()
  }
}
