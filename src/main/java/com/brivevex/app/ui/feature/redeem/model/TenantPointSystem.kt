package com.brivevex.app.ui.feature.redeem.model

import ef.c_2

/**
 * imageUrl and both tenant ids may be null. translations values are never null.
 */
data class TenantPointSystem(
    val id: String,
    @c_2("image_url")
    val imageUrl: String?,
    @c_2("evoucher_tenant_en_id")
    val tenantEnID: Int?,
    @c_2("evoucher_tenant_vi_id")
    val tenantViId: Int?,
    val translations: Map<String, Translations>,
    )
