package app.payment.callbacks

import io.reactivex.Observable
import kotlin.jvm.internal.Lambda
import mvi.ActionStoreFunction
import mvi.BasePresenter2
import app.di.TransferComponent
import app.payment.flow3.PaymentUseCase
import app.payment.interactor.PayTransferInteractor
import vn.wellaren.paymentsdk.data.model.PaymentToken
import app.payment.state3.PaymentErrorState
import app.payment.state3.PaymentMustFinishState
import vn.wellaren.paymentsdk.data.exception.MustFinishException
import vn.wellaren.paymentsdk.data.model.CreatePreOrderRequest

/**
 * One-argument steps of the SDK's presenters; kind selects the step and receiver is
 * the object it works on.
 */
class ActionHandler(val receiver: Any?, val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // Each view action is reported to the view and reduced into the presenter's store.
            12 -> {
                val presenter = receiver as BasePresenter2
                (value as Observable<Any>).concatMap(
                    ActionStoreFunction(
                        presenter.viewRef?.get() as? mvi.ActionHandler<Any?>,
                        presenter.store
                    ) as io.reactivex.functions.Function<Any, Observable<Any>>
                )
            }
            // The installment periods (receiver) with the fees the request or the card's cache
            // answered, one a period in order; a single fee stands for every period.
            14 -> {
                val fees = (value as List<*>).map { fee ->
                    fee as? vn.wellaren.paymentsdk.data.model.BankFee
                        ?: vn.wellaren.paymentsdk.data.model.BankFee(bankFee = fee as Double, feeTotal = fee)
                }
                app.payment.state2.PeriodsLoaded((receiver as List<*>?).orEmpty().mapIndexed { i, period ->
                    vn.wellaren.paymentsdk.data.model.PeriodWithFee((period as vn.wellaren.paymentsdk.data.model.PeriodWithFee).period, fees.getOrNull(i) ?: fees.firstOrNull())
                })
            }
            // A batch of saved tokens: their logos, loaded through the method screen's image
            // service and emitted as one list in the batch's order.
            20 -> Observable.fromIterable(value as List<*>)
                .concatMapEager { (receiver as PaymentUseCase).imageService.loadImage((it as PaymentToken).logoUrl) }
                .toList().toObservable()
            // The transfer screen's bank logo, loaded through its component's image service.
            22 -> ((receiver as PayTransferInteractor).component as TransferComponent).getImageService()!!.loadImage(value as String)
            // A failed QR pre-order: an error that must end the payment, or one of the payment
            // system the request was for.
            27 -> if (value is MustFinishException) PaymentMustFinishState(value)
                else PaymentErrorState((receiver as CreatePreOrderRequest).paymentSystemsInfo, value as Throwable)
            // The views of the presenters render each new state.
            else -> {
                (receiver as mvi.ActionHandler<Any?>).bindState(value)
                Unit
            }
        }
    }
}
