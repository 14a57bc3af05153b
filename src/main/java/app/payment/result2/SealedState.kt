package app.payment.result2

/**
 * An outcome of the payment process screen's fee step (the fee list or the error); the screen
 * handles it and its state does not change.
 */
abstract class SealedState {
    abstract fun isInProgress(): Boolean

    val isTerminal: Boolean get() = false
}
