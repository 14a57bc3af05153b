/*
 * Backs the PaymentPreferences properties with keys in the inherited preference store. Objects are
 * stored as Gson-serialized values through AnyPreference, and flags through BooleanPreference,
 * each flag defaulting to false. Changes reported for the finish-sdk key are also pushed to
 * finishSdkSubject, so observers can react to a finish request without polling.
 */
package app.storage

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.subjects.PublishSubject
import vn.wellaren.core.preference.WellarenPreference
import vn.wellaren.model.Order
import vn.wellaren.paymentsdk.data.model.PaymentOption
import vn.wellaren.paymentsdk.data.model.PendingTransaction
import vn.wellaren.paymentsdk.data.model.PromotionSettingResponse
import vn.wellaren.paymentsdk.data.model.ResponseObject

class PaymentPreferences2(context: Context, gson: Gson) : WellarenPreference(context),
    PaymentPreferences {

    /**
     * The anonymous TypeToken subclass keeps the full generic type, so Gson can read the stored
     * value back into PaymentOption.
     */
    override var paymentOption by AnyPreference<PaymentOption>(
        preference,
        "wellaren-payment-option",
        gson,
        object : TypeToken<PaymentOption>() {}.type
    )

    override var order by AnyPreference<Order>(preference, "py_payment_order", gson, object : TypeToken<Order>() {}.type)

    override var promotionSetting by AnyPreference<PromotionSettingResponse>(
        preference,
        "wellaren-promotion-setting",
        gson,
        object : TypeToken<PromotionSettingResponse>() {}.type
    )

    /**
     * This is the only key that onPreferenceChanged forwards to finishSdkSubject.
     */
    override var shouldFinishSdk by BooleanPreference(preference, "finish-sdk", false)

    override var disabledCopyright by BooleanPreference(preference, "disabled-copyright", false)

    override var pendingTransaction by AnyPreference<PendingTransaction>(
        preference,
        "pending-transaction",
        gson,
        object : TypeToken<PendingTransaction>() {}.type
    )

    override var shouldShowWarning by BooleanPreference(preference, "show-warning", false)

    override var isWriteStoragePermissionDeniedPermanently by BooleanPreference(
        preference,
        "py_is_write_storage_permission_denied_permanently",
        false
    )

    /**
     * The subject is created on first access and kept for the object's lifetime. As a
     * PublishSubject, it gives subscribers only the values emitted after they subscribe.
     */
    override val finishSdkSubject: PublishSubject<Boolean> by lazy { PublishSubject.create<Boolean>() }

    override var paymentStarted by BooleanPreference(preference, "payment-started", false)

    override var paymentHandled by BooleanPreference(preference, "payment-handled", false)

    override var pendingResult by AnyPreference<ResponseObject>(
        preference,
        "pending-result",
        gson,
        object : TypeToken<ResponseObject>() {}.type
    )

    override fun getPreferenceName() = "wellaren-payment"

    /**
     * Only finish-sdk emits, sending the stored flag as it is read at that moment, so a change to
     * true sends true. Every other key is ignored.
     */
    override fun onPreferenceChanged(key: String) {
        when (key) {
            "finish-sdk" -> finishSdkSubject.onNext(shouldFinishSdk)
        }
    }
}
