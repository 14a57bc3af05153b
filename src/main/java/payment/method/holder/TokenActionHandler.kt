/*
 * Handles touches on a saved payment token. Mode 0 pushes the holder's method and the token to
 * selectTokenSubject, and any other mode asks for confirmation before it pushes the token to
 * removeTokenSubject. Both paths cast the listener to PaymentProcessFragment.
 */
package payment.method.holder

import app.payment.StringIds
import androidx.fragment.app.Fragment
import payment.flow.PaymentProcessFragment
import vn.wellaren.core.R
import vn.wellaren.core.widget.WellarenAlertDialog
import vn.wellaren.paymentsdk.data.model.PaymentToken

internal class TokenActionHandler(private val listener: MethodClickListener, private val holder: TokenMethodHolder, val mode: Int) :
  (PaymentToken) -> Unit {
  override fun invoke(paymentToken: PaymentToken) {
    // Read before the mode check, so both modes need the holder to have been bound.
    val paymentMethod = holder.paymentMethod
    when(mode){
      0->{
        holder.adapterPosition
        (listener as PaymentProcessFragment).selectTokenSubject.onNext(Pair(paymentMethod, paymentToken))
      }
      else->{
        holder.adapterPosition
        // The cast throws ClassCastException unless the listener is a PaymentProcessFragment.
        val fragment: Fragment = listener as PaymentProcessFragment
        WellarenAlertDialog.Builder(
          fragment.activity!!
        )
          .setTitle(StringIds.text_payment_sdk_title)
          .setMessage(StringIds.text_token_confirm_remove)
          .setConfirmMode(true)
          .setPositiveButtonTitle(StringIds.py_text_button_agree)
          .setPositiveButtonListener { (fragment as PaymentProcessFragment).removeTokenSubject.onNext(paymentToken) }
          .setNegativeButtonTitle(R.string.py_text_close)
          .create()
          .show()
      }
    }

  }
}
