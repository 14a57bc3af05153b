/*
 * Turns dialog events into streams of voucher actions for the presenter's store, reading the
 * current VoucherState from presenter.store and calling the interactor's repository or
 * presenter.verify. Loading the list first emits a PersistAction built from the passed wrapper,
 * then the fetched vouchers or an error action, and runs only while the state has no finish.
 * Verification and fee calculation read that finish and throw when it is missing. Failures of
 * network calls become error or idle actions, so the merged streams stay subscribed.
 */
package voucher

import vn.wellaren.paymentsdk.data.model.VouchersResponse
import vn.wellaren.core.util.RxUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import payment.R
import voucher2.VoucherAction
import voucher2.DetailState
import state.VoucherListErrorAction
import state.VoucherListLoadedAction
import voucher2.NavigateToDetailScreen
import voucher2.PersistAction
import state.VoucherSimpleAction
import voucher2.VoucherState
import voucher2.VoucherVerifyErrorAction
import vn.wellaren.core.ext.orZero
import vn.wellaren.model.WellarenException
import vn.wellaren.paymentsdk.WellarenPaymentSDK
import vn.wellaren.paymentsdk.data.model.ListVoucherWrapper
import vn.wellaren.paymentsdk.data.model.PaymentFeeRequest
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.TokenizationInfo
import vn.wellaren.paymentsdk.data.model.VerifyVoucherResponse
import vn.wellaren.paymentsdk.data.model.VoucherInfo
import vn.wellaren.paymentsdk.data.model.VouchersRequest

internal class VoucherEffectHandler(private val presenter: VoucherPresenter2) {

    // User Action --------------------------------------------------------------------------------

    fun stateWhenEnableClick(clicked: Boolean) = presenter.store.state as VoucherState

    /**
     * Only a detail screen can apply; from any other state the click yields Idle. A null detail
     * voucher gives a null code, which counts as unchanged when no voucher is selected either.
     */
    fun requestVerify(state: VoucherState): Observable<VoucherAction> {
        if (state !is DetailState) return Observable.just(VoucherSimpleAction.Idle)
        val detailVoucher = state.detailVoucher
        val detailCode = detailVoucher?.code
        // The voucher shown in detail is already the applied one
        if (state.selectedVoucher == detailCode) return Observable.just(VoucherSimpleAction.Unchanged)
        return presenter.verify(voucher = detailVoucher)
    }

    fun navigateToDetailScreen(voucher: VoucherInfo): Observable<VoucherAction> {
        // startWith puts NavigateToDetailScreen ahead of the detail load, so the screen switches
        // before detail results arrive.
        return presenter.interactor.loadVoucherDetail(voucher).startWith(NavigateToDetailScreen(voucher))
    }

    fun calculateFee(response: VerifyVoucherResponse): Observable<VoucherAction> {
        // requireNotNull throws IllegalArgumentException when the state holds no finish, so this
        // must only run after the store has one.
        val finish = requireNotNull((presenter.store.state as VoucherState).finish)
        val method = finish.method
        val isPaymentInstallment = method is PaymentMethod.Installment
        val cardInfo = finish.cardInfo
        // Installment fees are priced by the full card number; other methods send only the card
        // prefix.
        val cardInfoNum = if (isPaymentInstallment) {
            cardInfo.cardNumber
        } else {
            cardInfo.cardPrefix
        }
        val bankCode = cardInfo.bankCode
        val paymentType = method.type
        val cashAmount = finish.preOrderResponse.cashAmount
        // For example, a cash amount of 500000 with a first verified discount of 50000 gives
        // 450000; with no verify info the discount is zero and the full cash amount is used.
        val discount = response.verifyVoucherInfo?.firstOrNull()?.amount
        // Fee is calculated on the amount left after the voucher discount
        val amount = cashAmount - discount.orZero()
        val paymentOption = presenter.paymentOption
        val itemCode = paymentOption.itemCode
        // installmentPeriod stays null unless the stored bank fee carries installment fee info.
        val installmentPeriod = finish.bankFee.installmentFeeInfo?.installmentPeriod
        val cardType = cardInfo.cardType
        val cardCode = cardInfo.cardCode
        val transactionType = paymentOption.transactionType.value
        val shopId = paymentOption.shopId
        val request = PaymentFeeRequest(
            bankCode, cardType, amount, itemCode, cardInfoNum, installmentPeriod,
            cardCode, paymentType, transactionType, shopId, orderResponse = finish.preOrderResponse
        )
        // Success becomes FeeUpdatedAction with the first returned fee; any error becomes Idle
        // instead of ending the stream.
        return presenter.interactor.paymentRepo.calculateFee(request)
            .map<VoucherAction> { BankFeeMapper.MAP_FEES(it) }
            .onErrorReturn { BankFeeMapper.MAP_ERROR(it) }
            .toObservable()
    }

