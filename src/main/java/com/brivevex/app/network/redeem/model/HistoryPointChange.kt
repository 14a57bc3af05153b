package com.brivevex.app.network.redeem.model

import ef.c_2

/**
 * Year and month are Strings, and only bonusHistoryInfo carries a key annotation.
 */
data class HistoryPointChange(var cardNo: String,
                              var year: String,
                              var month: String,
                              @c_2("bonus_history_info")var bonusHistoryInfo: List<BonusHistoryInfo>)
