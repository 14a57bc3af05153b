package home

import android.app.Activity
import androidx.core.content.IntentCompat
import app.payment.parcel.NavigationOption
import app.storage.PaymentPreferences
import vn.wellaren.paymentsdk.WellarenPaymentSDK

/**
 * What the payment screen keeps across its recreation: where it was asked to open, read once from
 * the intent that started it, and the SDK's stored preferences.
 */
class PaymentScreenState(activity: Activity) {

    val routerProvider: Lazy<NavigationOption?> = lazy {
        IntentCompat.getParcelableExtra(
            activity.intent,
            WellarenPaymentSDK.NAVIGATION_OPTION_EXTRA,
            NavigationOption::class.java
        )
    }

    val preference: PaymentPreferences
        get() = WellarenPaymentSDK.coreComponent.paymentPreferences!!
}
