package app.payment.callbacks

import android.graphics.BitmapFactory
import android.util.Base64
import payment.verify.PaymentVerifyInteractor
import io.reactivex.Observable
import io.reactivex.Single
import app.di.PromotionBankMarker
import app.di.TransferComponent
import app.payment.interactor.PayTransferInteractor
import common.Helpers
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.PromotionSetting
import vn.wellaren.paymentsdk.data.model.SupportedApp
import payment.flow.PaymentProcessFragment
import payment.verify2.QrBitmapCreated
import qrcode.QrCodeRenderer
import vn.wellaren.paymentsdk.data.model.AuthTransDataType
import payment.method.holder.BanksMethodHolder
import vn.wellaren.paymentsdk.data.model.Bank
import flow.FinishPaymentInfo
import app.payment.state.NoVoucherResult
import app.payment.state.VouchersUpdatedAction
import io.reactivex.android.schedulers.AndroidSchedulers
import vn.wellaren.core.util.RxUtils
import vn.wellaren.paymentsdk.WellarenPaymentSDK
import vn.wellaren.paymentsdk.data.model.TokenizationInfo
import vn.wellaren.paymentsdk.data.model.VouchersRequest
import vn.wellaren.paymentsdk.data.model.VouchersResponse

/**
 * One-argument steps that carry two values of their caller; kind selects the step and the types
 * of first and second.
 */
class PaymentFlowLambda(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // A tapped bank of a bank-list row: the screen gets the row's method and the bank.
            18 -> {
                val holder = second as BanksMethodHolder
                (first as PaymentProcessFragment).selectBankSubject.onNext(Pair(holder.paymentMethod, value as Bank))
                Unit
            }
            // The auth data of the verification dialog becomes its QR code: decoded from base 64,
            // or drawn from the text by the interactor's renderer.
            20 -> {
                val data = value as String
                val bitmap = if (first === AuthTransDataType.QR_FROM_BASE_64_DECODE) {
                    val bytes = Base64.decode(data, Base64.DEFAULT)
                    BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                } else {
                    ((second as PaymentVerifyInteractor).qrCodeRenderer as QrCodeRenderer).createQrCode(data)
                }
                Observable.just(QrBitmapCreated(bitmap))
            }
            // The promotion step of a method's bank list (second: the promotion setting): the banks
            // that the promotion covers are marked.
            17 -> {
                val promotion = second as PromotionSetting?
                PromotionBankMarker(
                    Helpers.promotionMethodCodes(promotion),
                    first as PaymentMethod,
                    Single.just(value as Any),
                    Helpers.promotionBankCodes(promotion),
                    Helpers.promotionCardCodes(promotion)
                )(value)
            }
            // The logo of the supported app at this index (first: the apps, second: the bank
            // transfer's interactor); an app whose logo fails to load is left out.
            19 -> {
                val app = (first as List<SupportedApp>)[value as Int]
                val component = (second as PayTransferInteractor).component as TransferComponent
                component.getImageService()!!.loadImage(app.logo).onErrorResumeNext(Observable.empty())
            }
            // The confirm screen's start (first: its presenter, second: the finish info): the
            // vouchers the order can take, asked as the voucher sheet asks them; a failed request
            // leaves the screen without vouchers.
            1 -> {
                val presenter = first as CheckoutPresenter
                val finish = second as FinishPaymentInfo
                val option = presenter.paymentOption
                val token = finish.tokenizationInfo
                val request = VouchersRequest(
                    finish.method.type, finish.cardInfo.bankCode, finish.preOrderResponse.cashAmount,
                    finish.contactInfo.phone, finish.cardInfo.cardNumber, option.shopId,
                    TokenizationInfo.create(
                        authToken = WellarenPaymentSDK.instance.getAuthToken(finish.method),
                        paymentTokenId = token.paymentTokenId, userId = option.userId,
                        merchantId = WellarenPaymentSDK.instance.wellarenMerchant.merchantId, tokenType = token.tokenType
                    ),
                    token.tokenizationInfoEx
                )
                val client = WellarenPaymentSDK.coreComponent.paymentClient!!
                client.prepareServices(request)
                client.apiService.getVouchers(request).compose(RxUtils.applySingleIoTransformer<VouchersResponse>())
                    .map<Any> { VouchersUpdatedAction(it.vouchers.orEmpty()) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorReturn { NoVoucherResult }
            }
            else -> throw UnsupportedOperationException("PaymentFlowLambda kind $kind")
        }
    }
}
