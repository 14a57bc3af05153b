/*
 * Runs one bank-terms action picked by the type code: type 0 either emits true on the fragment's
 * verify subject or opens the bank's terms link in a browser; any other type unticks the terms
 * checkbox when the state shows no agreement.
 */
package app.payment.callbacks

import android.content.Intent
import android.net.Uri
import app.payment.confirm.PaymentConfirmFragment
import app.payment.state.PaymentConfirmViewState

class BankTermsAction (private val state: PaymentConfirmViewState, private val view: PaymentConfirmFragment, private val type: Int) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                if (state.isBankFeeRegistered)
                    view.verifySubject.onNext(true)
                else if (state.hasBankTCLink)
                    // Nothing opens if the finish info, its bank or the link is null, even when
                    // hasBankTCLink is true.
                    state.finish?.bank?.bankTCLink?.let {
                        view.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
                    }
            }
            else -> {
                if (!state.isAgreeWithBankTerm)
                    view.binding.termsRow.checkBox.isChecked = false
            }
        }
    }

}
