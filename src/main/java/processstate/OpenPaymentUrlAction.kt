package processstate

import mvi.ActionMarker

/** The chosen method pays on the bank's web page: the page of the pre-order opens. */
object OpenPaymentUrlAction : ActionMarker {
    override val isTerminal: Boolean
        get() = false
}
