/*
 * Gson model of a point-system tenant, holding its image URL, its tenant ids per language and its
 * names keyed by string in translations.
 */
package com.brivevex.app.ui.feature.redeem.model

import com.google.gson.annotations.SerializedName

data class TenantPointSystem(
    val id: String,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("evoucher_tenant_en_id")
    val tenantEnID: Int?,
    @SerializedName("evoucher_tenant_vi_id")
    val tenantViId: Int?,
    val translations: Map<String, Translations>,
    )
