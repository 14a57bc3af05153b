/*
 * Builds an OrderLoadedAction from the banks available for the selected token payment method. Only
 * tokens whose bank code appears among those banks are kept, and each kept token is given its
 * matching Bank and an internal-card flag from tokenMapper.
 */
package app.payment.flow3

import app.payment.parcel.OrderList
import app.state3.OrderLoadedAction
import vn.wellaren.paymentsdk.data.model.Bank
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.PaymentToken

class BankTokenFilterLambda(
    val selectedToken: PaymentMethod.Token,
    val orderState: OrderList,
    val tokenMapper: PaymentUseCase,
) : (List<Bank>) -> OrderLoadedAction {
    override fun invoke(banks: List<Bank>): OrderLoadedAction {
        val bankCodes = banks.map { it.bankCode }
        val newTokens = selectedToken.paymentTokens.filter { bankCodes.contains(it.bankCode) }
        val newItems = orderState.items.toMutableList().apply { remove(selectedToken) }
        return if (newTokens.isEmpty()) {
            // When no token survives, the whole method is dropped from the items. The selection is
            // 0 only if exactly one item remains, otherwise -1; for example, three items become
            // two, which gives -1.
            OrderLoadedAction(
                orderState.order,
                newItems,
                if (newItems.size == 1) 0 else -1
            )
        } else {
            orderState.items.toMutableList().let {
                val index = it.indexOf(selectedToken)
                it[index] = selectedToken.copy(
                    banks = banks,
                    paymentTokens = newTokens
                        .map { ptk ->
                            ptk.copy(
                                bank = banks.firstOrNull { b -> b.bankCode == ptk.bankCode },
                                isInternal = tokenMapper.isInternalCard(
                                    ptk,
                                    banks.firstOrNull { b -> b.bankCode == ptk.bankCode }
                                )
                            )
                        }
                )
                // The index is read from the unmodified items because the copy may no longer equal
                // selectedToken.
                OrderLoadedAction(orderState.order, it, orderState.items.indexOf(selectedToken))
            }
        }
    }
}
