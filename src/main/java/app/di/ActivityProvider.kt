/*
 * Supplies values for the transfer activity on demand. Kind 0 gives the content resolver, 1 a new
 * TransferResultNavigator and 2 the only-method extra flag. Any other kind gives the navigator
 * held by the activity's view model, which must be a TransferComponent.
 */
package app.di

import kotlin.jvm.internal.Lambda
import wellaren.navigation.TransferResultNavigator
import provider.ValueProvider
import vn.wellaren.paymentsdk.ui.transfer.PayTransferActivity

class ActivityProvider(
    val activity: PayTransferActivity,
    val kind: Int,
) : Lambda<Any?>(0), ValueProvider {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> activity.contentResolver
            1 -> TransferResultNavigator(activity)
            // A missing intent or a missing extra yields false.
            2 -> activity.intent?.getBooleanExtra("py_is_only_method_extra", false) ?: false
            else -> (activity.viewModel as TransferComponent).transferHelper.value as TransferResultNavigator
        }
    }

}
