package mvi

import android.content.Context
import app.ui.base.BaseMviFragment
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
