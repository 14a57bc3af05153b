/*
 * Gson model of a lucky-draw campaign: thumbnail, link, landing-page flag and localized titles.
 */
package com.brivevex.app.network.redeem.model

import com.google.gson.annotations.SerializedName

data class LuckyDrawCampaign(
    @SerializedName("id")
    val id: Long,
    @SerializedName("is_lp")
    val isLandingPage: Int?,
    @SerializedName("img_thumb")
    val imgThumb: String?,
    @SerializedName("source_url")
    val gameUrl: String?,
    @SerializedName("translations")
    val translations: ArrayList<LuckyDrawCampaignTranslation>?,
)
