package payment.select

import app.payment.flow.PaymentPresenter
import app.payment.flow2.RemoveToken
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import mvi.BasePresenter2
import select.SelectMethodInteractor
import vn.wellaren.paymentsdk.WellarenPaymentSDK
import vn.wellaren.paymentsdk.data.model.RemovePaymentTokenRequest

/**
 * The select-method dialog's step for a saved card the user asks to remove (changeSubject): the
 * payment server removes it, then the removal goes on to the dialog's reducer and screen. A failed
 * removal leaves the card in the list.
 */
class TokenRemover(private val presenter: BasePresenter2) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val removal = value as RemoveToken
        val interactor = (presenter as PaymentPresenter).helper as SelectMethodInteractor
        val userId = interactor.paymentOption?.userId
        val request = RemovePaymentTokenRequest(
            WellarenPaymentSDK.getCoreComponent().getTokenManager()!!.loadToken(userId ?: ""),
            removal.token.paymentTokenId,
            userId
        )
        val client = interactor.paymentClient!!
        client.prepareServices(request)
        return client.apiService.removePaymentToken(request).toObservable()
            .map<Any> { removal }
            .onErrorResumeNext(Observable.empty())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
