/*
 * Looks up the caller's saved payment tokens and, when the chosen token is found, continues into a
 * token payment through PaymentTokenSelector. It needs a method of type 4 and either a user id or
 * an auth token. Otherwise the Single fails with InvalidParameterException.
 */
package vn.wellaren.paymentsdk

import io.reactivex.Single
import java.security.InvalidParameterException
import vn.wellaren.model.Order
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.PaymentOption
import vn.wellaren.paymentsdk.data.model.TokenWrapper

internal class AuthTokenLoader(private val order: Order,
                               private val option: PaymentOption,
                               private val wrapper: TokenWrapper) : (List<PaymentMethod>) -> Single<*> {

    override fun invoke(methods: List<PaymentMethod>): Single<*> {
        val userId = option.userId
        val tokenMethod = methods.find { it.type == 4 }

        val authToken = WellarenPaymentSDK.getInstance().getAuthToken(tokenMethod) ?: ""

        // Unlike MethodBanksZipper, either userId or authToken is enough here. A null auth token
        // is treated as empty, so with no user id and no token the call errors.
        return if (tokenMethod != null && (userId.isNotEmpty()
                        || authToken.isNotEmpty())) {
            WellarenPaymentSDK.getInstance().getInteractor().requestToken(userId, authToken, methods)
                    .flatMap(PaymentTokenSelector(methods, option, wrapper, order, authToken)::invoke)
        } else {
            Single.error<Any>(InvalidParameterException())
        }
    }
}
