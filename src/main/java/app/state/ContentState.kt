package app.state

/**
 * The invoice part of the payment result screen.
 */
abstract class ContentState {
    /** Nothing to show. */
    object Empty : ContentState()

    /** The order has no invoice. */
    object NoInvoice : ContentState()

    companion object {
        @JvmField
        val empty: ContentState = Empty

        @JvmField
        val noInvoice: ContentState = NoInvoice
    }
}
