/*
 * Turns voucher work into Rx streams of VoucherAction. Banner loading runs on the io scheduler and
 * delivers on the main thread. Verify responses are mapped into actions, and the loader itself is
 * passed to ResponseMapper.
 */
package voucher

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import payment.PaymentClient
import app.card.validation.ResultMapper
import validation.RxMapperWrapper
import vn.wellaren.core.service.ImageService
import vn.wellaren.paymentsdk.data.model.PaymentOption
import vn.wellaren.paymentsdk.data.model.Bank
import vn.wellaren.paymentsdk.data.model.VerifyVoucherRequest
import vn.wellaren.paymentsdk.data.model.VerifyVoucherResponse
import app.handler.ResponseMapper
import vn.wellaren.paymentsdk.data.model.VoucherInfo
import voucher2.VoucherAction

class VoucherBannerLoader(
    val paymentRepo: PaymentClient,
    val imageService: ImageService,
    val paymentOption: PaymentOption
) {

    /**
     * A PublishSubject replays nothing, so only subscribers that are present when a response is
     * pushed receive it.
     */
    @JvmField
    val bannerSubject: PublishSubject<VerifyVoucherResponse> = PublishSubject.create()

    fun loadBanner(voucher: VoucherInfo): Observable<VoucherAction> {
        // A null bannerUrl requests the empty string, and ErrorMapper kind 1 turns a failed load
        // into an action instead of ending the stream with an error.
        return imageService.loadImage(voucher.bannerUrl.orEmpty())
            .subscribeOn(Schedulers.io())
            .map<VoucherAction>(
                RxMapperWrapper(ResultMapper(voucher, 3), 25)
            )
            .onErrorReturn(ErrorMapper(1))
            .observeOn(AndroidSchedulers.mainThread())
    }

    /** A verified voucher response, on which the sheet asks for the fee with the voucher. */
    val bankFeeSubject: PublishSubject<VerifyVoucherResponse>
        get() = bannerSubject

    /**
     * Voucher detail loads the same banner stream.
     */
    fun loadVoucherDetail(voucher: VoucherInfo): Observable<VoucherAction> = loadBanner(voucher)

    /** The verify answer as an action; the verified response also goes out on [bankFeeSubject]. */
    fun mapVerifyResponse(request: VerifyVoucherRequest, installmentBank: Bank?, response: Any?): VoucherAction =
        ResponseMapper(request, this, installmentBank, 4)(response) as VoucherAction
}
