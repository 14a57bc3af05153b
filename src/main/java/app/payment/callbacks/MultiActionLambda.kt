/*
 * Dispatches one of three callbacks chosen by kind, each casting the receiver and arguments to
 * that kind's types. Kind 0 stores a confirm page's result and creates the presenter now or marks
 * it pending. Kind 1 folds over the elements of an emission's coroutine context, counting those
 * that agree with the collector's context. Any other kind leaves a transfer screen through its
 * activity's back navigation.
 */
package app.payment.callbacks

import app.coroutines.context.ContextElement
import app.coroutines.context.ContextKey
import app.coroutines.job.BaseJob
import app.coroutines.job.ChildJobHandle
import app.coroutines.job.Job
import app.coroutines.job.JobKey
import app.flow.CoroutineContextHolder
import app.payment.confirm.ConfirmWebFragment
import app.payment.transfer.PayTransferFragment
import lockfree.ChannelFlowMarker
import vn.wellaren.paymentsdk.ui.transfer.PayTransferActivity

class MultiActionLambda(
    private val receiver: Any,
    private val kind: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val it = p1 as String
                val xmlVerifyData = p2 as String
                // The URL and XML are saved first, so they are set whether the presenter is
                // created now or later.
                val fragment = receiver as ConfirmWebFragment
                fragment.resultUrl = it
                fragment.resultXmlVerifyData = xmlVerifyData
                if (fragment.isViewReady) {
                    fragment.createPresenter()
                    Unit
                } else {
                    // The view is not ready yet, so the pending flag is set and the presenter is
                    // not created here.
                    fragment.pendingReturn = true
                    Unit
                }
            }

            1 -> {
                // Counts matching context elements and rejects emissions from a coroutine other than the collecting one
                val acc = (p1 as Number).toInt()
                val element = p2 as ContextElement
                val key: ContextKey = element.key
                // A null means the collector's context has no element for this key.
                val collectElement = (receiver as CoroutineContextHolder).collectContext.get(key)
                if (key === JobKey) {
                    val collectJob = collectElement as Job?
                    var emissionParent: Job? = element as Job
                    // Walk up through scoped coroutines to the first parent that is not one
                    while (emissionParent != null) {
                        // Stops at the collector's own job or at the first job that is not a
                        // ChannelFlowMarker; only marker jobs are climbed through.
                        if (emissionParent === collectJob || emissionParent !is ChannelFlowMarker) {
                            break
                        }
                        // The parent is read through the job's parent handle field; with no handle
                        // the walk ends at null.
                        val handle = BaseJob.parentHandleUpdater.get(emissionParent as BaseJob) as ChildJobHandle?
                        emissionParent = handle?.parent
                    }
                    // Only an ancestor that is exactly the collector's job passes; a null
                    // collector job passes only when the walk also ended at null.
                    if (emissionParent !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + emissionParent + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // The job entry counts only when the collector has a job.
                    if (collectJob != null) acc + 1 else acc
                } else {
                    // Example: if both contexts hold the same element under a key, acc 2 becomes
                    // 3; a different element returns Int.MIN_VALUE instead of a count.
                    if (element !== collectElement) Int.MIN_VALUE else acc + 1
                }
            }

            else -> {
                val activity = (receiver as PayTransferFragment).activity as PayTransferActivity
                // The handler is cleared before onBackPressed is called, so that call sees a null
                // handler.
                activity.backPressHandler = null
                activity.onBackPressed()
                Unit
            }
        }
    }
}
