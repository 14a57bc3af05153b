package vn.wellaren.core.widget

import java.text.ParseException

/**
 * Formats text through a mask, as Swing's MaskFormatter does: '#' a digit, 'U' a letter made
 * upper case, 'L' a letter made lower case, '?' a letter, 'A' a letter or digit, 'H' a hex digit,
 * '*' anything, '\'' quotes the next character; every other mask character is a literal.
 * Positions the value does not reach take the custom placeholder's character at that position,
 * else the placeholder character.
 */
class MaskFormatter(
    private val mask: String,
    private val customPlaceholder: String = ""
) {
    var valueContainsLiteralCharacters: Boolean = true
    var placeholderCharacter: Char = ' '

    private class Slot(val kind: Char, val literal: Boolean)

    private val slots: List<Slot> = mutableListOf<Slot>().apply {
        var i = 0
        while (i < mask.length) {
            val c = mask[i]
            if (c == '\'' && i + 1 < mask.length) {
                add(Slot(mask[i + 1], true)); i += 2; continue
            }
            add(Slot(c, c !in "#UL?AH*"))
            i++
        }
    }

    private fun accept(kind: Char, c: Char): Char? = when (kind) {
        '#' -> c.takeIf { it.isDigit() }
        'U' -> c.takeIf { it.isLetter() }?.uppercaseChar()
        'L' -> c.takeIf { it.isLetter() }?.lowercaseChar()
        '?' -> c.takeIf { it.isLetter() }
        'A' -> c.takeIf { it.isLetterOrDigit() }
        'H' -> c.takeIf { it.isDigit() || it.lowercaseChar() in 'a'..'f' }
        else -> c
    }

    @Throws(ParseException::class)
    fun valueToString(value: Any?): String? {
        val text = value?.toString() ?: ""
        val out = StringBuilder()
        var index = 0
        slots.forEachIndexed { position, slot ->
            if (slot.literal) {
                if (valueContainsLiteralCharacters && index < text.length) {
                    if (text[index] != slot.kind) throw ParseException("Invalid character", index)
                    index++
                }
                out.append(slot.kind)
            } else if (index < text.length) {
                out.append(accept(slot.kind, text[index]) ?: throw ParseException("Invalid character", index))
                index++
            } else {
                out.append(customPlaceholder.getOrNull(position) ?: placeholderCharacter)
            }
        }
        if (index < text.length) throw ParseException("Value longer than the mask", index)
        return out.toString()
    }
}
