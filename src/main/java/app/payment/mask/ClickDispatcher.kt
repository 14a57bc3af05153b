/*
 * A single click listener that runs one of several click behaviours, chosen by the integer action,
 * with target and argument cast to the types that action expects. A tab click sends the chosen tab
 * to the tab listener's emitter, then moves the adapter's highlight. A payment method click pushes
 * the row position into the fragment's method subject. Bank and token clicks hand the bound item
 * to the adapter's callback. Passing the wrong types for an action throws ClassCastException, and
 * an unknown action throws IllegalStateException.
 */
package app.payment.mask

import android.view.View
import app.ui.text.HeightAnimation
import app.ui.text.TabEmitter
import com.brivevex.app.databinding.DialogSubmitInfoBinding
import com.brivevex.app.ui.base.dialog.SubmitInfoDialog
import com.brivevex.app.ui.feature.s0101_login.view.LoginActivity
import payment.flow.PaymentProcessFragment
import wellaren.paymentsdk.result.PaymentResultFragment
import flow.PaymentResult
import payment.select.PaymentMethodAdapter
import payment.select.PaymentMethodViewHolder
import payment.method.holder.MethodClickListener
import payment.method.holder.PaymentMethodHolder
import payment.method.holder.BankAdapter
import payment.method.holder.BankViewHolder
import payment.method.holder.TokenViewHolder
import payment.method.holder.TokenAdapter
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

    override fun onClick(view: View) {
        when (action) {
            // The tab is read at the holder's current adapter position, and the listener hears
            // about it before the adapter's selection moves.
            0x00 -> {
                val adapter = target as TabAdapter
                val holder = argument as TabViewHolder
                val selected = adapter.tabs[holder.adapterPosition]
                val listener = adapter.listener
                if (listener != null) {
                    val emitter = (listener as TabEmitter).emitter
                    // A disposed emitter no longer has a subscriber, so the tab is not sent, but
                    // the highlight below still moves.
                    if (!emitter.isDisposed) {
                        emitter.onNext(selected)
                    }
                }
                adapter.selectedIndex = holder.adapterPosition
                // Rebinding every row is what clears the old tab's divider and shows the new one,
                // since each bind compares its row with selectedIndex.
                adapter.notifyDataSetChanged()
            }
            // The login screen's handler receives the dialog along with the clicked view.
            0x06 -> LoginActivity.onSendOtpFailedDialogClick(
                target as LoginActivity,
                argument as androidx.appcompat.app.AlertDialog,
                view
            )
            0x13 -> SubmitInfoDialog.onSelectMallClick(
                target as SubmitInfoDialog,
                argument as String,
                view
            )
            0x14 -> SubmitInfoDialog.onSubmitClick(
                target as SubmitInfoDialog,
                argument as DialogSubmitInfoBinding,
                view
            )
            0x16 -> {
                val listener = target as MethodClickListener
                val holder = argument as PaymentMethodHolder
                // Fails if the holder was never bound to a payment method
                holder.paymentMethod
                // The position is pushed to the fragment's method subject. This cast throws unless
                // the listener is a PaymentProcessFragment.
                val position = holder.adapterPosition
                (listener as PaymentProcessFragment).selectMethodSubject.onNext(position)
            }
            0x17 -> {
                val adapter = target as BankAdapter
                val holder = argument as BankViewHolder
                val position = holder.adapterPosition
                // The position is checked against the list before indexing, so with 3 banks a
                // position of -1 or 3 gives null and no callback fires.
                val bank = if (adapter.banks.isNotEmpty() && position >= 0 && position < adapter.banks.size) {
                    adapter.banks[position]
                } else {
                    null
                }
                // The holder's position is read again here and must still be inside the list.
                if (bank != null && holder.adapterPosition < adapter.banks.size) {
                    val listener = adapter.onBankClick
                    // Each bank entry is a Pair whose first element is taken as the Bank; an unset
                    // onBankClick makes the click do nothing.
                    listener?.invoke((bank as kotlin.Pair<*, *>).first as vn.wellaren.paymentsdk.data.model.Bank)
                }
            }
            0x18 -> {
                // Here the order is reversed from the bank case, with the holder passed as target
                // and the adapter as argument.
                val holder = target as TokenViewHolder
                val adapter = argument as TokenAdapter
                val token = holder.token
                // A holder with no token bound ignores the click.
                if (token != null) {
                    adapter.onTokenClick.invoke(token)
                }
            }
            // The other actions call handlers that exist nowhere (the screens' static click bridges,
            // the selection sheet's row animations and listeners), so their lines cannot compile;
            // nothing in the project builds a dispatcher for them.
            else -> throw IllegalStateException("no click handler for action $action")
        }
    }
}
