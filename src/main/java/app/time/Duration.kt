package app.time

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

private val DurationUnit.javaUnit get() = toTimeUnit()

public abstract class Duration : Comparable<Duration> {
    public companion object {
        const val ZERO = 0

        // Raw values standing for positive and negative infinity
        const val INFINITE = Long.MAX_VALUE

        const val NEG_INFINITE = -9223372036854775805L

        /** Converts a raw value, whose lowest bit selects nanoseconds or milliseconds, to whole seconds. */
        @JvmStatic
        fun toSeconds(value: Long): Long {
            if (value == INFINITE) return Long.MAX_VALUE

            if (value == NEG_INFINITE) return Long.MIN_VALUE

            // Lowest bit 1 means milliseconds and 0 nanoseconds; the rest is the amount. For
            // example, raw 4001 is 2000 ms, which gives 2 seconds.
            val time = value shr 1
            val unit = if (value.toInt() and 1 == 0) DurationUnit.NANOSECONDS else DurationUnit.MILLISECONDS

            return DurationUnit.SECONDS.javaUnit.convert(time, unit.javaUnit)
        }
    }
}
