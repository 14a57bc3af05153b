@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation with an explicit [context] that calls [block] with [receiver] on its first
 * resume and returns the resumed value on its second.
 */
@Suppress("EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")
class SuspendInvokeTwo(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    private val block: (Continuation<Any?>, Continuation<Any?>) -> Any?,
    private val receiver: Continuation<Any?>
) : ContinuationImpl(completion, context) {
    private var label = 0

    /**
     * This is the same two-step state machine as SuspendInvokeOne, but it runs with the supplied
     * context.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label != 0) {
            if (label != 1) {
                // Any resume after the second one throws.
                throw IllegalStateException("This coroutine had already completed")
            }
            label = 2
            return result.getOrThrow()
        }
        label = 1
        // A failure passed to the first resume is rethrown here, so block never runs.
        result.getOrThrow()
        return block(receiver, this)
    }
}
