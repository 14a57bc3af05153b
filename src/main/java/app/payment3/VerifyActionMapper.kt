package app.payment3

import payment.verify2.CardState
import payment.verify2.QrCodeState
import payment.verify2.StateChanged
import payment.verify2.VerifyFinished
import payment.verify2.VerifyStarted
import payment.verify2.VerifyState

class VerifyActionMapper(val id: Int) : (Any) -> Any {
    companion object {
        @JvmField val onBoolean      = VerifyActionMapper(0)
        @JvmField val onSubmit       = VerifyActionMapper(1)
        @JvmField val onFailure      = VerifyActionMapper(2)
        @JvmField val onCancel       = VerifyActionMapper(3)
        @JvmField val onRetry        = VerifyActionMapper(4)
        @JvmField val onClose        = VerifyActionMapper(5)
    }

    /**
     * Ids 0, 2 and 4 ignore the argument. Id 3 builds a QrCodeState with an empty string and
     * false. Ids 5 and above need a Long and keep only its low 32 bits.
     */
    override fun invoke(p1: Any): Any = when (id) {
        0    -> CardState
        1    -> StateChanged(p1 as VerifyState)
        2    -> VerifyStarted
        3    -> QrCodeState("", false)
        4    -> VerifyFinished
        else -> (p1 as Long).toInt()
    }
}
