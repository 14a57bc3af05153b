/*
 * Presenter that wires one of two screens to intent streams and subscribes them to a state
 * consumer. With kind 0 the view must be both a PaymentAtStoreView and a PaymentAtStoreFragment,
 * otherwise a cast throws ClassCastException. With any other kind it must be a ResultScreen.
 */
package payment

import consumer.ViewStateConsumer
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import mapper.IntentMapper
import presentation.BasePresenter
import presentation.BaseView
import render.StateConsumer
import screen.ResultScreen
import store.PaymentAtStoreFragment
import transform.ResultMapper
import vn.wellaren.core.ext.clicks
import vn.wellaren.paymentsdk.databinding.ResultScreenBinding

/** Presenter for two screens: [kind] 0 binds the "payment at store" screen, any other value a [ResultScreen]. */
class PaymentPresenter(private val kind: Int) : BasePresenter() {

    override fun attachView(view: BaseView) {
        when (kind) {
            0 -> {
                val atStoreView = view as PaymentAtStoreView
                super.attachView(atStoreView)
                val fragment = atStoreView as PaymentAtStoreFragment
                // Debounce lets a click through only after 150 ms with no further clicks; taps at
                // 0 and 100 ms give one intent, at about 250 ms.
                val closeClicks = fragment.binding.btnClose.clicks()
                    .debounce(150L, TimeUnit.MILLISECONDS)
                    .map(IntentMapper(14))
                    .observeOn(AndroidSchedulers.mainThread())
                val findStoreClicks = fragment.binding.btnFindStore.clicks()
                    .debounce(150L, TimeUnit.MILLISECONDS)
                    .map(IntentMapper(15))
                    .observeOn(AndroidSchedulers.mainThread())
                // Both click streams are subscribed together to a consumer that renders into the
                // same view.
                subscribe(listOf(closeClicks, findStoreClicks), StateConsumer(atStoreView, 17))
            }
            else -> {
                val resultScreen = view as ResultScreen
                super.attachView(resultScreen)
                // The initial intent is mapped without debouncing, so it reaches the consumer as
                // soon as the screen emits it.
                val initial = resultScreen.initialIntent()
                    .map(ResultMapper(26))
                    .observeOn(AndroidSchedulers.mainThread())
                // The binding is cast to ResultScreenBinding to reach btnAction; any other binding
                // type throws ClassCastException.
                val actionClicks = (resultScreen.binding as ResultScreenBinding).btnAction.clicks()
                    .debounce(150L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(ResultMapper(27))
                    .observeOn(AndroidSchedulers.mainThread())
                subscribe(listOf(initial, actionClicks), ViewStateConsumer(resultScreen, 1))
            }
        }
    }
}
