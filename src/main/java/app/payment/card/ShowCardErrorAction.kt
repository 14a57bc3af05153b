package app.payment.card

import mvi.ActionMarker
import vn.wellaren.paymentsdk.data.model.Bank
import vn.wellaren.paymentsdk.data.model.InputCardField

/**
 * The card number picked a bank (or none): the form shows the [fields] that bank's card settings
 * ask for; [error] holds that bank, and a null one sends the form back to the bank list.
 */
class ShowCardErrorAction(val fields: List<InputCardField>, val error: Bank?) : ActionMarker {
    /** The form also keeps the picked bank and its fields (ProcessReducer). */
    override val isTerminal: Boolean
        get() = true
}
