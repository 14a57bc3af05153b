package app.storage

import io.reactivex.subjects.PublishSubject
import vn.wellaren.model.Order
import vn.wellaren.paymentsdk.data.model.PaymentOption
import vn.wellaren.paymentsdk.data.model.PendingTransaction
import vn.wellaren.paymentsdk.data.model.PromotionSettingResponse
import vn.wellaren.paymentsdk.data.model.ResponseObject

/**
 * What the SDK keeps between its screens and across restarts of the process.
 */
interface PaymentPreferences {
    var paymentOption: PaymentOption?
    var order: Order?
    var promotionSetting: PromotionSettingResponse?
    var shouldFinishSdk: Boolean
    var disabledCopyright: Boolean
    var pendingTransaction: PendingTransaction?
    var shouldShowWarning: Boolean
    var isWriteStoragePermissionDeniedPermanently: Boolean
    var paymentStarted: Boolean
    var paymentHandled: Boolean
    var pendingResult: ResponseObject?

    /** Emits the finish flag each time it is written. */
    val finishSdkSubject: PublishSubject<Boolean>

    fun updatePaymentOption(option: PaymentOption?) {
        paymentOption = option
    }
}
