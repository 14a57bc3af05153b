/*
 * Declares the Retrofit endpoints of the loyalty point system: customer profile and phone
 * verification, notifications, vouchers and campaigns, point and purchase histories, account and
 * membership registration, and document upload. Each method only describes a request, and
 * PointSystemApiManager wraps some of them with thread scheduling. All methods but
 * getListUserDemoEc return RxJava Observables, which send the request on subscription and emit the
 * parsed wrapper. A path that starts with a slash resolves from the host root, and one without it
 * is appended to the base URL's own path.
 */
package com.brivevex.app.network.redeem;

import com.brivevex.app.network.lifeStyle.base.BaseArrayLifeStyleModel;
import com.brivevex.app.network.lifeStyle.base.BaseObjectLifeStyleModel;
import com.brivevex.app.network.lifeStyle.model.response.CheckRegisterResponse;
import com.brivevex.app.network.longbien.base.BaseObjectLBModel;
import com.brivevex.app.network.longbien.models.DataDetached;
import com.brivevex.app.network.redeem.base.BaseArrayPointSystemModel;
import com.brivevex.app.network.redeem.base.BaseObjectPointSystemModel;
import com.brivevex.app.network.redeem.base.DataPointWaOnModel;
import com.brivevex.app.network.redeem.model.CustomerInformation;
import com.brivevex.app.network.redeem.model.EcUserResponseObj;
import com.brivevex.app.network.redeem.model.EstimatedPoint;
import com.brivevex.app.network.redeem.model.HistoryCoinChange;
import com.brivevex.app.network.redeem.model.HistoryTransactionCoin;
import com.brivevex.app.network.redeem.model.LuckyDrawCampaign;
import com.brivevex.app.network.redeem.model.MembershipModel;
import com.brivevex.app.network.redeem.model.Notifications;
import com.brivevex.app.network.redeem.model.PointSystemVoucher;
import com.brivevex.app.network.redeem.model.VerifyPhoneResponse;
import com.brivevex.app.ui.feature.point_system.model.request.MembershipRegisterOtpConfirmRequest;
import com.brivevex.app.ui.feature.point_system.model.request.MembershipRegisterOtpRequest;
import com.brivevex.app.ui.feature.point_system.model.request.MembershipRegisterRequest;
import com.brivevex.app.ui.feature.redeem.model.TenantPointSystem;
import com.brivevex.app.ui.feature.s0200_create_account.model.AddressResponseAPIObject;
import com.brivevex.app.ui.feature.s0200_create_account.model.CustomerConfirmOtpRequest;
import com.brivevex.app.ui.feature.s0200_create_account.model.CustomerRequest;
import com.brivevex.app.ui.feature.screen_select_location.model.MallApiObj;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Parameters are bound by their annotation: Query values go into the URL, Field values into a form
 * body, Part values into a multipart body, and Body objects through the converter. A null Query,
 * Field or Part argument is left out of the request.
 */
public interface PointSystemApiInterface {

    /**
     * Parses into the same MallApiObj type as getAllMalls, but from a different path and without
     * its version query; PointSystemApiManager.getPointSysMalls is its wrapper.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @GET("/api/loyalty/malls/apply-point")
    Observable<MallApiObj> getAllMallsPointSys();


    /**
     * CUSTOMER ME
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @GET("api/loyalty/app/customers/me")
    Observable<BaseObjectPointSystemModel<CustomerInformation>> getCustomerInformation(
            @Query("device_id") String deviceId
    );
    /**
     * END CUSTOMER ME
     */

    @Multipart
    @POST("/api/loyalty/app/customers/update")
    Observable<BaseObjectPointSystemModel<CustomerInformation>> editProfile(
            @Part("full_name") RequestBody requestBenefitId,
            @Part("identification_number") RequestBody requestIdNumber,
            @Part("identification_number_type") RequestBody requestIdNumType,
            @Part("email") RequestBody requestEmail,
            @Part("phone") RequestBody requestPhone,
            @Part("gender") RequestBody requestGender,
            @Part("birthday") RequestBody requestBirthday,
            @Part("province_id") RequestBody requestProvinceId,
            @Part("ward_id") RequestBody requestWardId,
            @Part("address") RequestBody requestAddress,
            @Part("country_id") RequestBody requestCountryId,
            @Part("verify_phone") RequestBody requestVerifyPhone,
            @Part("register_membership") RequestBody requestRegisterV,
            @Part("register_mall_id") RequestBody requestRegisterMallId,
            @Part("referrer_code") RequestBody requestInvitationCode,
            @Part("introduction_store") RequestBody requestOriginInformation,
            @Part("occupation_title") RequestBody requestOccupation,
            @Part MultipartBody.Part file
    );

