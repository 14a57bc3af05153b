/*
 * Hosts the transfer payment screen. On first creation it reads the PaymentInputInfo parcelable
 * from the intent, wraps its pre-order response, method and cash amount in PaymentProgressArgs,
 * and installs a PayTransferFragment in the fragment container. Back navigation from the system or
 * the toolbar button goes through onBackPressed. That method first defers to backPressHandler,
 * then to the SDK-finish flag in the view model's preferences, and then ends the SDK when only the
 * transfer fragment is left. A subscription to the preferences' finish subject closes the activity
 * and is disposed in onDestroy.
 */
package vn.wellaren.paymentsdk.ui.transfer

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.content.IntentCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.payment.base.PaymentBaseActivity
import app.binding.ActivityPayTransferBinding
import app.ui.text.applyInsetPadding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import wellaren.navigation.TransferResultNavigator
import app.pay.ui.ActivityPayTransferInflater
import app.pay.ui.EmitRefreshSignal
import app.payment.transfer.PayTransferFragment
import app.payment.transfer.PaymentProgressArgs
import app.payment.IdResources
import viewmodel.PayTransferViewModel
import vn.wellaren.core.ext.replaceFragment
import vn.wellaren.core.widget.ColorTextUtils
import vn.wellaren.paymentsdk.WellarenPaymentSDK
import vn.wellaren.paymentsdk.data.model.ResponseObject
import flow.PaymentInputInfo

class PayTransferActivity : PaymentBaseActivity<ActivityPayTransferBinding>(ActivityPayTransferInflater.INFLATOR) {
    /**
     * True when the intent carries a non-blank string under this key. In that case a back press on
     * the lone transfer fragment ends the SDK with a result instead of running the default back
     * behavior.
     */
    private val isDirectFinish: Boolean by lazy { !intent.getStringExtra("al_base_art_extra").isNullOrBlank() }
    /**
     * ViewModelProvider returns the same instance across configuration changes, so the preferences
     * observed below survive recreation.
     */
    val viewModel: PayTransferViewModel by lazy { ViewModelProvider(this)[PayTransferViewModel::class.java] }
    val navigator by lazy { TransferResultNavigator(this) }
    /**
     * Holds the subscription made in onCreate so that onDestroy can dispose it.
     */
    private val disposables by lazy { CompositeDisposable() }

    /**
     * When non-null, this handler takes over back handling completely: onBackPressed invokes it
     * and does nothing else.
     */
    var backPressHandler: EmitRefreshSignal? = null

    override fun onBackPressed() {
        backPressHandler?.let {
            it.invoke()
            return
        }
        // Second priority: when the preferences ask to finish the SDK, the inherited callbacks are
        // invoked and the default back behavior is skipped.
        if (viewModel.preferences.shouldFinishSdk) {
            callbacks?.invoke()
            return
        }
        if (isDirectFinish) {
            // Only when exactly one fragment is attached and it is the PayTransferFragment does
            // this call finish on the SDK with 2 and ResponseObject(-1, null, ""). In every other
            // case the default back behavior runs.
            if (supportFragmentManager.fragments.size == 1) {
                val payTransferFragment = supportFragmentManager.fragments[0]
                if (payTransferFragment is PayTransferFragment) {
                    WellarenPaymentSDK
                        .getInstance()
                        .finish(this, 2, ResponseObject(-1, null, ""))
                    return
                }
            }
            super.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is enabled before super.onCreate, and the root and toolbar then receive
        // inset padding below.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        val styleResId = WellarenPaymentSDK.getInstance().getPaymentOption().styleResId
        // The theme comes from the SDK's payment option and is applied before setContentView
        // attaches the binding's root.
        setTheme(styleResId)
        setContentView(binding.root)
        applyInsetPadding(binding.root, 13)
        applyInsetPadding(binding.toolbar, 7)
        binding.toolbar.setBackgroundColor(ColorTextUtils.getThemeMainColor(this))
        // Emissions of the finish subject are delivered on the main thread and finish this
        // activity, whatever value they carry.
        viewModel.preferences.finishSdkSubject.observeOn(AndroidSchedulers.mainThread()).hide()
            .subscribe { finish() }
            .also(disposables::add)

        binding.backButton.setOnClickListener(::onBackButtonClick)

        // After recreation the fragment manager restores the fragment itself, so a new fragment is
        // built only when there is no saved state.
        if (savedInstanceState == null) {
            // The activity requires this extra: if it is missing, the !! throws here.
            val transferInput = IntentCompat.getParcelableExtra(intent, "py_wrapper_extra", PaymentInputInfo::class.java)!!
            val preOrderResponse = transferInput.preOrderResponse
            // Both middle arguments are null, and the amount is taken from the pre-order
            // response's cashAmount.
            val paymentProgress = PaymentProgressArgs(
                preOrderResponse,
                transferInput.method,
                null,
                null,
                preOrderResponse.cashAmount
            )
            val fragment: Fragment = PayTransferFragment()
            val arguments = Bundle()
            arguments.putParcelable("py_progress_extra", paymentProgress)
            fragment.arguments = arguments
            navigator.activity.replaceFragment(fragment, IdResources.fragment_container, false, false)
        }
    }

    /**
     * The toolbar back button runs the same priority chain as the system back press.
     */
    private fun onBackButtonClick(view: View) {
        onBackPressed()
    }

    override fun onDestroy() {
        // Disposing before super.onDestroy stops a late finish signal from reaching this activity
        // once it is torn down.
        disposables.dispose()
        super.onDestroy()
    }
}
