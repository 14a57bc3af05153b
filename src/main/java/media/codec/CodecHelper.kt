package media.codec

import app.state.RedirectCountdownFinished
import app.state.ContentState
import app.state.InitialStateFactory
import app.state.InvoiceReady
import app.state.RedirectCountdownTick
import app.state.ResultReady
import app.state.StateMapper
import mvi.Reducer
import state.FinishState

/**
 * Small helpers merged into one class; [kind] picks the job. Kind 9 is the payment result
 * screen's reducer (PaymentResultFragment). Kinds 3 (DefaultHandlers) and 22 (the image loader's
 * decoding options) have callers only in files left out of the build and are not written.
 */
class CodecHelper(private val kind: Int) : Reducer<Any?, Any?> {

    override fun reduce(action: Any?, state: Any?): Any? = when (kind) {
        9 -> reduceResult(action, state)
        else -> throw UnsupportedOperationException("CodecHelper kind $kind is not written")
    }

    /**
     * The result arrives first (with or without invoice support), then the invoice, the countdown
     * ticks and its end; anything else keeps the state.
     */
    private fun reduceResult(action: Any?, state: Any?): Any? {
        val current = state as? ContentState ?: ContentState.empty
        return when (action) {
            is ResultReady ->
                if (action.supportInvoice) StateMapper(action, 0)(InitialStateFactory(current, 0)())
                else StateMapper(action, 1)(current)
            is InvoiceReady -> StateMapper(action, 3)(InitialStateFactory(current, 0)())
            is RedirectCountdownTick -> StateMapper(action, 2)(current)
            RedirectCountdownFinished -> FinishState
            else -> state
        }
    }
}
