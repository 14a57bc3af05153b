/*
 * Holds one tenant record read by Gson: snake_case JSON keys map to camelCase fields, and names
 * come through the translations map.
 */
package com.brivevex.app.ui.feature.redeem.tenant

import com.google.gson.annotations.SerializedName

data class TenantPointSystem(
    val id: String,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("evoucher_tenant_en_id") val tenantEnID: Int?,
    @SerializedName("evoucher_tenant_vi_id") val tenantViId: Int?,

    val translations: Map<String, Translations>
)
