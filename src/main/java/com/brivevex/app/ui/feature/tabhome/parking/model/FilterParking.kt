/*
 * Holds one filter choice: its shown text, its boolean value and a selection flag that can change.
 */
package com.brivevex.app.ui.feature.tabhome.parking.model

data class FilterParking(
    var isSelect: Boolean,
    val value: Boolean,
    val text: String
)
