package tasks

import app.card.validation.BankResultMapper
import app.card.validation.PaymentCardChecker
import app.card.validation.ProcessPresenter
import flow.PaymentInputInfo
import io.reactivex.Observable
import io.reactivex.Single
import vn.wellaren.paymentsdk.data.model.PaymentFeeRequest

/**
 * A step of the card presenter bound to the values it was built with, picked by kind. Kind 21
 * asks the fee of [arg] (a PaymentFeeRequest) once the recurring card is verified; kind 22 loads
 * the banks of [arg] (the PaymentInputInfo the form opened with) with their logos. No caller
 * builds the other kinds.
 */
class BoundFunction(private val kind: Int, private val owner: Any, private val arg: Any) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any = when (kind) {
        21 -> (owner as PaymentCardChecker).getPaymentFee(arg as PaymentFeeRequest)
        22 -> {
            val interactor = (owner as ProcessPresenter).interactor
            // concatMap keeps the method's order: the bins are cached by the bank's position.
            Observable.fromIterable((arg as PaymentInputInfo).method.banks)
                .concatMap { bank -> BankResultMapper(interactor, 0).invoke(bank) as Observable<*> }
                .toList()
                .map { banks -> BankResultMapper(interactor, 1).invoke(banks) }
        }
        else -> throw IllegalArgumentException("BoundFunction kind $kind")
    }
}
