package app.dispatch2

import app.handler.ResponseMapper
import app.home.payment.ResultMapper
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import payment.PaymentClient
import qrcode.QrCodeRenderer
import vn.wellaren.core.service.ImageService
import app.qr.state.ResetQrLayoutState
import vn.wellaren.paymentsdk.data.model.CreatePreOrderResponse
import vn.wellaren.paymentsdk.data.model.PaymentOption
import vn.wellaren.paymentsdk.data.model.PaymentSystemsInfo
import vn.wellaren.paymentsdk.data.model.QrSettingResponse
import vn.wellaren.paymentsdk.data.model.SDKTransactionType

/**
 * What the QR payment screen's presenter works with: the payment client, the SDK's transaction type
 * and payment option, the QR renderer and the image service.
 */
class OrderRequestParams(
    @JvmField val paymentClient: PaymentClient,
    @JvmField val sdkTransactionType: SDKTransactionType,
    @JvmField val paymentOption: PaymentOption,
    @JvmField val qrRenderer: QrCodeRenderer?,
    @JvmField val imageService: ImageService?
) {

    /**
     * The QR code of the pre-order for the payment system: a link is downloaded, a string is
     * rendered here (ResponseMapper case 3).
     */
    fun observePreOrder(systemsInfo: PaymentSystemsInfo?, preOrderResponse: CreatePreOrderResponse): Observable<Any> {
        @Suppress("UNCHECKED_CAST")
        return ResponseMapper(this, preOrderResponse, systemsInfo, 3)(preOrderResponse) as Observable<Any>
    }

    /**
     * The partner section: a QR of eco system 4 shows the partner's logo (or its name when the logo
     * is missing or fails to load); any other QR resets the layout.
     */
    fun observeQrSetting(isEcoSystemQr: Boolean, qrSetting: QrSettingResponse?): Observable<Any> {
        if (!isEcoSystemQr) return Observable.just(ResetQrLayoutState)
        val logo = qrSetting?.partnerLogo
        val service = imageService
        if (logo.isNullOrBlank() || service == null) return Observable.just(ResultMapper.ERROR_TO_EMPTY_RESULT(null)!!)
        return service.loadImage(logo)
            .subscribeOn(Schedulers.io())
            .map { ResultMapper.BITMAP_TO_RESULT(it)!! }
            .onErrorReturn { ResultMapper.ERROR_TO_EMPTY_RESULT(it)!! }
    }
}
