/*
 * Maps one input value to another, with the mapping chosen by an integer kind fixed at
 * construction, so one Function1 class can serve as many different steps in reactive chains. Kinds
 * 0 to 8 and 21 wrap a Boolean in a state object, and kinds 9 to 18 read the Boolean back out of
 * such a state. The remaining kinds adjust an expiry date, strip spaces from a card number, test a
 * bank logo URL or wrap a fee list. The argument is cast without checks, so passing the wrong type
 * for a kind throws.
 */
package app.card.validation

import app.payment.StringIds
import app.payment.card.BankFeesResult
import app.payment.card.CheckedState
import app.payment.card.ProcessCancelState
import app.payment.card.ProcessCompleteState
import app.payment.card.ProcessErrorState
import app.payment.card.ProcessFailureState
import app.payment.card.ProcessRetryState
import app.payment.card.ProcessSuccessState
import app.payment.card.UncheckedState
import vn.wellaren.paymentsdk.data.model.Bank
import vn.wellaren.paymentsdk.data.model.BankFee
import java.util.Calendar
import java.util.Date

class CardInputRule(private val kind: Int) : Function1<Any?, Any?> {

    companion object {
        /**
         * There is one shared instance for each kind from 0 through 21, and the class holds
         * nothing but its kind, so these instances can be reused by any chain.
         */
        @JvmField val rule0 = CardInputRule(0)
        @JvmField val rule1 = CardInputRule(1)
        @JvmField val rule2 = CardInputRule(2)
        @JvmField val rule3 = CardInputRule(3)
        @JvmField val rule4 = CardInputRule(4)
        @JvmField val rule5 = CardInputRule(5)
        @JvmField val rule6 = CardInputRule(6)
        @JvmField val rule7 = CardInputRule(7)
        @JvmField val rule8 = CardInputRule(8)
        @JvmField val rule9 = CardInputRule(9)
        @JvmField val rule10 = CardInputRule(10)
        @JvmField val rule11 = CardInputRule(11)
        @JvmField val rule12 = CardInputRule(12)
        @JvmField val rule13 = CardInputRule(13)
        @JvmField val rule14 = CardInputRule(14)
        @JvmField val rule15 = CardInputRule(15)
        @JvmField val rule16 = CardInputRule(16)
        @JvmField val rule17 = CardInputRule(17)
        @JvmField val rule18 = CardInputRule(18)
        @JvmField val rule19 = CardInputRule(19)
        @JvmField val rule20 = CardInputRule(20)
        @JvmField val rule21 = CardInputRule(21)
    }

    override fun invoke(p1: Any?): Any? {
        // Any kind outside 0 to 20, not only 21, falls through to the final branch and builds a
        // ProcessFailureState.
        when (kind) {
            0 -> {
                val value = p1 as Boolean
                return ProcessCompleteState(value = value)
            }
            1 -> {
                val expiryDate = p1 as Date
                val selectedDate = Calendar.getInstance().apply {
                    time = expiryDate
                }
                val presentDate = Calendar.getInstance()
                // An expiry in the current month counts until the end of that month
                return if (selectedDate[Calendar.MONTH] + 1 == presentDate[Calendar.MONTH] + 1 &&
                    selectedDate[Calendar.YEAR] == presentDate[Calendar.YEAR]
                ) {
                    // Returns the current moment moved to the last day of this month, keeping
                    // today's time of day: an expiry of 1 March seen on 15 March becomes 31 March.
                    // Any other month or year returns the input Date unchanged.
                    presentDate.apply {
                        this[Calendar.DAY_OF_MONTH] = getActualMaximum(Calendar.DAY_OF_MONTH)
                    }.time
                } else expiryDate
            }
            2 -> {
                val isValid = p1 as Boolean
                // An error message id is attached only when the check failed, and -1 marks that
                // there is no message to show.
                val errorString: Int = if (!isValid) {
                    StringIds.text_error_expiry_date_less_than_present
                } else {
                    -1
                }
                return ProcessErrorState(
                    value = isValid,
                    errorString = errorString
                )
            }
            3 -> {
                val value = p1 as Boolean
                return ProcessSuccessState(value = value)
            }
            4 -> {
                val isValid = p1 as Boolean
                // Same pattern as kind 2, but for the issue date and carried in a
                // ProcessCancelState.
                val errorString: Int = if (!isValid) {
                    StringIds.text_error_issue_date_greater_than_present
                } else {
                    -1
                }
                return ProcessCancelState(
                    value = isValid,
                    errorString = errorString
                )
            }
            5 -> {
                val value = p1 as Boolean
                return ProcessRetryState(value = value)
            }
            6 -> {
                val cardNumber = p1 as String
                // Removes every space, then trim drops any other surrounding whitespace, so "4111
                // 1111 1111 1111" becomes a 16-character string.
                return cardNumber.replace(" ", "").trim().toString()
            }
            7 -> {
                val value = p1 as Boolean
                return CheckedState(value = value)
            }
            8 -> {
                val value = p1 as Boolean
                return UncheckedState(value = value)
            }
            9 -> {
                // Kinds 9 to 18 return the Boolean carried by the state class named in the cast.
                // The pairs 9 and 14, 10 and 15, 11 and 16, and 13 and 17 do the same work.
                val value = p1 as ProcessRetryState
                return value.value
            }
            10 -> {
                val value = p1 as ProcessCompleteState
                return value.value
            }
            11 -> {
                val value = (p1 as ProcessSuccessState).value
                return value
            }
            12 -> {
                val value = p1 as ProcessCancelState
                return value.value
            }
            13 -> {
                val value = p1 as ProcessErrorState
                return value.value
            }
            14 -> {
                val value = p1 as ProcessRetryState
                return value.value
            }
            15 -> {
                val value = p1 as ProcessCompleteState
                return value.value
            }
            16 -> {
                val value = p1 as ProcessSuccessState
                return value.value
            }
            17 -> {
                val value = p1 as ProcessErrorState
                return value.value
            }
            18 -> {
                val value = p1 as ProcessFailureState
                return value.value
            }
            19 -> {
                val bank = p1 as Bank
                // True only when the bank has a non-empty logo URL.
                return bank.logoUrl.isNotEmpty()
            }
            20 -> {
                val bankFees = p1 as List<*>
                // Each element is cast to BankFee, so a list holding any other type throws while
                // mapping instead of producing a result.
                return BankFeesResult(bankFees = bankFees.map { it as BankFee })
            }
            else -> {
                val checked = p1 as Boolean
                return ProcessFailureState(value = checked)
            }
        }
    }
}
