/*
 * Turns a bank logo load result into a value chosen by variant. Bitmaps become a pair with the
 * bank, or an optional bitmap, and are greyed when the bank fails either installment amount check.
 * Failures become the bank paired with a null bitmap.
 */
package payment.installment

import android.graphics.Bitmap
import kotlin.jvm.internal.Lambda
import vn.wellaren.core.ext.asOptional
import vn.wellaren.core.ext.toGrayscale
import vn.wellaren.paymentsdk.data.model.Bank

class BankBitmapMapper(val bank: Bank, val variant: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (variant) {
        0 -> {
            val bitmap = p1 as Bitmap
            // Banks outside the installment amount range get a grayscale logo
            if (bank.validMinAmountInstallment && bank.validMaxAmountInstallment) {
                Pair(bank, bitmap)
            } else {
                Pair(bank, bitmap.toGrayscale())
            }
        }
        1 -> {
            p1 as Throwable
            Pair<Bank, Bitmap?>(bank, null)
        }
        2 -> {
            val bitmap = p1 as Bitmap
            (if (!bank.validMinAmountInstallment || !bank.validMaxAmountInstallment) {
                bitmap.toGrayscale()
            } else {
                bitmap
            }).asOptional()
        }
        // Variant 3 skips the amount check and keeps the original bitmap.
        3 -> Pair(bank, p1 as Bitmap)
        else -> {
            p1 as Throwable
            Pair<Bank, Bitmap?>(bank, null)
        }
    }
}
