/*
 * Turns screen actions into the next payment-selection state, moving between a browsing state
 * (PaymentMethodShowing) and a committed one (ItemSelected). Loading methods builds a fresh
 * browsing state. Picking an item or dismissing commits a selection through selectItem, which
 * finds the item's position inside the chosen method and records the previous indices. Refresh
 * turns a committed state back into a browsing one. Removing a saved token edits the token
 * method's list and repairs the selected indices.
 */
package app.payment.flow2

import mvi.Reducer
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.SelectPaymentMethodItem
import vn.wellaren.paymentsdk.data.model.findPaymentMethod

class PaymentMethodReducer : Reducer<Any, Any> {

    /**
     * Builds the committed state from a browsing state. The payload gives the method index and
     * item, or the current ones are used when it is null. The old methodIndex and itemIndex become
     * preMethodIndex and preItemIndex. An ItemSelected state is returned unchanged, so picking
     * again after committing has no effect until Refresh.
     */
    private fun selectItem(state: PaymentState, payload: Pair<Int, SelectPaymentMethodItem>?): ItemSelected {
        return when (state) {
            is PaymentMethodShowing -> {
                val methodIndex = payload?.first ?: state.methodIndex
                val item = payload?.second ?: state.item
                // The method index must point into paymentMethods. The item index is the position
                // of the item's value in the list that matches the method's kind. It is -1 when
                // the item is of another kind, is missing from that list, or the method is of any
                // other kind, and the item is stored anyway. Example: banks [a, b], picking
                // ItemBank(b) at method 1 from method 0, item 2 gives methodIndex 1, itemIndex 1,
                // preMethodIndex 0, preItemIndex 2.
                when (val method = state.paymentMethods[methodIndex]) {
                    is PaymentMethod.Token -> {
                        val paymentToken = item as? SelectPaymentMethodItem.ItemToken
                        ItemSelected(state.paymentMethods, state.order, methodIndex, when (paymentToken) {
                            null -> -1
                            else -> method.paymentTokens.indexOf(paymentToken.token)
                        }, state.methodIndex, state.itemIndex, item)
                    }

                    is PaymentMethod.AppToApp -> {
                        val supportedApp = item as? SelectPaymentMethodItem.ItemApp
                        ItemSelected(state.paymentMethods, state.order, methodIndex, when (supportedApp) {
                            null -> -1
                            else -> method.supportedApps.indexOf(supportedApp.app)
                        }, state.methodIndex, state.itemIndex, item)
                    }

                    is PaymentMethod.DomesticCard,
                    is PaymentMethod.InternationalCard,
                    is PaymentMethod.Recurring,
                    is PaymentMethod.Installment -> {
                        val bank = item as? SelectPaymentMethodItem.ItemBank
                        ItemSelected(state.paymentMethods, state.order, methodIndex, when (bank) {
                            null -> -1
                            else -> method.banks.indexOf(bank.bank)
                        }, state.methodIndex, state.itemIndex, item)
                    }

                    else -> ItemSelected(state.paymentMethods, state.order, methodIndex, -1, state.methodIndex, state.itemIndex, item)
                }
            }

            is ItemSelected -> state
        }
    }

