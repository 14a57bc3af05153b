/*
 * Turns each action into a new PaymentMethodViewState, mostly through copy. Actions that change
 * the selection look their method up with indexOf, which gives -1 for a method not in the list,
 * and selectedMethod then falls back to Unknown. Actions that change the list copy it before
 * editing it. imageArray, however, is changed in place and the same SparseArray is passed on, so
 * earlier snapshots see those edits too. BankFeesAction and a fixed set of other results clear the
 * selection and the pre-order, and any other unmatched action returns the state untouched.
 */
package app.state3

import android.util.SparseArray
import vn.wellaren.paymentsdk.data.model.PaymentMethod

class PaymentStateReducer : mvi.Reducer<Result, PaymentMethodViewState> {
    override fun reduce(action: Result, state: PaymentMethodViewState): PaymentMethodViewState {
        return when (action) {
            // Thêm: order, paymentMethods, imageArray
            is OrderLoadedAction -> {
                // A new order replaces the method list, so a fresh SparseArray drops the images
                // cached under the old method types.
                state.copy(
                    order = action.order,
                    paymentMethods = action.paymentMethods,
                    currentMethod = action.selectedIndex,
                    imageArray = SparseArray()
                )
            }

            is IntResult -> {
                // Keeps the pre-order only if the chosen index holds the method already selected;
                // for example, picking index 2 while 2 is current keeps it, and picking 3 clears
                // it. An index outside the list throws here.
                val response = if (state.selectedMethod == state.paymentMethods[action.value]) {
                    state.createPreOrderResponse
                } else null
                state.copy(
                    currentMethod = action.value,
                    createPreOrderResponse = response
                )
            }

            is BankSelectedAction -> state.copy(
                bank = action.bank,
                currentMethod = state.paymentMethods.indexOf(action.paymentMethod),
            )

            is TokenSelectedAction -> state.copy(
                currentMethod = state.paymentMethods.indexOf(action.paymentMethod)
            )

            is BanksAction -> {
                // Swaps the selected method for a copy built from action.banks; if no listed
                // method is selected, indexOf returns -1 and the write throws.
                val methods = state.paymentMethods.toMutableList()
                methods[methods.indexOf(state.selectedMethod)] =
                    methods[methods.indexOf(state.selectedMethod)].copy(action.banks)
                state.copy(
                    paymentMethods = methods,
                )
            }

            is QrSettingAction -> state.copy(
                qrSettingResponse = action.qrSettingResponse
            )

            is ItemList -> state.copy(
                imageArray = state.imageArray.apply {
                    // Writes into the current SparseArray and reuses it, storing the items under
                    // the selected method's type and replacing any earlier entry for that type.
                    put(
                        state.selectedMethod.type,
                        action.items
                    )
                }
            )

            is CreatePreOrderAction -> {
                // The token is set together with the response, so a null token here clears any
                // earlier token.
                state.copy(
                    createPreOrderResponse = action.response,
                    paymentToken = action.token
                )
            }

            is RemoveTokenAction -> {
                val method = state.selectedMethod
                val removed = action.paymentToken
                // Position of the removed token, read before removal; it is Int.MIN_VALUE only for
                // a method that is not a Token, and that case returns the state unchanged.
                val tokenIndex = (method as? PaymentMethod.Token)?.paymentTokens?.indexOf(removed) ?: Int.MIN_VALUE
                if (method is PaymentMethod.Token) {
                    // The list returned by removeToken decides whether the whole method disappears
                    // or only loses one token.
                    if (method.removeToken(removed).paymentTokens.isEmpty()) {
                        // Last token gone: drop the whole method and its images
                        val methods = state.paymentMethods.toMutableList()
                        methods.remove(method)
                        // Removing this method's images changes the shared SparseArray in place.
                        state.imageArray.remove(method.type)
                        state.copy(
                            currentMethod = PaymentMethod.Unknown().value,
                            paymentMethods = methods,
                            imageArray = state.imageArray
                        )
                    } else {
                        val methods = state.paymentMethods.toMutableList()
                        val methodIndex = methods.indexOf(method)
                        methods[methodIndex] =
                            (methods[methods.indexOf(method)] as PaymentMethod.Token).removeToken(removed)
                        val type = method.type
                        // Images run parallel to the tokens, so removing the one at tokenIndex
                        // keeps them aligned; for example, removing the second of three tokens
                        // drops image 1.
                        val images = state.imageArray.get(method.type).toMutableList()
                        images.removeAt(tokenIndex)
                        state.imageArray.put(type, images)
                        state.copy(
                            paymentMethods = methods,
                            imageArray = state.imageArray
                        )
                    }
                } else state
            }

            else -> if (action is BankFeesAction || action == AlwaysTrue.ALWAYS || action == Stage.ACTIVE ||
                action == Stage.PAUSED || action == Stage.FAILED || action == Stage.STOPPED ||
                action == Stage.STOPPING
            ) {
                // Resets the selection to the unknown method's value and discards the pre-order.
                state.copy(
                    currentMethod = PaymentMethod.Unknown().value,
                    createPreOrderResponse = null
                )
            } else state
        }
    }
}
