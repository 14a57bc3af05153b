/*
 * Content state holding only an optional payment result, which alone decides equality.
 */
package app.state

import flow.PaymentResult

class RenderState(
    val result: PaymentResult? = null
) : ContentState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is RenderState && result == other.result) return true;
        return false
    }

    /**
     * A constant false is mixed in after the result's hash, so equal results always give equal
     * hashes, matching equals.
     */
    override fun hashCode(): Int {
        var result1 = result?.hashCode() ?: 0
        result1 = 31 * result1 + false.hashCode()
        return result1
    }

    override fun toString(): String = "RenderState(result=$result, isSupportInvoice=false)"
}
