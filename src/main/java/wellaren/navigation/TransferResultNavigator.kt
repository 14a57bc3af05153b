/*
 * Shows the outcome of a transfer order: showTransferResult puts the OrderStateHolder into a
 * PaymentResultFragment's arguments and replaces the contents of IdResources.fragment_container in
 * the PayTransferActivity, without the slide animation.
 */
package wellaren.navigation

import android.os.Bundle
import app.payment.IdResources
import app.payment.transfer.OrderStateHolder
import app.payment.transfer.PaymentResultFragment
import vn.wellaren.core.ext.replaceFragment
import vn.wellaren.paymentsdk.ui.transfer.PayTransferActivity

class TransferResultNavigator(
    val activity: PayTransferActivity
) {

    fun showTransferResult(result: OrderStateHolder) {
        val fragment = PaymentResultFragment()
        val args = Bundle()
        args.putParcelable(
            "py_result_extra",
            result
        )
        fragment.arguments = args
        activity.replaceFragment(
            fragment, IdResources.fragment_container, false
        )

    }
}
