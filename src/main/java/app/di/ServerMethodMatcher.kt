/*
 * Accepts a server method when any listed method shares its value and it is not Unknown; an empty
 * list accepts none.
 */
package app.di

import vn.wellaren.paymentsdk.data.model.PaymentMethod

class ServerMethodMatcher(
    val methods: List<PaymentMethod>
) : (PaymentMethod) -> Boolean {
    override fun invoke(methodFromServer: PaymentMethod): Boolean {
        for (method in methods) {
            if (method.value == methodFromServer.value && methodFromServer != PaymentMethod.Unknown()) {
                return true
            }
        }
        return false
    }
}
