/*
 * Retrofit interface with one GET call that puts the code into the URL path; the leading slash
 * resolves the path against the host root of the base URL.
 */
package com.brivevex.app.ui.feature.tabmore.view.gift_code.service;

import com.brivevex.app.ui.feature.tabmore.view.gift_code.objects.CheckGiftCodeResponseObj;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface IGiftCodeService {

	@Headers("Content-Type: application/json;charset=utf-8")
	@GET("/api/customers/check-gift-code/{code}")
	Call<CheckGiftCodeResponseObj> checkGiftCodeUsed(@Path("code") String code);

}
