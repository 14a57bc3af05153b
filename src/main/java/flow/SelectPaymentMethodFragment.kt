/*
 * Listens on the parent fragment manager for the payment-method selection's result and cancel
 * events and turns each into the next step of the pending launch kept in the activity-scoped
 * PaymentSessionViewModel. A result restarts payment through
 * WellarenPaymentSDK.payWithSelectMethod with the chosen method, a cancel hands its response to
 * the launch's sdk.finish, and a bundle without data reports failure to the listener. Each handler
 * then clears launchParams, so later callbacks find nothing to act on, and it removes this
 * fragment.
 */
package flow

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.handler.PaymentSessionViewModel
import vn.wellaren.paymentsdk.WellarenPaymentSDK
import vn.wellaren.paymentsdk.data.model.ResponseObject
import vn.wellaren.paymentsdk.data.model.SelectPaymentMethodResponse

class SelectPaymentMethodFragment : Fragment() {

    /**
     * Shared with the activity and its other fragments, so a launchParams value set elsewhere is
     * visible here and survives configuration changes.
     */
    private val viewModel: PaymentSessionViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With this fragment as the lifecycle owner, results are delivered only once it is
        // started, and the listeners are dropped when it is destroyed.
        parentFragmentManager.setFragmentResultListener(
            "py_payment_select_method_result_key",
            this
        ) { key, bundle ->
            onPaymentResult(key, bundle)
        }
        parentFragmentManager.setFragmentResultListener(
            "py_payment_select_method_cancel_key",
            this
        ) { key, bundle ->
            onPaymentCancel(key, bundle)
        }

    }

    override fun onDetach() {
        super.onDetach()
        // Ends a still-pending launch only when the activity itself is finishing: its listener
        // hears the cancel, and later results find no launchParams and do nothing.
        if (requireActivity().isFinishing && viewModel.launchParams != null) {
            viewModel.launchParams!!.listener.onPaymentComplete(2, ResponseObject(-1, null, "Payment flow was cancelled by user."))
            viewModel.launchParams = null
        }

        // commit() throws once the manager's state is saved, so removal is skipped in that case.
        if (isAdded && !parentFragmentManager.isStateSaved) {
            parentFragmentManager.beginTransaction()
                .remove(this)
                .commit()
        }
    }


    private fun onPaymentCancel(
        key: String,
        bundle: Bundle
    ) {
        val paymentResult = BundleCompat.getParcelable(
            bundle,
            "py_payment_select_method_cancel_data",
            ResponseObject::class.java
        )
        val args = viewModel.launchParams

        // When data is present but launchParams is already null, nothing is reported and only the
        // cleanup below runs.
        if (paymentResult != null) {
            args?.let {
                it.sdk.finish(
                    null,
                    2,
                    paymentResult
                )
            }
        } else if (args != null) {
            // A result without data ends the launch as a failure, so the listener is not left waiting.
            args.listener.onPaymentComplete(-1, ResponseObject(-1, null, "Payment failed: No data received."))
        }
        // Cleared even when args was already null, so a repeated cancel or result does nothing.
        viewModel.launchParams = null

        if (isAdded && !parentFragmentManager.isStateSaved) {
            parentFragmentManager.beginTransaction()
                .remove(this)
                .commit()
        }
    }

    private fun onPaymentResult(
        key: String,
        bundle: Bundle
    ) {

        val paymentResult = BundleCompat.getParcelable(
            bundle,
            "py_payment_select_method_result_data",
            SelectPaymentMethodResponse::class.java
        )
        val args = viewModel.launchParams

        if (paymentResult != null) {
            args?.let {
                // The copy narrows the launch's payment option to the single chosen method and
                // carries the chosen bank, token wrapper and app code, using an empty code when no
                // app wrapper came back. The original listener receives the final outcome.
                WellarenPaymentSDK.payWithSelectMethod(
                    it.activity,
                    it.payload,
                    WellarenPaymentSDK.copy(
                        it.paymentOption,
                        listOf(paymentResult.paymentMethod),
                        paymentResult.bank,
                        paymentResult.tokenWrapper,
                        paymentResult.appWrapper?.appCode ?: ""
                    ),
                    it.listener
                )
            }
        } else if (args != null) {
            // A result without data ends the launch as a failure, so the listener is not left waiting.
            args.listener.onPaymentComplete(-1, ResponseObject(-1, null, "Payment failed: No data received."))
        }
        viewModel.launchParams = null

        // Same guard as the other handlers, because this callback can also arrive after the
        // manager has saved its state.
        if (isAdded && !parentFragmentManager.isStateSaved) {
            parentFragmentManager.beginTransaction()
                .remove(this)
                .commit()
        }
    }

}
