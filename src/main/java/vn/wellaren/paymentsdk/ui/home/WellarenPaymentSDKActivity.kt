/*
 * Hosts the payment SDK screen: on a fresh launch it reads the route held in the screen state and
 * opens the matching fragment, external app, URL or transfer activity, and it also receives app
 * links coming back from outside payment apps. The flags it reads and writes all live in
 * _state.preference, and the state object is stored in PickerViewModel so it survives recreation.
 * These flags are the pending transaction, whether to warn and whether back should end the SDK. A
 * pending transaction drives the return path: onResume warns about it once, and handleAppLink
 * matches a returned order number against it to show the status dialog. Cancel and bad-link exits
 * report through WellarenPaymentSDK.instance.finish with a result code and a ResponseObject.
 */
package vn.wellaren.paymentsdk.ui.home

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.text.HtmlCompat
import flow.CustomerPaymentInfo
import flow.FinishPaymentInfo
import flow.PaymentInputInfo
import flow.QrPaymentInfo
import flow.SelectPaymentMethodArgs
import app.payment.base.PaymentBaseActivity
import app.payment.confirm.PaymentConfirmFragment
import app.paymentprocess.PaymentProcessFragment as CustomerInfoFragment
import vn.wellaren.paymentsdk.databinding.ActivityHomeBinding
import app.home.di.AppNotInstalledHandler
import home.PaymentScreenState
import app.home.di.PickerViewModel
import installment.InstallmentFragment
import app.ui.text.applyInsetPadding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import wellaren.navigation.PaymentNavigator
import app.payment.parcel.CardPayment
import app.payment.parcel.DeepLinkPayment
import app.payment.parcel.OrderList
import app.payment.parcel.OrderPayment
import app.payment.parcel.PaymentDetails
import app.payment.parcel.PaymentMethodReceipt
import app.payment.parcel.PaymentMethodResponse
import app.payment.parcel.PaymentUrlResult
import app.payment.parcel.PreOrderResponse
import app.payment.parcel.QrPayment
import paymentstatus.PaymentStatusFragment
import paymentdetails.PayAtStoreFragment
import payment.flow.PaymentProcessFragment
import app.qr.QrCodeFragment
import resources.R as SdkR
import vn.wellaren.core.R
import vn.wellaren.core.ext.replaceFragment
import vn.wellaren.core.widget.ColorTextUtils
import vn.wellaren.paymentsdk.WellarenPaymentSDK
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.ResponseObject
import vn.wellaren.paymentsdk.ui.transfer.PayTransferActivity
import vn.wellaren.paymentsdk.widget.WellarenAlertDialogFragment

class WellarenPaymentSDKActivity : PaymentBaseActivity<ActivityHomeBinding>(ActivityHomeBinding::inflate) {
    /**
     * Holds the finishSdkSubject subscription and is disposed in onDestroy.
     */
    private val disposables by lazy { CompositeDisposable() }
    private val viewModel by viewModels<PickerViewModel>()
    /**
     * Created on first access. If the view model has no state yet, a new PaymentScreenState is
     * built for this activity. onCreate then stores it back into viewModel.callback, so a
     * recreated activity picks up the same object.
     */
    private val fallbackState by lazy { viewModel.callback ?: PaymentScreenState(this) }
    /**
     * Lazy, so the first use reads _state.preference after onCreate has run. The with(navigator)
     * blocks use its activity and paymentPreference.
     */
    val navigator by lazy { PaymentNavigator(this, _state.preference) }

    /**
     * The warning dialog currently shown, if any. onResume checks it so it does not stack a second
     * dialog. Both result handlers and handleAppLink reset it to null.
     */
    private var alertDialog: WellarenAlertDialogFragment? = null

    /**
     * Re-evaluated on every access. It prefers whatever the view model holds and falls back to the
     * lazily created state.
     */
    private val _state get() = viewModel.callback ?: fallbackState

    private fun registerFragmentListeners() {
        // The keys must match the ones WellarenAlertDialogFragment uses for its results. Tying the
        // listeners to this lifecycle removes them on destroy.
        supportFragmentManager.setFragmentResultListener("py_alert_dialog_fragment_positive_key", this, ::onAlertPositiveResult)
        supportFragmentManager.setFragmentResultListener("py_alert_dialog_fragment_negative_key", this, ::onAlertNegativeResult)
    }