    /**
     * Anything other than a PaymentMethodScreenAction and a PaymentState fails these casts with
     * ClassCastException.
     */
    override fun reduce(action: Any, currentState: Any): Any {
        action as PaymentMethodScreenAction
        currentState as PaymentState
        // Refresh rebuilds a browsing state from a committed one with the same method, item index
        // and item. Its preMethodIndex and preItemIndex fall back to the default -1. A browsing
        // state passes through unchanged.
        return when (action) {
            is MethodsLoaded -> {
                val methods = action.wrapper.first.filterNot { it is PaymentMethod.Unknown }
                val order = action.wrapper.second
                // Unknown methods are dropped. Index 0 is preselected only when exactly one method
                // remains, counted after filtering; otherwise -1 means none.
                PaymentMethodShowing(methods, order, when (methods.size) {
                    1 -> 0
                    else -> -1
                })
            }

            is NoOp -> currentState

            is Refresh -> when (currentState) {
                is PaymentMethodShowing -> currentState
                is ItemSelected -> PaymentMethodShowing(currentState.paymentMethods, currentState.order, currentState.methodIndex, currentState.itemIndex, item = currentState.item)
            }

            is ItemPicked -> selectItem(currentState, action.pair)

            is RemoveToken -> when (currentState) {
                is PaymentMethodShowing -> {
                    val tokens = currentState.paymentMethods
                    // The token method is looked up with findPaymentMethod(4) and used only if it
                    // is a PaymentMethod.Token; otherwise the state is returned unchanged.
                    val tokenPicker = tokens.findPaymentMethod(4) as? PaymentMethod.Token
                    val item2 = currentState.item as? SelectPaymentMethodItem.ItemToken
                    val _count = item2?.token
                    val _count_for_remove = action.token
                    // True when the current selection is exactly the token being removed; that
                    // selection is then cleared to Empty.
                    val isSelectingRemovedItem = _count == _count_for_remove
                    when (tokenPicker) {
                        null -> currentState
                        else -> {
                            // Both positions come from the token list before removal, so they show
                            // whether the removed token sat ahead of the selected one; selectCount
                            // is -1 when no token is selected.
                            val newCount = tokenPicker.paymentTokens.indexOf(action.token)
                            val selectCount = if (_count == null) -1 else tokenPicker.paymentTokens.indexOf(_count)
                            val pickerPosition = tokens.indexOf(tokenPicker)
                            // If no tokens would remain, the token method stays in the list without
                            // the token, and a selection in it is reset.
                            val withoutToken = tokenPicker.removeToken(action.token)
                            when (withoutToken.paymentTokens.isEmpty()) {
                                // Indices are reset only when the token method is itself the
                                // selected method; a selection in another method keeps its
                                // indices.
                                true -> currentState.copy(
                                    paymentMethods = tokens.toMutableList().apply { this[pickerPosition] = withoutToken },
                                    methodIndex = if (currentState.methodIndex == pickerPosition) -1 else currentState.methodIndex,
                                    itemIndex = if (currentState.methodIndex == pickerPosition) -1 else currentState.itemIndex,
                                    item = if (isSelectingRemovedItem) SelectPaymentMethodItem.Empty else currentState.item,
                                )
                                else -> {
                                    // The rebuilt list leaves out Unknown methods, and the token
                                    // method is replaced at its position in that filtered list by
                                    // a copy without the removed token.
                                    val newMethods = tokens.filterNot { it is PaymentMethod.Unknown }.toMutableList().apply {
                                        this[this.indexOf(tokenPicker)] = (this[this.indexOf(tokenPicker)] as PaymentMethod.Token).removeToken(action.token)
                                    }

                                    val item = if (isSelectingRemovedItem) SelectPaymentMethodItem.Empty else currentState.item
                                    // Removing a token ahead of the selected one shifts the
                                    // selection down one slot: with tokens [A, B, C] and C
                                    // selected at 2, removing A (newCount 0 < 2) gives itemIndex
                                    // 1. Removing the selected token gives -1. A selection outside
                                    // the token list keeps its index, because selectCount is -1.
                                    val countItem = if (isSelectingRemovedItem) -1 else when (newCount < selectCount) {
                                        true -> currentState.itemIndex - 1
                                        else -> currentState.itemIndex
                                    }

                                    // methodIndex and the previous indices are carried over
                                    // unchanged here.
                                    currentState.copy(paymentMethods = newMethods, itemIndex = countItem, item = item)
                                }
                            }
                        }
                    }
                }

                is ItemSelected -> currentState
            }

            // Dismiss commits the current browsing selection with no payload, so selectItem reuses
            // methodIndex and item from the state.
            Dismiss -> selectItem(currentState, null)

            // These signals return the state as it is.
            Signal.Select,
            Signal.Cancel,
            Signal.Confirm -> currentState
        }
    }
}
