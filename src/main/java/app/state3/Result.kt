package app.state3

/**
 * An outcome of the payment method screen's actions.
 */
abstract class Result {
    /** Whether this outcome is under way or holds; the stages answer by their code. */
    open fun isActive(): Boolean = false
}