    /**
     * Positive button of the warning dialog. If a transaction is still pending, the status dialog
     * opens with it under the tag "g", the same tag handleAppLink uses. With no pending
     * transaction, only the dialog reference is cleared.
     */
    private fun onAlertPositiveResult(requestKey: String, bundle: Bundle) {
        alertDialog = null
        with(_state.preference) {
            pendingTransaction?.let { pendingTransaction ->
                PaymentStatusFragment().apply {
                    val args = Bundle()
                    args.putParcelable("payment_status_pending_transaction", pendingTransaction)
                    arguments = args
                }.show(supportFragmentManager, "g")
            }
        }
    }

    /**
     * Negative button of the warning dialog. The SDK is closed with code 2 and the cancel message
     * only while shouldFinishSdk is true. Otherwise the user stays on the current screen.
     */
    private fun onAlertNegativeResult(requestKey: String, bundle: Bundle) {
        alertDialog = null
        if (_state.preference.shouldFinishSdk) {
            val responseObject = ResponseObject(-1, null, getString(SdkR.string.text_payment_status_cancel))
            WellarenPaymentSDK.instance.finish(this@WellarenPaymentSDKActivity, 2, responseObject)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 62147 is the request code passed to startActivityForResult in the PaymentMethodReceipt
        // branch below. A RESULT_OK from that activity closes this one directly, without calling
        // WellarenPaymentSDK.instance.finish.
        when (requestCode) {
            // Result of PayTransferActivity
            62147 -> {
                if (resultCode == RESULT_OK) {
                    finish()
                }
            }
        }
    }

    /**
     * The PaymentConfirmFragment is looked up by the tag "F". If it is present, true is pushed
     * into its cvvSubject on every configuration change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        (supportFragmentManager.findFragmentByTag("F") as? PaymentConfirmFragment)?.cvvSubject?.onNext(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // An intent that carries a URI is treated as an app link. That path skips the theme, the
        // layout, the routing and the fragment result listeners, and only handleAppLink runs.
        val data = intent?.data
        if (data != null) {
            handleAppLink(data)
        } else {

            // The theme comes from the SDK payment option and is set before setContentView, so the
            // inflated views use it.
            setTheme(WellarenPaymentSDK.instance.getPaymentOption().styleResId)
            setContentView(binding.root)
            binding.root.applyInsetPadding(13)
            binding.container.applyInsetPadding(7)

            binding.container.setBackgroundColor(ColorTextUtils.getThemeMainColor(this))

            // Each emission on finishSdkSubject runs onBackPressed on the main thread. The outcome
            // then depends on the shouldFinishSdk and back stack checks there.
            _state.preference.finishSdkSubject.observeOn(AndroidSchedulers.mainThread())
                .hide()
                .subscribe { onBackPressed() }
                .also { d -> disposables.add(d) }

            binding.backButton.setOnClickListener {
                onBackPressed()
            }

            // Only on a fresh start. After recreation the fragment manager restores the existing
            // fragments, so routing again would add duplicates.
            if (savedInstanceState == null) {
                // The route decides the first screen. Most fragment branches clear
                // pendingTransaction after navigating. The order, deep link, payment URL and
                // details branches, and the card case of PaymentMethodResponse, leave it untouched
                // here.
                when (val router = _state.routerProvider.value) {
                    is OrderPayment -> {
                        with(navigator) {
                            activity.replaceFragment(
                                PaymentProcessFragment().apply {
                                    arguments = Bundle().apply {
                                        putParcelable("py_payment_process_payment_method", SelectPaymentMethodArgs(router))
                                    }
                                }, SdkR.id.fragment_container, false, false
                            )
                        }
                    }
                    is OrderList -> {
                        with(navigator) {
                            activity.replaceFragment(
                                PaymentProcessFragment().apply {
                                    arguments = Bundle().apply {
                                        putParcelable("py_payment_process_payment_method", SelectPaymentMethodArgs(router))
                                    }
                                }, SdkR.id.fragment_container, false, false
                            )
                        }
                    }
                    is DeepLinkPayment -> {
                        // The outside payment app is opened with the route's deep link and app
                        // code. AppNotInstalledHandler is passed in for the case where that app is
                        // absent.
                        navigator.openPaymentApp(
                            router.deepLink, router.appCode, router.paymentMethod, router.response,
                            true, true, AppNotInstalledHandler(this)
                        )
                    }
                    is PaymentUrlResult -> navigator.openPaymentUrl(router.method, router.response, "", true)
                    is QrPayment -> {
                        with(navigator) {
                            activity.replaceFragment(
                                QrCodeFragment().apply {
                                    arguments = Bundle().apply {
                                        putParcelable(
                                            "py_payment_process_payment_info",
                                            QrPaymentInfo(router.order, router.response, router.method, router.qrSettingResponse)
                                        )
                                    }
                                }, SdkR.id.fragment_container, false, false
                            )
                            paymentPreference.pendingTransaction = null
                        }
                    }
                    is PaymentMethodReceipt -> {
                        // Bank transfer runs in PayTransferActivity. Its result comes back to
                        // onActivityResult under the same request code, 62147.
                        with(navigator) {
                            val data = PaymentInputInfo(router.response, router.method)
                            paymentPreference.pendingTransaction = null
                            val transferIntent = Intent(activity, PayTransferActivity::class.java)
                            transferIntent.putExtra("py_wrapper_extra", data)
                            transferIntent.putExtra("py_is_only_method_extra", true)
                            activity.startActivityForResult(transferIntent, 62147)
                        }
                    }
                    is PreOrderResponse -> {
                        with(navigator) {
                            activity.replaceFragment(
                                PayAtStoreFragment(router.response), SdkR.id.fragment_container, false, false
                            )
                            paymentPreference.pendingTransaction = null
                        }
                    }
                    is PaymentMethodResponse -> {
                        // DomesticCard, InternationalCard and Recurring go to the payment info
                        // screen, and Installment goes to InstallmentFragment. Any other method
                        // type shows nothing in this branch.
                        val method = router.method
                        val paypalFinish = method is PaymentMethod.DomesticCard || method is PaymentMethod.InternationalCard || method is PaymentMethod.Recurring
                        if (paypalFinish) {
                            navigator.showPaymentInfo(PaymentInputInfo(router.response, method), false)
                        } else if (method is PaymentMethod.Installment) {
                            with(navigator) {
                                val data = PaymentInputInfo(router.response, method)
                                activity.replaceFragment(
                                    InstallmentFragment().apply {
                                        arguments = Bundle().apply {
                                            putParcelable("py_payment_process_payment_info", data)
                                        }
                                    }, SdkR.id.fragment_container, false, false
                                )
                                paymentPreference.pendingTransaction = null
                            }
                        }
                    }
                    is CardPayment -> {
                        with(navigator) {
                            activity.replaceFragment(
                                CustomerInfoFragment().apply {
                                    arguments = Bundle().apply {
                                        putParcelable(
                                            "py_payment_process_customer_info",
                                            CustomerPaymentInfo(
                                                router.cardInfo, router.response, router.method, router.paymentToken,
                                                router.tokenizationInfo, router.validationRegex
                                            )
                                        )
                                    }
                                }, SdkR.id.fragment_container, false, false
                            )
                            paymentPreference.pendingTransaction = null
                        }
                    }
                    is PaymentDetails -> {
                        // Only the first bank fee entry is passed to the finish screen.
                        val bankFee = router.bankFee.first()
                        navigator.showPaymentFinish(
                            FinishPaymentInfo(router.method, router.response, null, bankFee, router.cardInfo, router.contact, router.tokenizationInfo, null),
                            false
                        )
                    }
                }
            }
            // The listeners are registered on every non-link start, including recreation. This
            // lets a warning dialog restored by the fragment manager still deliver its button
            // result.
            registerFragmentListeners()
        }
        // This runs on both the link and the normal path. It stores the state in the view model so
        // later _state reads and a recreated activity share one object.
        viewModel.callback = fallbackState
    }

    override fun onBackPressed() {
        // The order of the checks matters. With shouldFinishSdk set, back only invokes callbacks,
        // and the fragment stack is not popped. With fragments on the back stack, presenter runs
        // before the pop. With an empty stack, the SDK finishes with code 2 and an empty message.
        when {
            _state.preference.shouldFinishSdk -> callbacks?.invoke()
            supportFragmentManager.backStackEntryCount > 0 -> {
                presenter?.invoke()
                super.onBackPressed()
            }
            else -> {
                val responseObject = ResponseObject(-1, null, "")
                WellarenPaymentSDK.instance.finish(this@WellarenPaymentSDKActivity, 2, responseObject)
            }
        }
    }

    /**
     * App links that arrive while this activity is already running take the same path as those at
     * launch.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleAppLink(intent.data)
    }

    override fun onResume() {
        super.onResume()
        // The warning appears only while a transaction is pending and shouldShowWarning is true,
        // and only if it has a preOrderResponse.
        if (_state.preference.pendingTransaction == null) return
        if (!_state.preference.shouldShowWarning) return
        val shouldShowDialog = _state.preference.shouldShowWarning
        val pendingTransaction = _state.preference.pendingTransaction
        if (pendingTransaction != null && !isFinishing) {
            if (shouldShowDialog && pendingTransaction.preOrderResponse != null) {
                if (alertDialog == null) {
                    val args = Bundle()
                    // These argument keys must match the ones WellarenAlertDialogFragment reads. The
                    // message and the positive text are HTML string resources.
                    args.putCharSequence("payment_otp_dialog_title", getString(SdkR.string.text_payment_sdk_title))
                    args.putCharSequence(
                        "payment_otp_dialog_message",
                        HtmlCompat.fromHtml(getString(SdkR.string.text_warning_message), HtmlCompat.FROM_HTML_MODE_COMPACT)
                    )
                    args.putCharSequence(
                        "payment_otp_dialog_positive_text",
                        HtmlCompat.fromHtml(getString(SdkR.string.text_complete_payment_title), HtmlCompat.FROM_HTML_MODE_COMPACT)
                    )
                    args.putCharSequence("payment_otp_dialog_negative_text", getString(R.string.py_text_close))
                    alertDialog = WellarenAlertDialogFragment().apply {
                        arguments = args
                    }
                    alertDialog?.show(supportFragmentManager, WellarenAlertDialogFragment::class.java.simpleName)
                }

                // Both flags are cleared once the dialog is handled, so later resumes do not warn
                // again. After this, back no longer takes the shouldFinishSdk path.
                _state.preference.shouldFinishSdk = false
                _state.preference.shouldShowWarning = false
            }
        }

    }

    /**
     * Handles a URI sent back to the SDK. A null URI finishes with code -1 and the default error.
     * A link with host postbackurl and path /bidv is ignored after switching the warning off.
     * Without a pending transaction, the SDK finishes with code 1 and the unknown-order message.
     */
    private fun handleAppLink(data: Uri?) {
        if (data != null) {
            _state.preference.shouldShowWarning = false
            if (data.host == "postbackurl" && data.path == "/bidv") return
            if (_state.preference.pendingTransaction != null) {
                val pendingTransaction = _state.preference.pendingTransaction!!
                // A missing order_no becomes an empty string, which then has to equal the pending
                // orderId. For example, ?order_no=A1 with pending orderId A1 shows the status
                // dialog, while ?order_no=B2 finishes with the expired-order message.
                val orderId = data.getQueryParameter("order_no") ?: ""
                if (!isFinishing && pendingTransaction.preOrderResponse?.orderId == orderId) {
                    val fragment = PaymentStatusFragment().apply {
                        val args = Bundle().apply {
                            putParcelable("payment_status_pending_transaction", pendingTransaction)
                            // The full link is handed to the status dialog alongside the pending
                            // transaction.
                            putString("payment_status_callback_url", data.toString())
                        }
                        arguments = args
                    }
                    // The pending state is cleared before the dialog is shown. This keeps onResume
                    // from warning again and stops back from taking the shouldFinishSdk path.
                    with(_state.preference) {
                        shouldFinishSdk = false
                        shouldShowWarning = false
                        this.pendingTransaction = null
                    }
                    // Any open warning dialog is closed, so it cannot sit on top of the status
                    // dialog.
                    alertDialog?.dismiss()
                    alertDialog = null
                    fragment.show(supportFragmentManager, "g")
                } else {
                    val responseObject = ResponseObject(-1, null, getString(SdkR.string.text_app_link_order_expired))
                    WellarenPaymentSDK.instance.finish(this, 1, responseObject)
                }
            } else {
                val responseObject = ResponseObject(-1, null, getString(SdkR.string.text_app_link_order_unknown))
                WellarenPaymentSDK.instance.finish(this, 1, responseObject)
            }
        } else {
            val responseObject = ResponseObject(-1, null, getString(R.string.py_text_message_error_default))
            WellarenPaymentSDK.instance.finish(this, -1, responseObject)
        }
    }

    override fun onDestroy() {
        // Disposing first stops finishSdkSubject from calling onBackPressed on a destroyed
        // activity.
        disposables.dispose()
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
