/*
 * Gson model holding one translated name, used as the value type of
 * TenantPointSystem.translations.
 */
package com.brivevex.app.ui.feature.redeem.model

data class Translations(
    val name: String,
)