    /**
     * Has the same part names and order as editProfile, with one extra otp part before the file.
     * PointSystemApiManager builds parts only for editProfile, so a caller of this method builds
     * all nineteen arguments itself, and a null file argument just omits the file part.
     */
    @Multipart
    @POST("/api/loyalty/app/customers/update-opt")
    Observable<BaseObjectPointSystemModel<CustomerInformation>> editProfileOtp(
            @Part("full_name") RequestBody requestBenefitId,
            @Part("identification_number") RequestBody requestIdNumber,
            @Part("identification_number_type") RequestBody requestIdNumType,
            @Part("email") RequestBody requestEmail,
            @Part("phone") RequestBody requestPhone,
            @Part("gender") RequestBody requestGender,
            @Part("birthday") RequestBody requestBirthday,
            @Part("province_id") RequestBody requestProvinceId,
            @Part("ward_id") RequestBody requestWardId,
            @Part("address") RequestBody requestAddress,
            @Part("country_id") RequestBody requestCountryId,
            @Part("verify_phone") RequestBody requestVerifyPhone,
            @Part("register_membership") RequestBody requestRegisterV,
            @Part("register_mall_id") RequestBody requestRegisterMallId,
            @Part("referrer_code") RequestBody requestInvitationCode,
            @Part("introduction_store") RequestBody requestOriginInformation,
            @Part("occupation_title") RequestBody requestOccupation,
            @Part("otp") RequestBody requestOtp,
            @Part MultipartBody.Part file
    );

    /**
     * The int is written into the path, so id 42 requests /api/loyalty/app/notifications/42/read.
     * Because this is a POST with no Body parameter, Retrofit sends an empty body.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/api/loyalty/app/notifications/{notification_id}/read")
    Observable<BaseObjectPointSystemModel<Object>> requestReadNotification(
            @Path("notification_id") int notificationId
    );

    /** TENANT LOYALTY*/

    @Headers("Content-Type: application/json;charset=utf-8")
    @GET("/api/loyalty/app/tenants/loyal-customer")
    Observable<BaseArrayPointSystemModel<TenantPointSystem>> getListTenantPointSystem(
            @Query("page") int page,
            @Query("limit") int limit,
            @Query("mall_id") int mallId,
            @Query("keyword") String keyword
    );


    /**end TENANT LOYALTY*/

    @Headers("Content-Type: application/json;charset=utf-8")
    @GET("/api/province?is_new=1")
    Observable<AddressResponseAPIObject> getAddress();

    /**
     * Takes no arguments; the type argument EstimatedPoint tells the converter how to parse the
     * payload inside the point-system wrapper.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @GET("/api/loyalty/app/estimate-referral-points")
    Observable<BaseObjectPointSystemModel<EstimatedPoint>> getEstimatedPoint();

    /**
     * There is no leading slash, so this path is appended to the base URL's path. A null
     * points_range is dropped from the query, while page, limit and mall_id are ints and are
     * always sent, e.g. page=1&limit=10&mall_id=3.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @GET("api/loyalty/app/redeem-campaigns")
    Observable<BaseArrayPointSystemModel<PointSystemVoucher>> getListVoucherPointSystem(
            @Query("points_range") String points_range,
            @Query("page") int page,
            @Query("limit") int limit,
            @Query("mall_id") int mallId
    );

    /**
     * Paged by page and limit only; both are primitive ints, so every request carries both values,
     * even when they are zero.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @GET("api/loyalty/app/notifications")
    Observable<BaseArrayPointSystemModel<Notifications>> getListNotifications(
            @Query("page") int page,
            @Query("limit") int limit
    );


    /**
     * Uses the same path as getListPointTransfersJoinWAON below, but sends no device_id and parses
     * the reply as a paged array wrapper of HistoryCoinChange.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @GET("api/loyalty/app/membership/point-transfers")
    Observable<BaseArrayPointSystemModel<HistoryCoinChange>> getListPointTransfers(
            @Query("page") int page,
            @Query("limit") int limit
    );

    /**
     * Hits the same point-transfers path with an extra device_id query, which is dropped when
     * null. It parses the reply into DataPointWaOnModel instead of the array wrapper, so the
     * method chosen decides which shape the JSON is read into.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @GET("api/loyalty/app/membership/point-transfers")
    Observable<DataPointWaOnModel> getListPointTransfersJoinWAON(
            @Query("page") int page,
            @Query("limit") int limit,
            @Query("device_id") String device_id

    );

    /**
     * Each list element adds its own mall_ids[] pair, so [3, 5] gives mall_ids[]=3&mall_ids[]=5
     * with the brackets percent-encoded. An empty or null list adds nothing, and neither does a
     * null from_date or to_date.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @GET("api/loyalty/app/membership/purchase-transactions")
    Observable<BaseArrayPointSystemModel<HistoryTransactionCoin>> getListPurchaseTransactions(
            @Query("page") int page,
            @Query("limit") int limit,
            @Query("mall_ids[]") List<Integer> mallIds,
            @Query("from_date") String from_date,
            @Query("to_date") String to_date
    );

    /** - VALIDATE CUSTOMER*/
    @FormUrlEncoded
    @POST("/api/loyalty/app/customers/verify-phone")
    Observable<BaseObjectPointSystemModel<VerifyPhoneResponse>> getOtpVerifyPhoneNumber(
            @Field("email") String email,
            @Field("password") String password,
            @Field("phone") String phone

    );

