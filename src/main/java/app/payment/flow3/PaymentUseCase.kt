package app.payment.flow3

import app.storage.PaymentPreferences
import payment.PaymentClient
import vn.wellaren.core.service.ImageService
import vn.wellaren.paymentsdk.data.model.Bank
import vn.wellaren.paymentsdk.data.model.PaymentOption
import vn.wellaren.paymentsdk.data.model.PaymentToken

class PaymentUseCase(
    val paymentRepository: PaymentClient,
    val paymentOption: PaymentOption,
    val paymentPreferences: PaymentPreferences,
    val imageService: ImageService
) {

    // A card is internal when its number starts with one of the comma-separated
    // identification numbers of an internal card setting of an internal bank.
    fun isInternalCard(token: PaymentToken, bank: Bank?): Boolean {
        return if (bank?.isInternal == true) {
            // A missing card number is treated as an empty string.
            val bankNumber = token.bankNumber.orEmpty()
            // The first setting with a matching prefix decides, so a later matching internal
            // setting is ignored.
            val cardSetting = bank.cardSettings.orEmpty()
                .firstOrNull { cardSetting ->
                    cardSetting.identificationNumber.orEmpty().split(",")
                        .any { it.isNotEmpty() && bankNumber.startsWith(it, false) }
                }
            // No matching setting and a non-internal setting both give false.
            cardSetting?.isInternal == true
        }
        else {
            false
        }
    }
}
