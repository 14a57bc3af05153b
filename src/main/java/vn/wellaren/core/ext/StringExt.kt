/*
 * String helpers that check a name's characters and underline a standalone symbol in display text.
 */
package vn.wellaren.core.ext

import android.text.SpannableString
import android.text.style.UnderlineSpan

/**
 * Null and empty strings count as valid; otherwise every character must be a letter or a space.
 */
fun String?.isValidName(): Boolean = this?.toCharArray()?.all { it.isLetter() || it == ' ' } ?: true

// Underlines the symbol wherever it stands alone, separated by spaces, in the trimmed text.
fun String?.underlineUnit(symbol: String = "đ"): CharSequence {
    val indexes = mutableListOf<Int>()
    val trimmed = (this ?: "").trim()
    trimmed.run {
        var index = 0
        while (index < length) {
            // index already points past the match: in "10 đ" it becomes 4, equal to length, so
            // with a space at 2 the span covers position 3.
            val character = this[index++]
            if (character.toString() == symbol) {
                if (this.length == 1) {
                    indexes.add(0)
                } else when (index) {
                    1 -> if (this[index] == ' ') indexes.add(index - 1)
                    this.length -> if (this[index - 2] == ' ') indexes.add(index - 1)
                    else -> if (this[index - 2] == ' ' && this[index] == ' ') indexes.add(index - 1)
                }
            }
        }
    }
    return SpannableString(trimmed).also {
        indexes.forEach { index ->
            it.setSpan(UnderlineSpan(), index, index + 1, 0)
        }
    }
}
