/*
 * Holds one text in Vietnamese (vi) and English (en).
 */
package com.brivevex.app.network.redeem.model

data class TemplateLocalize(
    var vi: String,
    var en: String
)
