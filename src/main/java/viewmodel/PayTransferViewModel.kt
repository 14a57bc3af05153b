package viewmodel

import androidx.lifecycle.ViewModel
import app.storage.PaymentPreferences
import vn.wellaren.paymentsdk.WellarenPaymentSDK

/**
 * Holds what the transfer screen reads across configuration changes: the SDK's preferences.
 */
class PayTransferViewModel : ViewModel() {
    val preferences: PaymentPreferences = WellarenPaymentSDK.getCoreComponent().getPaymentPreferences()!!
}
