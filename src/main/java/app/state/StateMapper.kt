/*
 * caseIndex picks the conversion. Case 0 takes a ResultReady's result and keeps the previous
 * invoice and bitmap. The default case keeps the previous result and takes the invoice and bitmap
 * from InvoiceReady. Cases 1 and 2 ignore the previous state.
 */
package app.state

import state.CountdownState

// Builds the next content state from the previous one and the incoming UI state.
class StateMapper(private val source: UiState, private val caseIndex: Int) : (Any?) -> Any? {

    override fun invoke(raw: Any?): Any? = when (caseIndex) {
        0 -> {
            val lastState = raw as InvoiceState
            InvoiceState((source as ResultReady).result, lastState.invoice, lastState.qrBitmap)
        }
        1 -> RenderState((source as ResultReady).result)
        2 -> CountdownState((source as RedirectCountdownTick).result)
        else -> {
            val lastState = raw as InvoiceState
            val invoiceReady = source as InvoiceReady
            InvoiceState(lastState.result, invoiceReady.invoiceResponse, invoiceReady.qrBitmap)
        }
    }
}
