package vn.wellaren.model

/**
 * Turns the host app's order object into the SDK's Order.
 */
interface OrderConverter {
    fun <T : Any?> convert(source: T): Order
}
