/*
 * Wraps a single name string, the value type of the tenant translations map.
 */
package com.brivevex.app.ui.feature.redeem.tenant

data class Translations(
    val name: String
)
