package app.payment.result

/**
 * The link a supported app opens the payment with, keyed by the app's code.
 */
data class AppLinkResult(val appLink: Pair<String, String>)
