package app.dispatch

import bridge.FunctionCalls
import filters.FilterFunctions
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Predicate
import vn.wellaren.paymentsdk.data.model.Bank
import vn.wellaren.paymentsdk.data.model.PaymentToken
import vn.wellaren.paymentsdk.data.model.TokenWrapper

/**
 * Stateless callback whose behaviour is chosen by [kind]: a filter (kinds 6 and 7) and the token
 * and bank pairing (kind 12) of the payment streams. R8 had merged player, analytics, extractor
 * and activity-result callbacks into this class too; nothing in the project builds it for them.
 */
class MultiCallback(val kind: Int) : Predicate<Any>, BiFunction<Any, Any, Any> {

    override fun test(p1: Any): Boolean {
        // Kind 6 uses the primary filter and all other kinds the secondary one; the value is
        // passed as both arguments.
        return if (kind == 6){
            FunctionCalls.call(FilterFunctions.primaryFilter, p1,p1) as Boolean
        } else {
            FunctionCalls.call(FilterFunctions.secondaryFilter, p1,p1) as Boolean
        }
    }

    override fun apply(p1: Any, t: Any): Any {
        var lstBankAnBin: List<String> = (p1 as MutableList<Bank>).map { p1 -> p1.bankCode }
        // Only tokens whose bank code appears among the banks' codes are kept.
        var listCard = (t as MutableList<PaymentToken>).filter {it.bankCode in lstBankAnBin }
        // Duplicates are dropped by equality, keeping first-occurrence order.
        listCard = listCard.distinct()
        // Null code, number and id become empty strings, while logoUrl is passed through
        // unchanged.
        return listCard.map { TokenWrapper(it.bankCode ?: "",it.bankNumber ?: "",it.paymentTokenId ?: "",it.logoUrl) }
    }

}
