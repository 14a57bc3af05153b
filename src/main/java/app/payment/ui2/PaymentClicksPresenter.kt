package app.payment.ui2

import atstore.ShowFinishAction
import atstore.ShowStoreMapAction
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import mvi.BaseCallback
import mvi.BasePresenter2
import paymentdetails.PayAtStoreFragment
import vn.wellaren.core.ext.clicks

/**
 * Presenter of the pay-at-store screen: its close and find-store buttons become the actions the
 * screen handles. A tap counts once no other came within 150 ms, so a double tap acts once.
 */
class PaymentClicksPresenter : BasePresenter2() {

    override fun attachView(view: BaseCallback) {
        super.attachView(view)
        val fragment = view as PayAtStoreFragment
        val closeClicks = fragment.binding.btnClose.clicks()
            .debounce(150L, TimeUnit.MILLISECONDS)
            .map<Any> { ShowFinishAction }
            .observeOn(AndroidSchedulers.mainThread())
        val findStoreClicks = fragment.binding.btnFindStore.clicks()
            .debounce(150L, TimeUnit.MILLISECONDS)
            .map<Any> { ShowStoreMapAction }
            .observeOn(AndroidSchedulers.mainThread())
        subscribeAll(listOf<Observable<Any>>(closeClicks, findStoreClicks)) { }
    }
}
