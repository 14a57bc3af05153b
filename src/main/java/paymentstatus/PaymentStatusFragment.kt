/*
 * Waits for a pending transaction's outcome while a countdown runs, then either ends the SDK or
 * opens the result screen. It talks to a PaymentPresenter through two BehaviorSubjects: the
 * remaining seconds, sent on each onStart, and the transaction with its callback link, sent
 * whenever a status that is not finished arrives. The presenter's replies reach handleAction as
 * ticks, status updates, the end of the countdown or an order-info error. Both exits, the close
 * button and an order-info error, go through finishWithResult.
 */
package paymentstatus

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import androidx.core.os.BundleCompat
import androidx.core.text.HtmlCompat
import app.ui.base.BasePresenterFragment
import app.binding.PaymentStatusBinding
import app.core.MultiDispatcher
import payment.ui.PaymentFlowState
import payment.ui.PaymentPresenter
import flow.PaymentStatusView
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import mvi.ActionHandler
import mvi.ActionMarker
import mvi.BasePresenter2
import wellaren.navigation.PaymentNavigator
import flow.PaymentResult
import app.payment.StringIds
import app.payment.status.OrderInfoError
import app.payment.status.CountdownFinished
import app.payment.status.PaymentStatusViewState
import app.payment.status.PaymentStatusState
import app.payment.status.CountdownTick
import vn.wellaren.core.ext.gone
import vn.wellaren.core.ext.orZero
import vn.wellaren.paymentsdk.WellarenPaymentSDK
import vn.wellaren.paymentsdk.data.model.CreatePreOrderResponse
import vn.wellaren.paymentsdk.data.model.GetOrderInfoResponse
import vn.wellaren.paymentsdk.data.model.MerchantTokenType
import vn.wellaren.paymentsdk.data.model.OrderStatus
import vn.wellaren.paymentsdk.data.model.PendingTransaction
import vn.wellaren.paymentsdk.data.model.ResponseData
import vn.wellaren.paymentsdk.data.model.ResponseObject
import vn.wellaren.paymentsdk.ui.home.WellarenPaymentSDKActivity

