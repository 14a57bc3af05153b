package app.state

/**
 * A tick of the result screen's redirect countdown: [result] seconds are left.
 */
class RedirectCountdownTick(val result: Long) : UiState()
