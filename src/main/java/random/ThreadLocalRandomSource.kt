/*
 * Supplies random values from the calling thread's ThreadLocalRandom, looked up again on every
 * access, so callers on different threads never share one generator.
 */
package random

import app.random.ProvidedRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : ProvidedRandom() {
    override val random: Random
        get() = ThreadLocalRandom.current()

    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)
}
