package com.brivevex.app.ui.feature.redeem.model

/**
 * Month header row of the point history list; time is the date of the first entry of that month.
 */
class TimeCoinChange(var time: String) : HistoryCoin() {
    init {
        viewType = 3
    }
}
