/*
 * Maps a Long count of elapsed seconds in one of three ways, picked by kind: a six-second check, a
 * redirect countdown step, or a fixed empty ImageState that ignores its input. The companion holds
 * one shared instance for each kind.
 */
package app.payment.flow

import app.state.RedirectCountdownFinished
import app.state.ImageState
import app.state.RedirectCountdownTick

public class CountdownMapper(private val kind: Int) : Function1<Any, Any> {
        override fun invoke(value: Any): Any = when (kind) {
                    // The bound is inclusive, so 6 gives true and 7 gives false.
                    0 -> (value as Long) <= 6L
                    1 -> {
						val time = value as Long

						// Above five seconds this gives RedirectCountdownFinished; otherwise the
						// remainder, so time 2 gives RedirectCountdownTick(3).
						if (time > 5L) RedirectCountdownFinished else RedirectCountdownTick(5 - time)
					}
                    else -> ImageState("", false)
		}

		companion object {
		        @JvmField
		        val IS_WITHIN_SIX_SECONDS = CountdownMapper(0)

				@JvmField
				val COUNTDOWN = CountdownMapper(1)

				@JvmField
				val ERROR_HANDLER = CountdownMapper(2)
        }
}