    fun useVoucherCode(code: String): Observable<VoucherAction> {
        // An empty code fails locally with a message resource and sends no verify request.
        if (code.isEmpty()) {
            val msgResId = R.string.msg_promotion_apply_without_value
            return Observable.just(VoucherVerifyErrorAction(WellarenException(messageId = msgResId)))
        }
        return presenter.verify(code = code)
    }

    fun reloadVoucherDetail(voucher: VoucherInfo): Observable<VoucherAction> {
        // Unlike navigateToDetailScreen, no navigation action is emitted, only the detail load
        // results.
        return presenter.interactor.loadVoucherDetail(voucher)
    }

    // Show List ----------------------------------------------------------------------------------

    fun filterLoadingListState(listVoucher: ListVoucherWrapper): Boolean {
        // Lets the initial list through only while the store has no finish; the wrapper argument
        // is not read.
        return (presenter.store.state as VoucherState).finish == null
    }

    fun loadingListToPersist(listVoucher: ListVoucherWrapper): Observable<VoucherAction> {
        val interactor = presenter.interactor
        val finish = listVoucher.finish
        val authCode = WellarenPaymentSDK.instance.getAuthToken(finish.method)
        val paymentType = finish.method.type
        val cardInfo = finish.cardInfo
        val bankCode = cardInfo.bankCode
        val txnAmount = finish.preOrderResponse.cashAmount
        val payerPhoneNumber = finish.contactInfo.phone
        val cardNumber = cardInfo.cardNumber
        val paymentOption = interactor.paymentOption
        val platformShopId = paymentOption.shopId
        val userId = paymentOption.userId
        val merchantId = WellarenPaymentSDK.instance.wellarenMerchant.merchantId
        val paymentTokenization = finish.tokenizationInfo
        val tokenizationInfo = TokenizationInfo.create(
            authToken = authCode, paymentTokenId = paymentTokenization.paymentTokenId,
            userId = userId, merchantId = merchantId, tokenType = paymentTokenization.tokenType
        )
        val tokenizationInfoEx = paymentTokenization.tokenizationInfoEx
        val request = VouchersRequest(
            paymentType, bankCode, txnAmount, payerPhoneNumber, cardNumber, platformShopId,
            tokenizationInfo, tokenizationInfoEx
        )
        val repository = interactor.paymentRepo
        repository.prepareServices(request)
        val single = repository.apiService.getVouchers(request).compose(RxUtils.applySingleIoTransformer<VouchersResponse>())
        // The loaded action pairs the wrapper's own vouchers with the fetched response, and errors
        // become VoucherListErrorAction. startWith puts the PersistAction before either, so the
        // reducer sees the payment data first.
        return single.map<VoucherAction> { VoucherListLoadedAction(listVoucher.vouchers, it) }
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { VoucherListErrorAction(it) }
            .toObservable()
            .compose(presenter.progress.applyObservableLoading())
            .startWith(persistData(listVoucher))
    }

    private fun persistData(listVoucher: ListVoucherWrapper): VoucherAction {
        val finish = listVoucher.finish
        val selectedVoucher = listVoucher.selectedVoucher
        // Only installment payments carry a bank to preselect
        val selectedBank = finish.method.let { method ->
            if (method !is PaymentMethod.Installment) return@let null
            // Null when the method has no banks or none matches the card's bank code; the first
            // match wins.
            method.banks?.firstOrNull { it.bankCode == finish.cardInfo.bankCode }
        }
        return PersistAction(finish, selectedBank, selectedVoucher)
    }

    // Select -------------------------------------------------------------------------------------

    fun voucherSelect(voucher: VoucherInfo): Observable<VoucherAction> {
        // A listed voucher is verified as an object, with no typed code.
        return presenter.verify(voucher = voucher)
    }
}
