package app.state

/**
 * The result screen's redirect countdown ran out.
 */
object RedirectCountdownFinished : UiState()
