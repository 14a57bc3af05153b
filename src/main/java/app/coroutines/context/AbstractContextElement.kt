/*
 * A context element that is also a one-element context: folding applies the operation once to
 * itself, while lookup, key removal and joining go through ContextOps.
 */
package app.coroutines.context

import app.ops.ContextOps

abstract class AbstractContextElement(
    private val key: ContextKey,
) : ContextElement {
    override fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R = operation(initial, this)

    override fun get(key: ContextKey): ContextElement? = ContextOps.getElement(this, key)

    override fun getKey(): ContextKey = key

    override fun minusKey(key: ContextKey): Context2 = ContextOps.minusElement(this, key)

    override fun plus(context: Context2): Context2 = ContextOps.plusContext(this, context)
}
