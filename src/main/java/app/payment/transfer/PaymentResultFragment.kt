/*
 * Shows the outcome of a transfer payment. It reads an order state from the fragment arguments and
 * fills the amount and result views according to which of four state types it is. When the view is
 * created, it sets the SDK's finish flag, writes the total, received and difference amounts, then
 * picks the icon, texts, visible buttons and click handler for that state. The two success states
 * and the overpaid state end through the SDK finish call. The insufficient state clears the flag
 * and replaces this screen with a progress fragment for the remaining amount.
 */
package app.payment.transfer

import android.os.Bundle
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import app.binding.FragmentPayTransferResultBinding
import app.payment.base.PaymentBaseActivity
import app.pay.ui.FinishPaymentAction
import app.pay.ui.PayTransferResultInflater
import app.storage.PaymentPreferences2
import app.ui.base.BaseMviFragment
import app.payment.DrawableResources
import app.payment.IdResources
import app.payment.StringIds
import wellaren.navigation.TransferResultNavigator
import vn.wellaren.core.ext.orZero
import vn.wellaren.core.ext.visible
import vn.wellaren.core.ext.gone
import vn.wellaren.core.ext.replaceFragment
import vn.wellaren.core.util.CurrencyUtils
import vn.wellaren.paymentsdk.WellarenPaymentSDK
import kotlin.math.abs
import app.payment.transfer.OrderStateHolder
import app.payment.transfer.SuccessExtra
import app.payment.transfer.SuccessInsufficient
import app.payment.transfer.Extra
import app.payment.transfer.Insufficient

