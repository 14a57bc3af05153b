package app.payment.state

import flow.FinishPaymentInfo
import mvi.ActionMarker
import vn.wellaren.paymentsdk.data.model.InputCardField
import vn.wellaren.paymentsdk.data.model.PromotionSetting

/**
 * The confirm screen's start: the finished payment info, the promotion settings and the card
 * fields the chosen token's bank asks for.
 */
internal data class SettingsLoadedState(
    val info: FinishPaymentInfo,
    val promotionSetting: PromotionSetting?,
    val cardSettings: List<InputCardField>?
) : PaymentAction(), ActionMarker {
    override val isTerminal: Boolean = true
}
