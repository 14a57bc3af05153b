package app.payment.mask

import android.view.View
import androidx.swiperefreshlayout.widget.f_2
import app.ui.text.HeightAnimation
import app.ui.text.animateExpand
import app.ui.text.TabEmitter
import payment.flow.PaymentProcessFragment
import wellaren.paymentsdk.result.PaymentResultFragment
import flow.PaymentResult
import payment.select.PaymentMethodAdapter
import payment.select.PaymentMethodViewHolder
import payment.select.ViewAction
import payment.select.ClearSelectionAction
import payment.method.holder.MethodClickListener
import payment.method.holder.PaymentMethodHolder
import payment.method.holder.BankAdapter
import payment.method.holder.BankViewHolder
import payment.method.holder.TokenViewHolder
import payment.method.holder.TokenAdapter
import apps.AppItemAdapter
import apps.AppItemViewHolder
import vn.wellaren.core.ext.invisible
import vn.wellaren.core.ext.visible
import vn.wellaren.model.WellarenException
import vn.wellaren.paymentsdk.data.exception.EmptyAppListException
import vn.wellaren.paymentsdk.data.exception.EmptyBankListException
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.SelectPaymentMethodItem

/**
 * Shared click listener; [action] selects the handler, [target] and [argument] are its inputs.
 */