    /**
     * Every value travels in the form body, so the password and the code stay out of the URL.
     */
    @FormUrlEncoded
    @POST("/api/loyalty/app/customers/verify-phone/confirm")
    Observable<BaseObjectPointSystemModel<Object>> confirmOtpRequest(
            @Field("email") String email,
            @Field("password") String password,
            @Field("phone") String phone,
            @Field("otp") String otp

    );
    /**end VALIDATE CUSTOMER*/


    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/api/loyalty/app/vouchers/{voucher_code}/give")
    Observable<BaseObjectLifeStyleModel<Object>> sendVoucherToFriend(
            @Path("voucher_code") String voucherCode,
            @Body Map<String, String> body
            );

    /**
     * EXCHANGE COIN VOUCHER
     * */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/api/loyalty/app/redeem-campaigns/{redeem_campaign_id}/request")
    Observable<BaseObjectPointSystemModel<Object>> requestExchangeCoinVoucher(
            @Path("redeem_campaign_id") int redeemCampaignId
            );

    /**
     * REGISTER ACCOUNT
     * */

    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/api/loyalty/app/account-request")
    Observable<BaseObjectPointSystemModel<Object>> registerRequest(
            @Query("full_name") String fullName,
            @Query("email") String email,
            @Query("phone") String phone,
            @Query("mall_id") String mall_id


    );

    /**
     * The CustomerRequest is serialized by the Retrofit converter into the JSON body. This differs
     * from registerRequest above, whose four values travel only in the URL query of an otherwise
     * empty POST.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/api/loyalty/app/customers/register")
    Observable<BaseObjectPointSystemModel<Object>> registerAccount(
            @Body CustomerRequest customerRequest
            );

    /**
     * Posts the confirmation object as JSON and, unlike registerAccount, expects
     * CustomerInformation in the reply wrapper.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/api/loyalty/app/customers/otp-confirm")
    Observable<BaseObjectPointSystemModel<CustomerInformation>> customerConfirmOtp(
            @Body CustomerConfirmOtpRequest customerConfirmOtpRequest
            );

    /** WaOn REGISTER */
    @Multipart
    @POST("/api/loyalty/app/membership/waon-register")
    Observable<BaseObjectLifeStyleModel<CustomerInformation>> waonRegister(
            @Part("full_name") RequestBody fullName,
            @Part("email") RequestBody email,
            @Part("phone") RequestBody requestPhone,
            @Part("gender") RequestBody gender,
            @Part("birthday") RequestBody birthDay,

            @Part("identification_number") RequestBody identificationNumber,
            @Part("identification_number_type") RequestBody identificationNumberType,
            @Part("province_id") RequestBody requestProvinceId,
            @Part("ward_id") RequestBody requestWardId,
            @Part("address") RequestBody address,
            @Part("country_id") RequestBody requestCountryId,
            @Part("register_mall_id") RequestBody requestRegisterMallId,
            @Part("referrer_code") RequestBody requestInvitationCode,
            @Part("introduction_store") RequestBody requestOriginInformation,
            @Part("occupation_title") RequestBody requestOccupation,
            @Part("document_front") RequestBody documentFront,
            @Part("document_back") RequestBody documentBack,
            @Part MultipartBody.Part documentFrontFile,
            @Part MultipartBody.Part documentBackFile,
            @Part("form_type") RequestBody requestFormType,
            @Part("is_ekyc") RequestBody is_ekyc
    );