internal class PaymentStatusFragment :
    BasePresenterFragment<PaymentStatusBinding>(PaymentStatusBinding::inflate),
    PaymentStatusView,
    ActionHandler<PaymentStatusViewState> {

    companion object {
        /**
         * Close uses result code 1 with status UNKNOWN, which finishWithResult sends straight to
         * the SDK's finish rather than to the result screen.
         */
        fun onCloseClick(fragment: PaymentStatusFragment, view: View) {
            fragment.finishWithResult(1, OrderStatus.UNKNOWN, fragment.pendingTransaction.preOrderResponse)
            fragment.dismiss()
        }

        /**
         * resultCode picks the exit path and gates the token, while orderStatus.code becomes the
         * ResponseObject's code, so the two can differ: close gives result 1 with the UNKNOWN
         * status code.
         */
        private fun PaymentStatusFragment.finishWithResult(
            resultCode: Int,
            orderStatus: OrderStatus,
            preOrderResponse: CreatePreOrderResponse?,
            getOrderInfoResponse: GetOrderInfoResponse? = null,
            message: String? = null
        ) {
            // The callback token is only handed back on success for non client-side merchant tokens
            val successData =
                if (pendingTransaction.merchantTokenType != MerchantTokenType.IN_CLIENT_SIDE.value && resultCode == 0) {
                    // A missing callback link and a link without a token parameter both end up as
                    // an empty string.
                    getCallbackUri()
                        ?.getQueryParameter("token")
                        .orEmpty()
                } else {
                    ""
                }

            val responseData = ResponseData.create(
                authToken = successData,
                orderId = preOrderResponse?.orderId,
                paymentCode = preOrderResponse?.paymentCode,
                totalAmount = preOrderResponse?.cashAmount.orZero(),
                paymentExpired = preOrderResponse?.paymentExpired,
                paymentMethod = pendingTransaction.paymentMethodValue
            )

            val result = ResponseObject(
                orderStatus.code,
                data = responseData,
                message = message
            )

            // A close (code 1) or a transaction with disabledPaymentResult ends the SDK directly.
            // Any other code opens the result screen through the activity's navigator.
            if (resultCode == 1) {
                WellarenPaymentSDK.instance.finish(sdkActivity, resultCode, result)
            } else if (pendingTransaction.disabledPaymentResult) {
                WellarenPaymentSDK.instance.finish(sdkActivity, resultCode, result)
            } else {
                // Example: an order-info error passes -1 with FAILURE, and unless
                // disabledPaymentResult is set it lands here, giving the result screen code -1,
                // null order info and the response.
                sdkActivity.navigator.showPaymentResult(
                    PaymentResult(
                        resultCode,
                        totalAmount = preOrderResponse?.cashAmount.orZero(),
                        orderInfo = getOrderInfoResponse,
                        preOrderResponse = preOrderResponse,
                        response = result
                    )
                )
            }

            dismiss()
        }
    }

    /**
     * Read from the arguments on every access; requireNotNull throws IllegalArgumentException when
     * the arguments or the parcel are missing.
     */
    private val pendingTransaction: PendingTransaction
        get() = requireNotNull(
            arguments?.let {
                BundleCompat.getParcelable(it, "payment_status_pending_transaction", PendingTransaction::class.java)
            }
        )

    /**
     * The callback link as text, or an empty string when the arguments hold none.
     */
    private val pendingCallback: String
        get() = getCallbackUri()
            ?.toString().orEmpty()

    private fun getCallbackUri(): Uri? {
        return arguments?.getString("payment_status_callback_url")?.toUri()
    }

    /**
     * Cast once on first use; throws ClassCastException if the host activity is of another type.
     */
    private val sdkActivity by lazy {
        (requireActivity() as WellarenPaymentSDKActivity)
    }

    /**
     * A BehaviorSubject keeps its latest value and replays it to a new subscriber, so a value sent
     * before the presenter subscribes is not lost.
     */
    private val resultSubject by lazy {
        BehaviorSubject.create<Pair<PendingTransaction, String>>()
    }

    private val remainSecondsSubject by lazy {
        BehaviorSubject.create<Int>()
    }

    override val tickingIntentSubject: Observable<Int>
        get() = remainSecondsSubject

    override val getOrderInfoIntentSubject: Observable<Pair<PendingTransaction, String>>
        get() = resultSubject

    /**
     * Countdown default. It is overwritten from saved state in onViewCreated and from each
     * CountdownTick.
     */
    private var remainSeconds: Int = 60

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("payment_status_remain_second", remainSeconds)
    }

    override fun onStart() {
        super.onStart()
        // Sends the current seconds on every start, so after recreation the presenter gets the
        // last tick's value rather than the default.
        remainSecondsSubject.onNext(remainSeconds)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false

        val warningHtml =
            requireContext().getString(StringIds.text_payment_status_checking_warning)
        binding.subTitle.text = HtmlCompat.fromHtml(warningHtml, HtmlCompat.FROM_HTML_MODE_COMPACT)
        // Runs before onStart; with no saved state the value is 60, while a saved bundle without
        // the key gives getInt's default of 0.
        remainSeconds = savedInstanceState?.getInt("payment_status_remain_second") ?: 60

        binding.closeButton.setOnClickListener { onCloseClick(this, it) }
    }

    override fun handleAction(action: ActionMarker, state: PaymentStatusViewState) {
        when (action) {
            is CountdownTick -> handlePendingStatus(action)
            else -> when (action) {
                is PaymentStatusState -> {
                    if (!action.isFinished) {
                        // A check is requested with the current transaction and callback only
                        // while the status is not finished.
                        resultSubject.onNext(Pair(pendingTransaction, pendingCallback))
                    }
                }
                is CountdownFinished -> {
                    binding.timeout.gone()
                    // The countdown text is hidden and the subtitle switches to the timeout
                    // message, but the screen stays open.
                    binding.subTitle.setText(StringIds.text_payment_status_timeout)
                }
                is OrderInfoError -> {
                    // The current seconds are sent once more before finishing, and the error's
                    // message becomes the response message.
                    remainSecondsSubject.onNext(remainSeconds)
                    finishWithResult(
                        resultCode = -1,
                        orderStatus = OrderStatus.FAILURE,
                        preOrderResponse = pendingTransaction.preOrderResponse,
                        message = action.error.message
                    )
                }
            }
        }
    }

    /**
     * Stores the tick as an Int so that it is saved and sent again later; for example, a tick of
     * 42 sets remainSeconds to 42. It then fills the remaining-time text with the tick's seconds
     * and renders it as compact HTML.
     */
    private fun handlePendingStatus(tick: CountdownTick) {
        remainSeconds = tick.seconds.toInt()

        binding.timeout.text = requireContext()
            .getString(StringIds.text_payment_time_remaining, tick.seconds)
            .let { text -> String.format(text) }
            .let { text -> HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT) }
    }

    /**
     * The !! throws if the core component has no payment client, and the payment option is read
     * twice from the SDK instance.
     */
    override fun createPresenter(): BasePresenter2 =
        PaymentPresenter(
            multiDispatcher = MultiDispatcher(),
            flowState = PaymentFlowState(
                paymentRepo = WellarenPaymentSDK.coreComponent.paymentClient!!,
                transactionType = WellarenPaymentSDK.instance.getPaymentOption().transactionType,
                paymentOption = WellarenPaymentSDK.instance.getPaymentOption()
            )
        )
}
