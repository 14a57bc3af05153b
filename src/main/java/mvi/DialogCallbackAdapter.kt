package mvi

import io.reactivex.functions.Consumer

/**
 * Adapts either a no-argument callback or a one-argument callback to a one-argument function.
 */
class DialogCallbackAdapter private constructor(
    private val callbackKind: Int,
    private val callback: Any
) : (Any?) -> Unit, Consumer<Any?> {

    /**
     * The private primary constructor keeps callbackKind matched to the callback's shape, so the
     * casts in invoke hold.
     */
    constructor(callback: () -> Unit) : this(0, callback)

    constructor(callback: (Any?) -> Unit) : this(1, callback)

    /** As a stream's consumer: each value goes to the callback. */
    override fun accept(t: Any?) = invoke(t)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (callbackKind) {
            // Kind 0 discards the argument.
            0 -> (callback as () -> Unit).invoke()
            else -> (callback as (Any?) -> Unit).invoke(p1)
        }
    }
}
