package app.state

import state.CountdownState

// Reuses the current state when it already has the requested type, else starts from an empty one.
class InitialStateFactory(private val state: ContentState, private val caseIndex: Int) : () -> Any? {
    /**
     * Any index other than 1 or 2 yields an InvoiceState, as case 0 does.
     */
    override fun invoke(): Any? = when (caseIndex) {
        0 -> (state as? InvoiceState) ?: InvoiceState()
        1 -> (state as? RenderState) ?: RenderState()
        2 -> (state as? CountdownState) ?: CountdownState(5)
        else -> (state as? InvoiceState) ?: InvoiceState()
    }
}
