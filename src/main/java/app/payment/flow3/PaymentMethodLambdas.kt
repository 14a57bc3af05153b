package app.payment.flow3

import android.graphics.Bitmap
import vn.wellaren.core.ext.asOptional

/**
 * Stateless one-argument steps of the payment method screen that ResultMapper hands its items to.
 */
internal object PaymentMethodLambdas {
    /** A loaded logo of a token or supported app, wrapped as the bank logos are (BankBitmapMapper). */
    val toBitmapOptional: (Any?) -> Any? = { (it as Bitmap).asOptional() }

    /** A logo that failed to load becomes an empty value, so the row shows no logo. */
    val toEmptyOptional: (Any?) -> Any? = { null.asOptional() }
}
