/*
 * Declares the Retrofit endpoints for the booking flow. Each returns an RxJava Observable of the
 * shared ILogicResponse wrapper, which BookingService executes. Paths without a leading slash
 * resolve relative to the base URL's path. The coupon path starts with a slash, so it resolves
 * from the host root instead.
 */
package vn.obranix.sdk.booking.service;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import vn.obranix.sdk.basic.retrofit.ILogicResponse;

interface BookingApi {
    @GET("auth/api/v1/hub/{hubCode}/boxes/available")
    Observable<ILogicResponse> getAvailableBox(@Path("hubCode") String hubCode);


    @GET("/auth/api/v1/lel/offers/filter")
    Observable<ILogicResponse> getCoupon();


    @POST("auth/api/v1/lel/offers/box-booking/calculate-discount")
    Observable<ILogicResponse> calculateDiscount(@Query("hubCode") String hubCode, @Query("offerCode") String offerCode, @Query("paymentType") String paymentType, @Body RequestBody body);


    /**
     * The boxSize query parameter receives the hubSize argument.
     */
    @GET("auth/api/v1/pricing")
    Observable<ILogicResponse> boxPricing(@Query("hubCode") String hubCode, @Query("boxSize") String hubSize);

    @GET("auth/orders/publicKey-detail/{orderCode}")
    Observable<ILogicResponse> publicKey(@Path("orderCode") String orderCode);

    @GET("auth-server/api/v1/hub/random")
    Observable<ILogicResponse> getRandomHub();

    /**
     * Retrofit leaves a null query argument out of the URL, which is how BookingService drops an
     * unset latitude, longitude or province.
     */
    @GET("auth-server/api/v1/hub")
    Observable<ILogicResponse> getHubNearBy(
            @Query("lat") Double lat,
            @Query("lng") Double lng,
            @Query("hubType") String hubType,
            @Query("page") int page,
            @Query("size") int size,
            @Query("province") String province
    );

    @GET("auth/api/v1/box-booking/{userInfo}/filter/{partnerWaybill}")
    Observable<ILogicResponse> getBookingDetailReceive(
            @Path("userInfo") String userInfo,
            @Path("partnerWaybill") String partnerWaybill
    );

    @GET("auth/api/v1/box-booking/{receiverInfo}/filter")
    Observable<ILogicResponse> getListReceive(
            @Path("receiverInfo") String receiverInfo,
            @Query("page") int page,
            @Query("size") int size,
            @Query("orderStatus") String... orderStatus

    );

    @GET("auth/api/v1/categories")
    Observable<ILogicResponse> getCategories();

    @GET("auth/hub/{hubCode}")
    Observable<ILogicResponse> getHubInfo(@Path("hubCode") String hubCode);

    @POST("auth/api/v1/box-booking/submit")
    Observable<ILogicResponse> submitBooking(@QueryMap HashMap<String,Object> data);

}
