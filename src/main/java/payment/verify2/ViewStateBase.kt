package payment.verify2

import mvi.ActionMarker

/**
 * A change in the payment verification dialog. Unless isFinal says otherwise it goes on to the
 * reducer and changes the dialog's state; one that is not final is only reported to the view.
 */
abstract class ViewStateBase : ActionMarker {
    open fun isFinal(): Boolean = true

    override val isTerminal: Boolean
        get() = isFinal()
}
