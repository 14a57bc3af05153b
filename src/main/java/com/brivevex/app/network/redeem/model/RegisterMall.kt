/*
 * Mall with its localized name, taken from the JSON key name.
 */
package com.brivevex.app.network.redeem.model

import com.google.gson.annotations.SerializedName

data class RegisterMall(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val templateLocalize: TemplateLocalize,
)
