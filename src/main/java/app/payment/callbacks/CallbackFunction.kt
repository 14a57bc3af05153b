package app.payment.callbacks

/**
 * A one-argument step that calls a captured action; kind 11 (a dialog button) runs it and ignores
 * the dialog it is given. Kind 5 (the QR payment step) has no caller that builds it.
 */
class CallbackFunction(private val target: Any?, private val kind: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        11 -> (target as () -> Any?).invoke()
        else -> throw IllegalStateException("no callback step for kind $kind")
    }
}
