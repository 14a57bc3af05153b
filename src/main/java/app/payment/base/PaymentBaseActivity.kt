/*
 * Base activity for payment screens that inflates a view binding through the constructor's
 * inflater function and attaches the activity's base context in the language from the SDK's
 * payment option. onCreate inflates the binding and registers fragment lifecycle callbacks, and
 * onDestroy clears the binding and unregisters those same callbacks. Screens report failures
 * through showPaymentError, which shows them in an alert dialog.
 */
package app.payment.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import app.wellaren.ui.ComponentFactory
import androidx.viewbinding.ViewBinding
import app.payment.StringIds
import vn.wellaren.core.R
import vn.wellaren.core.ext.wrap
import vn.wellaren.core.widget.WellarenTextView
import vn.wellaren.model.WellarenException
import vn.wellaren.paymentsdk.WellarenPaymentSDK
import vn.wellaren.paymentsdk.data.exception.MustFinishException
import vn.wellaren.paymentsdk.widget.WellarenAlertDialogFragment

/**
 * The inflater function receives the activity's layoutInflater in onCreate, so subclasses pass a
 * binding inflate reference and never inflate the layout themselves.
 */
abstract class PaymentBaseActivity<VB : ViewBinding>(private val inflater: (LayoutInflater) -> VB) :
    AppCompatActivity() {

    val defaultLazy = lazy {
        WellarenPaymentSDK.coreComponent
    }

    /** The loading indicator the screens' presenters show over this activity. */
    val progressService: vn.wellaren.core.service.ProgressService by lazy { vn.wellaren.core.service.ProgressService(this) }

    private val coreLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        applicationContext.wrap(WellarenPaymentSDK.instance.getPaymentOption().language)
    }

    private val lifecycleLazy = lazy {
        // The result is cast to FragmentManager.FragmentLifecycleCallbacks, and the cast throws if
        // it is not one; being lazy, the same instance is both registered and unregistered.
        ComponentFactory(this, 0).invoke() as FragmentManager.FragmentLifecycleCallbacks
    }

    override fun attachBaseContext(newBase: Context) {
        // Any exception while reading the payment option or wrapping the context falls back to the
        // unwrapped context, so the activity still attaches.
        try {
            super.attachBaseContext(newBase.wrap(WellarenPaymentSDK.instance.getPaymentOption().language))
        } catch (ignored: Exception) {
            super.attachBaseContext(newBase)
        }
    }

    private var viewBinding: VB? = null

    /** The binding of the content view; only valid between onCreate and onDestroy. */
    val binding: VB
        get() = viewBinding!!

    protected var presenter: (() -> Unit)? = null

    var titleView: WellarenTextView? = null

    var messageView: WellarenTextView? = null

    /** Run on back press while the SDK must finish; set by the screen that is showing. */
    var callbacks: (() -> Unit)? = null

    /**
     * For a WellarenException with code 5 and message "Failed", the dialog reads "Failed (5)".
     */
    fun showPaymentError(throwable: Throwable) {
        // Errors that are not WellarenException get code -1, which also suppresses the code suffix
        // below.
        val code = if (throwable is WellarenException) {
            throwable.code
        } else {
            -1
        }

        var message: String =
            if (throwable is MustFinishException) {
                // A MustFinishException's response message takes priority and falls back to the
                // generic message only when it is null.
                throwable.responseObject.message ?: WellarenException.getMessage(throwable, this)
            } else {
                WellarenException.getMessage(throwable, this)
            }

        if (code != -1) {
            message += " ($code)"
        }

        // The dialog's arguments carry the SDK title, the built message and a close button label.
        val fragment = WellarenAlertDialogFragment().apply {
            arguments = Bundle().apply {
                putCharSequence(
                    "payment_otp_dialog_title",
                    this@PaymentBaseActivity.getString(StringIds.text_payment_sdk_title)
                )
                putCharSequence("payment_otp_dialog_message", message)
                putCharSequence(
                    "payment_otp_dialog_positive_text",
                    this@PaymentBaseActivity.getString(R.string.py_text_close)
                )
            }
        }
        fragment.show(
            supportFragmentManager,
            "WellarenAlertDialogFragment"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.viewBinding = inflater(layoutInflater)
        // Passing false registers the callbacks only for fragments of this manager, not for nested
        // child fragment managers.
        supportFragmentManager.registerFragmentLifecycleCallbacks(lifecycleLazy.value, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the binding here means binding throws after destroy instead of keeping the
        // destroyed view hierarchy alive.
        viewBinding = null
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(lifecycleLazy.value)
    }
}
