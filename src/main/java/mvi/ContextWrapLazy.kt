package mvi

import android.content.Context
import app.payment.base.PaymentBaseActivity
import app.ui.base.BaseMviFragment
import app.ui.base.BaseViewModelFragment
import vn.wellaren.core.ext.wrap
import vn.wellaren.paymentsdk.WellarenPaymentSDK

/** Wraps the host's context in the payment SDK's configured language. */
class ContextWrapLazy(private val host: BaseMviFragment<*>) : () -> Context {
    override fun invoke(): Context {
        // This throws IllegalArgumentException when host.context is null. The language comes from
        // the payment SDK's current option.
        val beforeComparison = requireNotNull(host.context)
        val it = WellarenPaymentSDK.getInstance().getPaymentOption().language
        return beforeComparison.wrap(it)
    }
}

/**
 * The SDK screens' error and confirm dialogs, as the screens import them from this package: each
 * shows through the screen's own BaseMviFragment.
 */
internal fun BaseMviFragment<*>.handleError(throwable: Throwable, callback: ((Throwable) -> Unit)? = null) {
    this.handleError(throwable, callback)
}

/** Shows the error; onDismiss runs when the user closes it. */
internal fun BaseMviFragment<*>.showError(error: Throwable, onDismiss: (() -> Unit)? = null) {
    this.handleError(error, onDismiss?.let { dismiss -> { _: Throwable -> dismiss() } })
}

internal fun BaseViewModelFragment<*>.showConfirmDialog(
    context: Context,
    messageRes: Int,
    positiveButtonTitleRes: Int,
    positiveButtonListener: () -> Unit
) = BaseMviFragment.showConfirmDialog(this, context, messageRes, positiveButtonTitleRes, positiveButtonListener)

/** The SDK activity that hosts an SDK screen. */
internal val BaseMviFragment<*>.hostActivity: PaymentBaseActivity<*>
    get() = requireActivity() as PaymentBaseActivity<*>

/** What a screen wants done on a back press of the SDK activity; the activity keeps it as its callbacks. */
internal var PaymentBaseActivity<*>.onBackPressedListener: (() -> Unit)?
    get() = callbacks
    set(value) {
        callbacks = value
    }
