package validation

import vn.wellaren.paymentsdk.data.model.CardSetting

/**
 * Rules of a card number against the bank's card setting.
 */
object CardRules {

    /**
     * True when [cardNumber] starts with one of the setting's barred prefixes (BanNumber, comma
     * separated): a card of this bank that the form does not take.
     */
    @JvmStatic
    fun isValidCardName(cardNumber: String, setting: CardSetting?): Boolean =
        (setting?.banNumber ?: "").split(",").map { it.trim() }
            .any { it.isNotEmpty() && cardNumber.startsWith(it) }
}
