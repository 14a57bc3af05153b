package app.payment.flow

import app.state.ChildrenFirstNode
import app.state.ImageState
import app.state.LazyValue

public class CountdownMapper(private val kind: Int) : Function1<Any, Any> {
        override fun invoke(value: Any): Any = when (kind) {
                    // True at six seconds or less.
                    0 -> (value as Long) <= 6L
                    1 -> {
						val time = value as Long

						// Above five seconds this gives ChildrenFirstNode; otherwise the
						// remainder, so time 2 gives LazyValue(3).
						if (time > 5L) ChildrenFirstNode else LazyValue(5 - time)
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
