package com.brivevex.app.ui.feature.screen_evoucher.exchangeCoin.adapter

/**
 * Receives the position of the coin range picked in the filter list.
 */
fun interface ExchangeCoinCallbacks {
    fun onFilterSelect(position: Int)
}
