/*
 * Loads the bank list for the token method and the user's saved payment tokens, then pairs the two
 * results. Both lookups start only when all of these hold: methods is non-empty, the option has a
 * user id, a method of type 4 exists, and the SDK returns a non-empty auth token for that method.
 * Otherwise the Single fails with InvalidParameterException.
 */
package vn.wellaren.paymentsdk

import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.security.InvalidParameterException
import vn.wellaren.paymentsdk.data.model.Bank
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.PaymentOption
import vn.wellaren.paymentsdk.data.model.PaymentToken

internal class MethodBanksZipper(private val option: PaymentOption) : (List<PaymentMethod>) -> Single<Pair<List<Bank>?, List<PaymentToken>>> {
    override fun invoke(methods: List<PaymentMethod>): Single<Pair<List<Bank>?, List<PaymentToken>>> {
        val userId = option.userId
        return if (methods.isNotEmpty() && userId.isNotEmpty()) {
            val tokenMethod = methods.find { it.type == 4 }

            val authToken = WellarenPaymentSDK.getInstance().getAuthToken(tokenMethod)

            if (tokenMethod != null && authToken != null && authToken.isNotEmpty()) {
                // The banks are requested with the option's item code, transaction type value and
                // bank code.
                val bankObservable = WellarenPaymentSDK.getInstance().getBanks(tokenMethod, option.itemCode, option.transactionType.value, option.bankCode)
                val tokenObservable = WellarenPaymentSDK.getInstance().getInteractor().requestToken(userId, authToken, methods)

                // zip emits one Pair only after both sources succeed, and an error from either
                // fails the whole result. The bank list inside the pair may be null.
                Single.zip(bankObservable,
                        tokenObservable,
                        BiFunction<List<Bank>?,
                                List<PaymentToken>, Pair<List<Bank>?, List<PaymentToken>>> { banks, tokens ->
                            Pair(banks, tokens)
                        })
            } else {
                Single.error(InvalidParameterException())
            }
        } else {
            Single.error(InvalidParameterException())
        }
    }
}
