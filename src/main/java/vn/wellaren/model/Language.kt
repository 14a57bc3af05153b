/*
 * The languages the SDK supports, each tied to the Locale it uses.
 */
package vn.wellaren.model

import java.util.Locale

enum class Language(val locale: Locale) {
    VIETNAMESE(Locale("vi", "VN")),
    ENGLISH(Locale.ENGLISH)
}
