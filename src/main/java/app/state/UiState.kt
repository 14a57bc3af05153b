package app.state

/**
 * What the payment result screen shows.
 */
abstract class UiState {
    /** Before the result has loaded. */
    object Initial : UiState()

    companion object {
        @JvmField
        val initial: UiState = Initial
    }
}
