/*
 * One localized campaign title; campaignId points back to its campaign, and locale names the
 * language.
 */
package com.brivevex.app.network.redeem.model

import com.google.gson.annotations.SerializedName

data class LuckyDrawCampaignTranslation(
    @SerializedName("campaign_id")
    val campaignId: Int,
    @SerializedName("title")
    val title: String?,
    @SerializedName("locale")
    val locale: String?,
)
