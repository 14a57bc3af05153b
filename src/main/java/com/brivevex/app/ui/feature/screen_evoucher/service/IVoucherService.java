/*
 * Declares the Retrofit endpoints for campaigns and vouchers; each method only builds a Call, and
 * nothing is sent until the caller executes or enqueues it. GET methods put their arguments in the
 * URL, while the FormUrlEncoded POST methods send theirs as a form body. Every path starts with a
 * slash, so Retrofit resolves it against the host root of the base URL and drops any path segment
 * the base URL carries.
 */
package com.brivevex.app.ui.feature.screen_evoucher.service;

import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.feature.screen_evoucher.object.AssignVoucherResponseObj;
import com.brivevex.app.ui.feature.screen_evoucher.object.AvailableVoucherResponseObj;
import com.brivevex.app.ui.feature.screen_evoucher.object.CampaignInfoResponseObj;
import com.brivevex.app.ui.feature.screen_evoucher.object.TotalVoucherResponseObj;
import com.brivevex.app.ui.feature.screen_evoucher.object.VoucherDetailResponseObj;
import com.brivevex.app.ui.feature.screen_evoucher.object.VoucherListResponseObj;
import com.brivevex.app.ui.feature.tabhome.directory.object.CheckVoucherCodeResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IVoucherService {
    /**
     * limit and offset page through the results, and the boolean is sent as the text true or false
     * in the query string.
     */
    @GET("/api/v1/campaigns/get-available")
    Call<AvailableVoucherResponseObj> getAvailableVoucher(
            @Query("customer_id") int customerId,
            @Query("limit") int limit,
            @Query("offset") int offset,
            @Query("mall_id") int mall_id,
            @Query("get_pined") boolean get_pined
    );

    @GET("/api/v1/campaigns/info/{campaign_id}")
    Call<CampaignInfoResponseObj> getCampaignInfo(
            @Path("campaign_id") int campaignId,
            @Query("customer_id") int customerId
    );

    /**
     * The status string is substituted into the URL path, and Retrofit percent-encodes it by
     * default, so a value containing a slash cannot add a path segment.
     */
    @GET("/api/v1/vouchers/condition/{status}")
    Call<VoucherListResponseObj> getListVoucher(
            @Path("status") String status,
            @Query("customer_id") int customerId,
            @Query("limit") int limit,
            @Query("offset") int offset,
            @Query("mall_id") int mall_id
    );

    /**
     * It takes the same status path value as getListVoucher but returns a total rather than a
     * page.
     */
    @GET("/api/v1/vouchers/{status}/total")
    Call<TotalVoucherResponseObj> getTotalVoucher(
            @Path("status") String status,
            @Query("customer_id") int customerId,
            @Query("mall_id") int mall_id
    );

    /**
     * All six values go in the query string, and Retrofit leaves out a query parameter whose
     * String value is null rather than sending an empty one.
     */
    @GET("/api/v1/vouchers/detail")
    Call<VoucherDetailResponseObj> getVoucherDetail(
            @Query("locale") String locale,
            @Query("voucher_code") String voucher_code,
            @Query("customer_id") int customer_id,
            @Query("mall_id") int mall_id,
            @Query("campaign_id") int campaign_id,
            @Query("tenant_id") int tenant_id
    );

    /**
     * Under FormUrlEncoded, Retrofit needs at least one Field parameter, and each int is written
     * as its decimal text in the body.
     */
    @FormUrlEncoded
    @POST("/api/v1/vouchers/assign")
    Call<AssignVoucherResponseObj> assignMyVoucher(
            @Field("campaign_id") int campaign_id,
            @Field("tenant_id") int tenant_id,
            @Field("customer_id") int customer_id,
            @Field("mall_id") int mall_id);
    /**
     * This endpoint sits under v2, unlike the v1 voucher endpoints above it.
     */
    @FormUrlEncoded
    @POST("/api/v2/vouchers/check-code")
    Call<CheckVoucherCodeResponse> checkVoucherCode(
            @Field("customer_id") int customerId,
            @Field("code") String code,
            @Field("type") int type,
            @Field("mall_id") int mall_id
    );
    /**
     * The response is read as the general ApiObj type instead of a voucher-specific object.
     */
    @FormUrlEncoded
    @POST("/api/v2/vouchers/use-code")
    Call<ApiObj> useVoucherCode(
            @Field("campaign_id") int campaign_id,
            @Field("customer_id") int customerId,
            @Field("code") String code
    );
}
