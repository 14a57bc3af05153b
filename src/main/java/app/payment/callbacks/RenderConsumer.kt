package app.payment.callbacks

/**
 * Hands each state a presenter's store reaches to its view, which renders it; [kind] is the
 * presenter's place among the SDK's renderers and does not change the call.
 */
class RenderConsumer(private val view: Any?, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: Any?) {
        (view as mvi.ActionHandler<Any?>).bindState(state)
    }
}
