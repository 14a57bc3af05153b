package app.coroutines.context

import java.io.Serializable

/**
 * A context with no elements: lookups find nothing, key removal returns itself, adding returns the
 * other context unchanged, and folding returns the initial value untouched.
 */
object EmptyContext : Context2, Serializable {

    private const val serialVersionUID: Long = 0L

    /**
     * Deserialization returns the singleton, so identity checks against EmptyContext still hold.
     */
    private fun readResolve(): Any = EmptyContext

    override fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R = initial
    override fun get(key: ContextKey): ContextElement? = null
    override fun minusKey(key: ContextKey): Context2 = this
    override fun plus(context: Context2): Context2 = context
    override fun hashCode(): Int = 0
    override fun toString(): String = "EmptyCoroutineContext"

}
