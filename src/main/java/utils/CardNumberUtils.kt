package utils

object CardNumberUtils {
    /**
     * Keeps the first six and the last four digits and stars the rest, as card receipts do:
     * "4111111111111111" gives "411111******1111". Numbers of ten digits or fewer stay as they are.
     */
    @JvmStatic
    fun maskCardNumber(cardNumber: String): String {
        val digits = cardNumber.filterNot { it == ' ' }
        if (digits.length <= 10) return digits
        return digits.take(6) + "*".repeat(digits.length - 10) + digits.takeLast(4)
    }
}
