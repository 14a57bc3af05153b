package com.brivevex.app.ui.feature.redeem.model

/**
 * Month header row of the point history list; time is the date of the first entry of that month.
 */
class TimeCoinChange(var time: String) : HistoryCoin() {
    init {
        viewType = 3
        // one id per month ("2024-06-..." gives 202406), so the list differ tells months apart
        id = time.take(7).filter(Char::isDigit).toIntOrNull() ?: 0
    }
}
