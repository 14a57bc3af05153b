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
import vn.wellaren.paymentsdk.data.model.VoucherInfo
import voucher2.VoucherAction

class VoucherBannerLoader(
    val paymentRepo: PaymentClient,
    val imageService: ImageService,
    val paymentOption: PaymentOption
) {

    @JvmField
    val bannerSubject: PublishSubject<Any> = PublishSubject.create()

    /**
     * A null bannerUrl is requested as an empty string. Loading and mapping run on the io
     * scheduler, errors become actions through ErrorMapper(1), and results arrive on the main
     * thread.
     */
    fun loadBanner(voucher: VoucherInfo): Observable<VoucherAction> {
        return imageService.loadImage(voucher.bannerUrl.orEmpty())
            .subscribeOn(Schedulers.io())
            .map(
                RxMapperWrapper(ResultMapper(voucher, 3), 25)
            )
            .onErrorReturn(ErrorMapper(1))
            .observeOn(AndroidSchedulers.mainThread())
    }
}
