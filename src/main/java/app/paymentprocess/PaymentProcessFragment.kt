/*
 * A payment-processing screen that builds its presenter from the SDK's payment client and option,
 * then reacts to presenter actions. A fee-list action turns the customer info in the fragment
 * arguments into finish info and hands it to the host's finish screen. An error action shows the
 * message and wires the Next button to push that same customer info into the subject again. Both
 * paths read the same argument key, so the fragment must be created with it.
 */
package app.paymentprocess

import android.view.View

import androidx.core.os.BundleCompat

import app.binding.PaymentProcessBinding
import app.payment.StringIds
import app.payment.base.PaymentBaseActivity
import app.payment.result2.FeeListState
import app.payment.result2.PaymentProcessViewState
import app.payment.result2.ThrowableState
import app.ui.base.BaseViewModelFragment

import flow.CustomerPaymentInfo
import flow.FinishPaymentInfo
import app.payment.data.OrderRepositoryWrapper
import mvi.ActionHandler
import mvi.hostActivity
import mvi.ActionMarker
import mvi.BasePresenter2
import app.state2.StateHandler
import payment.process.CustomerInfoBindingInflater
import payment.process.PaymentProcessPresenter
import payment.process.PaymentProcessView
import payment.process.PublishSubjectFactory
import wellaren.navigation.PaymentNavigator

import vn.wellaren.core.ext.hideKeyboard

import vn.wellaren.core.ext.visible
import vn.wellaren.core.service.ProgressService
import vn.wellaren.model.WellarenException
import vn.wellaren.paymentsdk.WellarenPaymentSDK
import vn.wellaren.paymentsdk.data.model.CustomerContact

class PaymentProcessFragment : BaseViewModelFragment<PaymentProcessBinding>(
    inflater = CustomerInfoBindingInflater,
), PaymentProcessView, ActionHandler<PaymentProcessViewState> {

    override fun getTitleResId(): Int = StringIds.text_confirm_title

    /**
     * Created on first access, when the presenter attaches and subscribes to it; onNextClick
     * pushes into it.
     */
    val customerInfoSubject = lazy(PublishSubjectFactory)

    /**
     * The !! throws if the SDK has no payment client when the presenter is created.
     */
    override fun createPresenter(): BasePresenter2 {
        return PaymentProcessPresenter(
            StateHandler(3),
            ProgressService(hostActivity),
            OrderRepositoryWrapper(WellarenPaymentSDK.coreComponent.paymentClient!!),
            WellarenPaymentSDK.instance.getPaymentOption(),
        )
    }

    /**
     * Does nothing when the arguments or the customer info are absent, so a tap then sends
     * nothing.
     */
    private fun onNextClick(v: View) {
        val info = arguments?.let {
            BundleCompat.getParcelable(it, "py_payment_process_customer_info", CustomerPaymentInfo::class.java)
        }
        if (info != null) {
            customerInfoSubject.value.onNext(info)
        }
    }

    override fun handleAction(action: ActionMarker, state: PaymentProcessViewState) {
        when (action) {
            is FeeListState -> {
                val info = arguments?.let {
                    BundleCompat.getParcelable(it, "py_payment_process_customer_info", CustomerPaymentInfo::class.java)
                }
                if (info != null) {
                    val paymentOption = WellarenPaymentSDK.instance.getPaymentOption()
                    // The first fee becomes the default; an empty fee list throws here, and a fee
                    // that is not the SDK BankFee type fails the cast below.
                    val defaultFee = action.bankFees[0]
                    // No bank is chosen yet; contact details come from the payment option, not
                    // from the customer info.
                    val finishInfo = FinishPaymentInfo(
                        method = info.method,
                        preOrderResponse = info.preOrderResponse,
                        bank = null,
                        bankFee = defaultFee as vn.wellaren.paymentsdk.data.model.BankFee,
                        cardInfo = info.cardInfo,
                        contactInfo = CustomerContact.Builder()
                            .email(paymentOption.customerEmail)
                            .phone(paymentOption.customerPhone)
                            .build(),
                        tokenizationInfo = info.tokenizationInfo,
                        paymentToken = info.paymentToken,
                    )
                    // The focused view is passed to hideKeyboard and loses focus before the finish screen
                    // opens; with no focused view both steps are skipped.
                    val currentFocusView = hostActivity.currentFocus
                    if (currentFocusView != null) {
                        hideKeyboard(currentFocusView)
                        currentFocusView.clearFocus()
                    }
                    (findHostDelegate() as PaymentNavigator).showPaymentFinish(finishInfo, true)
                }
            }

            is ThrowableState -> {
                binding.rootView.visible()
                // The message is derived from the throwable using the fragment's context, so this
                // needs the fragment attached.
                binding.tvError.text = WellarenException.getMessage(
                    throwable = action.throwable,
                    context = requireContext(),
                )
                // Setting the listener replaces any earlier one, so repeated errors do not stack
                // handlers.
                binding.btnNext.setOnClickListener(::onNextClick)
            }
        }
    }

}
