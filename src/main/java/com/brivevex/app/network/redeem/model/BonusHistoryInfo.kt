/*
 * Holds one bonus history entry that Gson fills from the bonus_* JSON keys, typed as a
 * HistoryCoin.
 */
package com.brivevex.app.network.redeem.model

import com.brivevex.app.ui.feature.redeem.model.HistoryCoin
import com.google.gson.annotations.SerializedName

/**
 * memo has no SerializedName, so Gson reads the key memo; both dates stay unparsed strings.
 */
data class BonusHistoryInfo(
    @SerializedName("bonus_type")
    var bonusType: Int,
    @SerializedName("bonus_count")
    var bonusCount: Int,
    @SerializedName("bonus_add_date")
    var bonusAddDate: String,
    @SerializedName("bonus_expire_date")
    var bonusExpireDate: String,
    var memo: String,
): HistoryCoin()