class PaymentResultFragment :
    BaseMviFragment<FragmentPayTransferResultBinding>(PayTransferResultInflater.INFLATOR) {
    override fun getTitleResId(): Int = StringIds.text_payment_result

    companion object {
        const val DEFAULT_VALUE = 0
        const val TRANSFER_RESULT_EXTRA = "py_result_extra"
    }

    // region Properties
    internal val resultState: OrderStateHolder by lazy {
        // The state is read once, on first access. A missing argument makes the !! throw, so a
        // parcelable must be put under TRANSFER_RESULT_EXTRA before the view is created.
        requireArguments().getParcelable(TRANSFER_RESULT_EXTRA)!!
    }
    // endregion

    // region Lifecycle methods
    override fun onResume() {
        super.onResume()
        // Assigned on every resume, so the header gets this fragment's finish action again after
        // returning to it. The safe call skips it when no header value is present.
        headerView.value?.callbacks = FinishPaymentAction(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val paymentPreferences: PaymentPreferences2 =
            WellarenPaymentSDK.coreComponent.paymentPreferences as PaymentPreferences2
        // This flag is set to true here and reset to false only in openProgressScreen.
        paymentPreferences.shouldFinishSdk = true
        val data = resultState.response.data
        with(binding) {
            layoutAmountInfo.tvOrderId.text = resultState.orderInfo?.orderId
            val totalAmount = data?.totalAmount.orZero()
            val receivedAmount = resultState.orderInfo?.receivedAmount.orZero()
            // The absolute value lets one string serve both directions. Total 100000 and received
            // 60000 give 40000 missing, while total 100000 and received 120000 give 20000 extra.
            val differenceAmountString = CurrencyUtils.format(
                resources, abs(totalAmount - receivedAmount)
            )
            val fullAmount = CurrencyUtils.format(resources, totalAmount)
            val transferredAmount = CurrencyUtils.format(resources, receivedAmount)

            layoutAmountInfo.tvTotalAmount.text = fullAmount
            layoutAmountInfo.tvReceivedAmount.text = transferredAmount
            layoutAmountInfo.tvDifferenceAmount.text = differenceAmountString
            // Branches on the runtime type of the state. A state matching none of these branches
            // would leave only the amount fields filled and no button listener set.
            when (resultState) {
                // Both success states show the same screen
                is SuccessExtra, is SuccessInsufficient -> {
                    layoutSuccessInfo.layoutContent.visible()
                    // The difference row is hidden because the success block repeats the total and
                    // received amounts instead.
                    layoutAmountInfo.layoutDifference.gone()
                    btnContinuePayment.gone()
                    btnDone.visible()

                    ivResult.setImageResource(DrawableResources.ic_payment_success)
                    tvResultTitle.setText(StringIds.text_qr_pay_result_pay_successful)
                    tvResultMessage.text = requireContext().getString(StringIds.text_qr_pay_result_successful_success_warning)

                    layoutSuccessInfo.tvOrderId.text = resultState.orderInfo?.orderId
                    layoutSuccessInfo.tvTotalAmount.text = fullAmount
                    layoutSuccessInfo.tvReceivedAmount.text = transferredAmount
                    btnDone.setOnClickListener(::onDoneClicked)
                }

                is Extra -> {
                    layoutSuccessInfo.layoutContent.gone()
                    layoutAmountInfo.layoutDifference.visible()

                    ivResult.setImageResource(DrawableResources.ic_payment_success)
                    tvResultTitle.setText(StringIds.text_qr_pay_result_pay_successful)
                    layoutAmountInfo.tvDifferenceLabel.setText(StringIds.text_qr_pay_result_redundancy_amount)
                    layoutAmountInfo.tvDifferenceHint.gone()
                    btnContinuePayment.gone()
                    btnDone.visible()
                    // The difference string is substituted into the resource and the result is
                    // parsed as HTML, so the resource text may carry markup.
                    tvResultMessage.text = HtmlCompat.fromHtml(
                        getString(StringIds.text_qr_pay_result_successful_redundancy, differenceAmountString).format(),
                        HtmlCompat.FROM_HTML_MODE_COMPACT
                    )
                    // Unlike the success branch, this handler writes the received amount into the
                    // response data before finishing.
                    btnDone.setOnClickListener(::onPaymentDoneClicked)
                }

                is Insufficient -> {
                    layoutSuccessInfo.layoutContent.gone()
                    layoutAmountInfo.layoutDifference.visible()
                    ivResult.setImageResource(DrawableResources.ic_payment_failed)
                    tvResultTitle.setText(StringIds.text_qr_pay_result_pay_not_completed)
                    layoutAmountInfo.tvDifferenceLabel.setText(StringIds.text_qr_pay_result_not_enough_amount)
                    layoutAmountInfo.tvDifferenceHint.visible()

                    btnContinuePayment.visible()
                    btnDone.gone()
                    tvResultMessage.text =
                        HtmlCompat.fromHtml(
                            getString(StringIds.text_qr_pay_result_failed_not_enough, differenceAmountString).format(),
                            HtmlCompat.FROM_HTML_MODE_COMPACT
                        )
                    // The lambda captures the amounts computed above, so the progress screen gets
                    // the same values shown here.
                    btnContinuePayment.setOnClickListener {
                        openProgressScreen(totalAmount, receivedAmount, it)
                    }
                }
            }
        }
    }
    // endregion

    private fun onDoneClicked(view: View) {
        // Finishes with the response exactly as it came in the state.
        WellarenPaymentSDK.getInstance().finish(activity, resultState.groupType, resultState.response)
    }

    // Finishes with the received amount written into the response data
    private fun onPaymentDoneClicked(view: View) {
        WellarenPaymentSDK.getInstance().finish(
            activity,
            resultState.groupType,
            resultState.response.copy(
                data = resultState.response.data?.copy(receivedAmount = resultState.orderInfo?.receivedAmount.orZero())
            )
        )
    }

    // Opens the progress screen for paying the remaining amount
    private fun openProgressScreen(totalAmount: Double, receivedAmount: Double, view: View) {
        (WellarenPaymentSDK.coreComponent.paymentPreferences as PaymentPreferences2).shouldFinishSdk = false
        // The cast throws if the host delegate is not a TransferResultNavigator.
        val nav = findHostDelegate() as TransferResultNavigator
        // The remaining amount becomes the new cash amount, so total 100000 with received 60000
        // gives cashAmount 40000. The received, total and original amounts are passed on
        // unchanged.
        val args = PaymentProgressArgs(
            resultState.preOrderResponse.copy(cashAmount = totalAmount - receivedAmount),
            resultState.method,
            receivedAmount,
            totalAmount,
            resultState.originalAmount
        )
        val fragment: Fragment = PayTransferFragment()
        val bundle = Bundle()
        bundle.putParcelable("py_progress_extra", args)
        fragment.arguments = bundle
        // Puts the progress fragment into the fragment container in place of this result screen.
        nav.activity.replaceFragment(fragment, IdResources.fragment_container, false)
    }
}
