/*
 * Gson model listing BonusHistoryInfo entries for one cardNo, year and month; unannotated
 * properties use their own names as JSON keys.
 */
package com.brivevex.app.network.redeem.model

import com.google.gson.annotations.SerializedName

data class HistoryPointChange(var cardNo: String,
                              var year: String,
                              var month: String,
                              @SerializedName("bonus_history_info")var bonusHistoryInfo: List<BonusHistoryInfo>)