    /**
     * Sends as JSON the same CustomerRequest type that PointSystemApiManager.registerWaon spreads
     * into multipart parts; validateWaonRegister is its wrapper.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/api/loyalty/app/membership/waon-register/validate")
    Observable<BaseObjectLifeStyleModel<CustomerInformation>> waonRegisterValidate(
            @Body CustomerRequest customerRequest
            );

    /**
     * A POST with no parameters and no leading slash; Retrofit sends an empty body.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("api/loyalty/app/membership/waon-register-sync")
    Observable<BaseObjectLifeStyleModel<CustomerInformation>> waonRegisterSync();

    /** END WaOn REGISTER */

    @GET("api/malls")
    Observable<MallApiObj> getAllMalls(@Query("version") int version);


    /** NEW POINT SYSTEM*/
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/api/loyalty/app/membership/check-register")
    Observable<BaseObjectPointSystemModel<CheckRegisterResponse>> canRegisterMemberShip();

    /**
     * The reply is read with the lifestyle wrapper rather than the point-system wrapper, even
     * though the path is under loyalty. Changing the wrapper type changes how the JSON is parsed.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @GET("/api/loyalty/app/membership/point-information")
    Observable<BaseObjectLifeStyleModel<MembershipModel>> getMembershipStatus();

    /**
     * This is the only Call here, so no request is made until the caller executes or enqueues it.
     * It sets no Content-Type header, and its relative path is resolved against the base URL's
     * path.
     */
    @GET("jsonfile/ec-demo-users.json")
    Call<EcUserResponseObj> getListUserDemoEc();

    /**
     * A relative path with no parameters; the reply is read as an array wrapper of campaigns.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @GET("api/games/lucky-wheel/list-campaigns")
    Observable<BaseArrayLifeStyleModel<LuckyDrawCampaign>> getListLuckyDrawGameCampaign();

    /* REGISTER MEMBERSHIP */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/api/loyalty/app/membership/register-otp")
    Observable<BaseObjectLifeStyleModel<Object>> memberRegisterOtp(
            @Body MembershipRegisterOtpRequest membershipRegisterOtpRequest
    );

    /**
     * Posts the registration object as JSON and expects the customer's information back in the
     * lifestyle wrapper.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/api/loyalty/app/membership/register")
    Observable<BaseObjectLifeStyleModel<CustomerInformation>> memberRegister(
            @Body MembershipRegisterRequest membershipRegisterRequest
    );

    /**
     * The confirmation object goes as the JSON body, and the reply type matches memberRegister.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/api/loyalty/app/membership/otp-confirm")
    Observable<BaseObjectLifeStyleModel<CustomerInformation>> memberRegisterOtpConfirm(
            @Body MembershipRegisterOtpConfirmRequest membershipRegisterOtpConfirmRequest
    );

    /**
     * A POST that takes no input at all, so Retrofit sends an empty body and the caller learns the
     * outcome only from the wrapper.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/api/loyalty/app/membership/quit")
    Observable<BaseObjectPointSystemModel<Object>> processTerminalReward();

    /**
     * Although this is a POST, device_id goes in the URL query and is dropped when null, and the
     * body stays empty.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/api/loyalty/app/customers/remove-waon")
    Observable<BaseObjectPointSystemModel<Object>> processTerminalWaon(
            @Query("device_id") String deviceId
    );

    /* DETACH DATA */
    @Multipart
    @POST("api/lifestyles/detach-data")
    Observable<BaseObjectLBModel<DataDetached>> detachData(
            @Part MultipartBody.Part detachA,
            @Part("side") RequestBody side,
            @Part("type") RequestBody type,
            @Part("only_upload") RequestBody only_upload
    );

    /**
     * Takes no parameters and sends an empty POST body; the reply payload is left as a plain
     * Object.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("/api/loyalty/app/customers/view-popup-join-waon")
    Observable<BaseObjectLifeStyleModel<Object>> viewPopupJoinWaon();
}
