/*
 * Turns a pair of bit masks into the list of card input fields to show, marking each field as
 * required or optional.
 */
package vn.wellaren.paymentsdk.data.model

class InputCardField(
    val inputField: InputField,
    val isRequired: Boolean = true
) {

    companion object {
        /**
         * Fields come only from mask. For example, mask 0x21 with otherMask 0x1 gives CARD_NUMBER
         * as required and CARD_CVV as optional.
         */
        fun get(mask: Int, otherMask: Int): List<InputCardField> {

            val masked = InputField.get(mask)
            val innerMasks = InputField.get(otherMask)

            // A field is required when it also appears in the second mask
            val filters = mutableListOf<InputCardField>()
            masked.map { outerMask ->
                val innerMask = innerMasks.find { innerMask ->
                    return@find innerMask.ordinal == outerMask.ordinal
                }

                filters.add(InputCardField(outerMask, innerMask != null))
            }

            return filters
        }
    }
}
