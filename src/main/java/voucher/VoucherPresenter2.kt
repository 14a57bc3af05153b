/*
 * Drives the voucher dialog through an action store created from the reducer and the initial
 * VoucherState. On attach it reads the voucher list wrapper from the dialog arguments. It maps
 * each view event, the interactor's bank fee stream and the one-shot list load to actions via
 * VoucherEffectHandler, then renders every emitted action on the view. verify builds a voucher
 * verification request from the stored finish and the payment option, and maps the response
 * through the interactor using the installment bank held in state.
 */
package voucher

import vn.wellaren.core.util.RxUtils
import androidx.core.os.BundleCompat
import mvi.BasePresenter2
import mvi.BaseCallback
import voucher.PaymentVoucherView
import payment.voucher.select.VoucherSelectDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import store.ActionStore
import voucher2.VoucherAction
import state.VoucherNavigateBackToListScreen
import voucher2.VoucherReducer
import voucher2.VoucherState
import voucher2.VoucherVerifyErrorAction
import vn.wellaren.core.ext.clicks
import vn.wellaren.core.service.ProgressService
import vn.wellaren.paymentsdk.WellarenPaymentSDK
import vn.wellaren.paymentsdk.data.model.ListVoucherWrapper
import vn.wellaren.paymentsdk.data.model.PaymentOption
import vn.wellaren.paymentsdk.data.model.PromotionType
import vn.wellaren.paymentsdk.data.model.TokenizationInfo
import vn.wellaren.paymentsdk.data.model.VerifyVoucherRequest
import vn.wellaren.paymentsdk.data.model.VoucherInfo
import java.util.concurrent.TimeUnit

internal class VoucherPresenter2(
    reducer: VoucherReducer,
    val interactor: VoucherBannerLoader,
    val paymentOption: PaymentOption,
    val progress: ProgressService
) : BasePresenter2() {

    init {
        store = ActionStore(reducer, VoucherState.initial)
    }

    override fun attachView(view: BaseCallback) {
        // Both casts throw unless the view is a PaymentVoucherView and also a VoucherSelectDialog.
        view as PaymentVoucherView
        super.attachView(view)
        view as VoucherSelectDialog
        // Throws IllegalArgumentException when the dialog has no arguments or no wrapper under
        // this key.
        val listVoucher = requireNotNull(
            view.arguments?.let {
                BundleCompat.getParcelable(it, "py_payment_list_voucher_wrapper", ListVoucherWrapper::class.java)
            }
        )
        val handler = VoucherEffectHandler(this)
        // Runs once per attach and is dropped by the filter when the state already has a finish.
        val listObservable = Observable.just(listVoucher)
            .filter(handler::filterLoadingListState)
            .flatMap(handler::loadingListToPersist)
        // Every source emits actions that are rendered in arrival order. The apply button keeps
        // only the first tap per second and verifies the current store state, ignoring the click
        // value. Refreshes use switchMap, so a new refresh drops the previous detail reload. Typed
        // codes, confirmations, apply taps and bank fee results are moved to the main thread after
        // their requests.
        val listSource = listOf(
            view.selectSubject.hide()
                .flatMap(handler::navigateToDetailScreen),
            view.backClicks()
                .map { VoucherNavigateBackToListScreen },
            listObservable,
            view.applyClicks()
                .flatMap { handler.useVoucherCode(it as String) }
                .observeOn(AndroidSchedulers.mainThread()),
            view.confirmSubject.hide()
                .flatMap(handler::voucherSelect)
                .observeOn(AndroidSchedulers.mainThread()),
            view.binding.layoutVoucherDetail.btnVoucherDetailApply.clicks()
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .map(handler::stateWhenEnableClick)
                .flatMap(handler::requestVerify)
                .observeOn(AndroidSchedulers.mainThread()),
            interactor.bankFeeSubject.hide()
                .flatMap(handler::calculateFee)
                .observeOn(AndroidSchedulers.mainThread()),
            view.refreshSubject.hide()
                .switchMap(handler::reloadVoucherDetail)
        )

        // The list is cast unchecked to Observable<Any> so every action, whatever its source, goes
        // to render.
        subscribeAll(listSource as List<Observable<Any>>) { view.render(it) }
    }

    // Verifies either a typed voucher code or a listed voucher against the current payment
    fun verify(code: String? = null, voucher: VoucherInfo? = null): Observable<VoucherAction> {
        // Required properties
        val finish = (store.state as VoucherState).finish!!
        // finish comes from the stored state and must be set, otherwise the preceding !! throws
        // NullPointerException.
        val method = finish.method
        val authCode = WellarenPaymentSDK.instance.getAuthToken(method)
        // Promotion type is always CONFIRM_PAGE for requests made here.
        val promotionType = PromotionType.CONFIRM_PAGE
        val paymentType = method.type
        val cardInfo = finish.cardInfo
        val bankCode = cardInfo.bankCode
        val txnAmount = finish.preOrderResponse.cashAmount
        val payerPhoneNumber = finish.contactInfo.phone
        // Unlike fee calculation, verification always sends the full card number.
        val cardInfoNum = cardInfo.cardNumber
        val platformShopId = paymentOption.shopId
        val userId = paymentOption.userId
        val merchantId = WellarenPaymentSDK.instance.wellarenMerchant.merchantId
        val paymentTokenization = finish.tokenizationInfo

        // Created instance
        val tokenizationInfo = TokenizationInfo.create(
            authToken = authCode, paymentTokenId = paymentTokenization.paymentTokenId,
            userId = userId, merchantId = merchantId, tokenType = paymentTokenization.tokenType
        )
        val tokenizationInfoEx = paymentTokenization.tokenizationInfoEx
        // A listed voucher is sent as a one-element list; a typed code leaves the list null.
        val listVoucher = if (voucher != null) listOf(voucher) else null
        val request = VerifyVoucherRequest(
            promotionType = promotionType, voucherCode = code, paymentMethod = paymentType,
            bankCode = bankCode, orderCash = txnAmount, phone = payerPhoneNumber,
            cardNo = cardInfoNum, shopId = platformShopId,
            tokenInfo = tokenizationInfo, tokenizationInfoEx = tokenizationInfoEx,
            vouchers = listVoucher
        )

        // The installment bank is read when the request is built, not when the response arrives.
        val installmentBank = (store.state as VoucherState).installmentBank
        val repository = interactor.paymentRepo
        repository.prepareServices(request)
        // Errors become VoucherVerifyErrorAction so the calling stream keeps running, and the
        // progress service wraps the call with its loading.
        return repository.apiService.verifyVoucher(request).compose(RxUtils.applySingleIoTransformer())
            .map<VoucherAction> { interactor.mapVerifyResponse(request, installmentBank, it) }
            .onErrorReturn { VoucherVerifyErrorAction(it) }
            .toObservable()
            .compose(progress.applyObservableLoading())
    }
}
