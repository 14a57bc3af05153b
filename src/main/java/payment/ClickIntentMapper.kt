package payment

import intent.PrimaryClickIntent
import intent.SecondaryClickIntent

/** Maps a click to a fixed intent; [kind] 0 gives [PrimaryClickIntent], any other value [SecondaryClickIntent]. */
class ClickIntentMapper(private val kind: Int) : (Boolean) -> Any {

    /**
     * The clicked value is ignored; only kind selects the intent.
     */
    override fun invoke(clicked: Boolean): Any = when (kind) {
        0 -> PrimaryClickIntent
        else -> SecondaryClickIntent
    }

    companion object {
        @JvmField
        val PRIMARY = ClickIntentMapper(0)

        @JvmField
        val SECONDARY = ClickIntentMapper(1)
    }
}
