package vn.wellaren.paymentsdk.data.model

/**
 * Hears whether a saved payment token was removed.
 */
fun interface TokenManagerListener {
    fun onRemoveSuccess()

    fun onRemoveFailed(error: Throwable) {}
}
