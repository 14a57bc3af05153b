/*
 * Result naming the chosen bank and its input fields; a null isValid leaves the support flag
 * unchanged.
 */
package app.payment.state2

import android.graphics.Bitmap
import vn.wellaren.paymentsdk.data.model.Bank
import vn.wellaren.paymentsdk.data.model.InputCardField
import vn.wellaren.paymentsdk.data.model.Period

class BankSelected(
    val bank: Pair<Bank, Bitmap?>?, val inputFields: List<InputCardField>,
    val isValid: Boolean?, val period: Period?
) : ExpiryResult()
