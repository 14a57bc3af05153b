package payment.select

import app.payment.status.CountdownFinished
import app.payment.status.CountdownTick
import payment.verify2.TimerTicked

/**
 * Maps a countdown tick. Kind 1 (status screen, ticks 0 to seconds + 1): the seconds left, then
 * CountdownFinished. Kind 2 (verification dialog): one TimerTicked a second. owner is the
 * caller's state, which the tick does not need.
 */
class TickingTimeMapper(private val seconds: Int, private val kind: Int, private val owner: Any?) : (Any?) -> Any? {

    override fun invoke(tick: Any?): Any? = when (kind) {
        1 -> {
            val left = seconds - (tick as Long)
            if (left >= 0) CountdownTick(left) else CountdownFinished
        }
        else -> TimerTicked
    }
}
