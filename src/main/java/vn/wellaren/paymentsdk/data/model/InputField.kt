/*
 * Gives each card or contact input field a bit flag and decodes a mask into those fields.
 */
package vn.wellaren.paymentsdk.data.model

enum class InputField(private val value: Int) {
    CARD_NUMBER(0x1),
    CARD_ISSUANCE_DATE(0x4),
    CARD_EXPIRATION_DATE(0x8),
    CARD_HOLDER_NAME(0x10),
    CARD_CVV(0x20),
    PHONE_NO(0x80),
    EMAIL(0x100);

    companion object {

        /**
         * Returns the fields whose bit is set, in declaration order. For example, 0x29 yields
         * CARD_NUMBER, CARD_EXPIRATION_DATE and CARD_CVV, and unlisted bits are ignored.
         */
        fun get(mask: Int): List<InputField> {
            val inputFields = mutableListOf<InputField>()

            values().forEach {
                if((it.value and mask) == it.value) {
                    inputFields.add(it)
                }
            }

            return inputFields
        }
    }

    fun isCreditCard(mask: Int): Boolean {
        // -1 has every bit set, so it is excluded before the CVV bit test.
        return if (mask == -1) {
            false
        } else {
            (mask and CARD_CVV.value) == CARD_CVV.value
        }
    }
}
