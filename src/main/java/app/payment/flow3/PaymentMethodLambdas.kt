package app.payment.flow3

import android.graphics.Bitmap
import vn.wellaren.core.ext.asOptional

/**
 * Stateless one-argument steps of the payment method screen that ResultMapper hands its items to.
 */
internal object PaymentMethodLambdas {
    /**
     * Kinds 0 to 5 map the subjects of the payment method screen, which the project does not hold
     * (PaymentMethodFragment), so no step is known for them.
     */
    private val unknown: (Any?) -> Any? = { throw IllegalStateException("no payment method step for $it") }
    val toInitialState = unknown
    val toLoadingState = unknown
    val toRefreshState = unknown
    val toErrorState = unknown
    val toEmptyState = unknown
    val toLoadedState = unknown

    /** A loaded logo of a token or supported app, wrapped as the bank logos are (BankBitmapMapper). */
    val toBitmapOptional: (Any?) -> Any? = { (it as Bitmap).asOptional() }

    /** A logo that failed to load becomes an empty value, so the row shows no logo. */
    val toEmptyOptional: (Any?) -> Any? = { null.asOptional() }
}