class ClickDispatcher(
    val action: Int,
    val target: Any?,
    val argument: Any?
) : View.OnClickListener {

    /**
     * Each branch casts target and argument to its own types, so a dispatcher built with a pair
     * that does not match its action throws ClassCastException on click, not when it is created.
     */
    override fun onClick(view: View) {
        when (action) {
            0x00 -> {
                val adapter = target as TabAdapter
                val holder = argument as TabViewHolder
                val selected = adapter.tabs[holder.adapterPosition]
                val listener = adapter.listener
                if (listener != null) {
                    val emitter = (listener as TabEmitter).emitter
                    // Clicks after the emitter is disposed still move the selection below; they
                    // just emit nothing.
                    if (!emitter.isDisposed) {
                        emitter.onNext(selected)
                    }
                }
                adapter.selectedIndex = holder.adapterPosition
                // Every row is rebound so the old tab drops its highlight;
                // TabAdapter.onBindViewHolder compares each row against selectedIndex.
                adapter.notifyDataSetChanged()
            }
            0x01 -> PaymentResultFragment.onFinishClicked(
                target as PaymentResultFragment,
                argument as PaymentResult,
                view
            )
            0x0d -> {
                val adapter = target as PaymentMethodAdapter
                val holder = argument as PaymentMethodViewHolder
                val position = holder.adapterPosition
                val method = adapter.paymentMethods[position]
                // These types open a nested list of banks, tokens or apps on tap. Any other method
                // is handled in the outer else branch further down.
                val isMethod = method is PaymentMethod.DomesticCard ||
                        method is PaymentMethod.InternationalCard ||
                        method is PaymentMethod.Recurring ||
                        method is PaymentMethod.Installment ||
                        method is PaymentMethod.Token ||
                        method is PaymentMethod.AppToApp
                if (isMethod) {
                    if (PaymentMethodViewHolder.hasSelectableOptions(method)) {
                        val selectedMethod = adapter.selectedMethod
                        val layout = holder.bankLayout
                        val collapse = holder.collapseIcon
                        val dropdown = holder.dropDownIcon
                        // The open row is tracked by adapter.selectedMethod. If nothing is open,
                        // this row opens. If this row is open, it closes. If another row is open,
                        // that row is closed first.
                        when {
                            selectedMethod == null -> {
                                layout.animateExpand()
                                dropdown.invisible()
                                collapse.visible()
                                // Recording the method here is what lets a second tap on the same
                                // row take the collapse case.
                                adapter.selectedMethod = adapter.paymentMethods[holder.adapterPosition]
                            }
                            selectedMethod == method -> {
                                val height = layout.measuredHeight
                                val anim = HeightAnimation(layout, height, 0)
                                // All three collapse animations in this branch run for 200 ms.
                                anim.duration = 200L
                                anim.setAnimationListener(f_2(null))
                                layout.startAnimation(anim)
                                dropdown.visible()
                                collapse.invisible()
                                adapter.selectedMethod = null
                            }
                            else -> {
                                val selectedHolder = holder.findSelectedHolder()
                                dropdown.invisible()
                                collapse.visible()
                                // If no open holder is found or it has no bank layout, no
                                // animation starts, but the icons have already been switched.
                                if (selectedHolder != null) {
                                    val selectedLayout = selectedHolder.bankLayout
                                    if (selectedLayout != null) {
                                        val action = ViewAction(holder, selectedHolder, adapter, 0)
                                        val height = selectedLayout.measuredHeight
                                        val anim = HeightAnimation(selectedLayout, height, 0)
                                        anim.duration = 200L
                                        anim.setAnimationListener(f_2(action))
                                        selectedLayout.startAnimation(anim)
                                    }
                                }
                            }
                        }
                    } else {
                        // A method of these types with nothing to choose from is reported through
                        // onChangeAction, not expanded. Card and token types report an empty bank
                        // list, and app-to-app reports an empty app list.
                        val exception = if (method is PaymentMethod.DomesticCard ||
                            method is PaymentMethod.Token ||
                            method is PaymentMethod.InternationalCard ||
                            method is PaymentMethod.Recurring ||
                            method is PaymentMethod.Installment
                        ) {
                            EmptyBankListException.INSTANCE
                        } else if (method is PaymentMethod.AppToApp) {
                            EmptyAppListException.INSTANCE
                        } else {
                            WellarenException()
                        }
                        adapter.onChangeAction.invoke(exception)
                    }
                } else {
                    // A method without nested options is selected straight away with an Empty
                    // item, but only when no other row is open.
                    if (adapter.selectedMethod == null) {
                        val pos = holder.adapterPosition
                        adapter.onSelectAction.invoke(Pair(pos, SelectPaymentMethodItem.Empty))
                    } else {
                        // If another row is open, nothing is selected here. That row is collapsed,
                        // and ClearSelectionAction is attached to its animation.
                        val selectedHolder = holder.findSelectedHolder()
                        if (selectedHolder != null) {
                            val selectedLayout = selectedHolder.bankLayout
                            if (selectedLayout != null) {
                                val action = ClearSelectionAction(selectedHolder, holder, adapter)
                                val height = selectedLayout.measuredHeight
                                val anim = HeightAnimation(selectedLayout, height, 0)
                                anim.duration = 200L
                                anim.setAnimationListener(f_2(action))
                                selectedLayout.startAnimation(anim)
                            }
                        }
                    }
                }
            }
            0x16 -> {
                val listener = target as MethodClickListener
                val holder = argument as PaymentMethodHolder
                // Fails if the holder was never bound to a payment method
                holder.paymentMethod
                // The position is pushed to the fragment's action subject. This cast throws unless
                // the listener is a PaymentProcessFragment.
                val position = holder.adapterPosition
                (listener as PaymentProcessFragment).actionSubject.onNext(position)
            }
            0x17 -> {
                val adapter = target as BankAdapter
                val holder = argument as BankViewHolder
                val position = holder.adapterPosition
                // The bank is looked up only for a position inside the list. Out-of-range or -1
                // positions give null, and the click is dropped.
                val bank = if (adapter.banks.isNotEmpty() && position >= 0 && position < adapter.banks.size) {
                    adapter.banks[position]
                } else {
                    null
                }
                // adapterPosition is read a second time here, so the list size is checked again
                // before the callback runs.
                if (bank != null && holder.adapterPosition < adapter.banks.size) {
                    val listener = adapter.onBankClick
                    listener?.invoke(bank)
                }
            }
            0x18 -> {
                val holder = target as TokenViewHolder
                val adapter = argument as TokenAdapter
                val token = holder.token
                // A holder without a bound token ignores the tap.
                if (token != null) {
                    adapter.onTokenClick.invoke(token)
                }
            }
            0x1c -> {
                val adapter = target as AppItemAdapter
                val item = argument as AppItemViewHolder
                // This passes the holder's item as it is, with no position check.
                adapter.onItemClick.invoke(item.item)
            }
            // The other actions took screens outside the payment SDK that R8 had merged in; nothing
            // in the project builds a dispatcher for them.
            else -> throw IllegalStateException("no click handler for action $action")
        }
    }
}
