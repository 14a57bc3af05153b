/*
 * Holds the result of a WAON voucher exchange: one exchange time, kept as the raw string from the
 * JSON key exchange_time with no date parsing.
 */
package com.brivevex.app.ui.feature.screen_evoucher.object.waon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExchangeWAONVoucher {
    public ExchangeWAONVoucher(String exchangeTime) {
        this.exchangeTime = exchangeTime;
    }

    @SerializedName("exchange_time")
    @Expose
    private String exchangeTime;

    public String getExchangeTime() {
        return exchangeTime;
    }

    public void setExchangeTime(String exchangeTime) {
        this.exchangeTime = exchangeTime;
    }
}
