package validation

import java.text.Normalizer

/**
 * Checks of the card form: the card number's Luhn check digit, and the holder name written the
 * way the card carries it (no accents).
 */
object CardNumberValidator {

    /** True when the digits of [cardNumber] (spaces ignored) pass the Luhn check. */
    @JvmStatic
    fun isValid(cardNumber: String): Boolean = isValidLuhn(cardNumber)

    @JvmStatic
    fun isValidLuhn(cardNumber: String): Boolean {
        val digits = cardNumber.replace(" ", "")
        if (digits.isEmpty() || !digits.all { it.isDigit() }) return false
        var sum = 0
        digits.reversed().forEachIndexed { index, c ->
            var d = c - '0'
            if (index % 2 == 1) {
                d *= 2
                if (d > 9) d -= 9
            }
            sum += d
        }
        return sum % 10 == 0
    }

    /** Drops the accents of [text] ("NGUYỄN ĐỨC" gives "NGUYEN DUC"). */
    @JvmStatic
    fun removeAccents(text: String): String =
        Normalizer.normalize(text, Normalizer.Form.NFD)
            .replace(Regex("\\p{InCombiningDiacriticalMarks}+"), "")
            .replace('đ', 'd').replace('Đ', 'D')

    @JvmStatic
    fun normalizeText(text: String): String = removeAccents(text)
}
