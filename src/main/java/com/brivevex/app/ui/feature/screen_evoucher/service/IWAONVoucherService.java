/*
 * Declares two POST endpoints whose whole payload is a single request object. The converter
 * configured on the Retrofit instance serializes that object into the body, so no form or query
 * encoding is used.
 */
package com.brivevex.app.ui.feature.screen_evoucher.service;

import com.brivevex.app.ui.feature.screen_evoucher.object.waon.ExchangeWAONVoucherRequest;
import com.brivevex.app.ui.feature.screen_evoucher.object.waon.ExchangeWAONVoucherResponseObj;
import com.brivevex.app.ui.feature.screen_evoucher.object.waon.WAONVoucherRequest;
import com.brivevex.app.ui.feature.screen_evoucher.object.waon.WAONVoucherResponseObj;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IWAONVoucherService {
    @POST("/api/loyalty/app/vouchers/list-pms")
    Call<WAONVoucherResponseObj> getWAONVoucher(@Body WAONVoucherRequest body);

    /**
     * This endpoint is shaped like the list call, with one body object in and one typed response
     * out.
     */
    @POST("/api/loyalty/app/vouchers/exchange-pms")
    Call<ExchangeWAONVoucherResponseObj> exchangeWAONVoucher(@Body ExchangeWAONVoucherRequest body);
}
