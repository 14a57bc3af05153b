package select

/**
 * Passed to lazy() by the payment method sheet: the sheet's buttons are not hidden, so
 * setViewVisible follows the visibility it is asked for.
 */
internal object HideButtonsInitializer : () -> Boolean {
    override fun invoke(): Boolean = false
}
