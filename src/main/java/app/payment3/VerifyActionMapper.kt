package app.payment3

import payment.verify2.QrCodeState
import payment.verify2.StateChanged
import payment.verifymodel.ShareQrCodeAction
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
     * Id 4 (the share clicks) ignores the argument. Ids 0 and 2 name results that exist nowhere
     * (no caller uses them), so they throw.
     * Id 3 builds a QrCodeState with an empty string and false. Ids 5 and above need a Long and keep only its low 32 bits.
     */
    override fun invoke(p1: Any): Any = when (id) {
        0    -> throw IllegalStateException("no verification step has kind 0")
        1    -> StateChanged(p1 as VerifyState)
        2    -> throw IllegalStateException("no verification step has kind 2")
        3    -> QrCodeState("", false)
        4    -> ShareQrCodeAction
        else -> (p1 as Long).toInt()
    }
}
