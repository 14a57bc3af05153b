/*
 * Runs a two-step continuation. The first resume rethrows any failure, then calls block with the
 * receiver and this continuation. The second resume hands the resumed value back to completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

/**
 * Continuation that calls [block] with [receiver] on its first resume and returns the
 * resumed value on its second.
 */
@Suppress("EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")
class SuspendInvokeOne(
    completion: Continuation<Any?>,
    private val receiver: Continuation<Any?>,
    private val block: (Continuation<Any?>, Continuation<Any?>) -> Any?
) : RestrictedContinuationImpl(completion) {
    /**
     * The label is 0 before the first resume, 1 while block's result is pending and 2 when done,
     * so a third resume throws.
     */
    private var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("This coroutine had already completed")
            }
            label = 2
            return result.getOrThrow()
        }
        label = 1
        // A failed first resume throws here, before block ever runs.
        result.getOrThrow()
        return block(receiver, this)
    }
}
