/*
 * Declares the Retrofit endpoints that are resolved against the base URL set in LBRetrofitClient.
 * Each method returns an RxJava Observable that runs the HTTP call when subscribed and emits the
 * Gson-parsed body, wrapped in BaseObjectLBModel or BaseArrayLBModel. The endpoints cover customer
 * QR setup and lookup, passcode checks and changes, parking settings, an upload that extracts data
 * from a document image, support-ticket messages and vehicle colours.
 */
package com.brivevex.app.network.longbien;

import com.brivevex.app.network.longbien.base.BaseArrayLBModel;
import com.brivevex.app.network.longbien.base.BaseObjectLBModel;
import com.brivevex.app.network.longbien.model.CustomerQRInformation;
import com.brivevex.app.network.longbien.model.MessageVOC;
import com.brivevex.app.network.longbien.model.request.ChangePasscodeRequest;
import com.brivevex.app.network.longbien.model.request.CreateCustomerQRRequest;
import com.brivevex.app.network.longbien.model.request.VOCCloseTicketRequest;
import com.brivevex.app.network.longbien.model.request.VOCMessageRequest;
import com.brivevex.app.network.longbien.models.DataDetached;
import com.brivevex.app.network.longbien.models.DataList;
import com.brivevex.app.network.longbien.models.SettingParking;
import com.brivevex.app.network.longbien.models.StateRegister;
import com.brivevex.app.network.longbien.models.StatusAParking;
import com.brivevex.app.network.longbien.models.UpdateAParking;
import com.brivevex.app.network.longbien.models.VehicleColor;
import com.brivevex.app.network.longbien.models.VocTicket;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LBApiInterface {

    @POST("api/lifestyles/customer-qr")
    @Headers("Content-Type: application/json;charset=utf-8")
    Observable<BaseObjectLBModel<StatusAParking>> createCustomerQR(
            @Body CreateCustomerQRRequest body);

    /**
     * A GET with no parameters, so the server must identify the customer from the request headers
     * that LBRetrofitClient's interceptor adds.
     */
    @GET("api/lifestyles/check-customer-qr")
    @Headers("Content-Type: application/json;charset=utf-8")
    Observable<BaseObjectLBModel<StateRegister>> checkCustomerQr();

    @POST("api/lifestyles/customer-qr-information")
    Observable<BaseObjectLBModel<UpdateAParking>> updateCustomerQRInfo(
            @Body CustomerQRInformation body);

    @POST("api/lifestyles/check-passcode-reset")
    @Headers("Content-Type: application/json;charset=utf-8")
    Observable<BaseObjectLBModel<Object>> checkEmailPasscode(@Body ChangePasscodeRequest body);

    @POST("api/lifestyles/change-passcode")
    @Headers("Content-Type: application/json;charset=utf-8")
    Observable<BaseObjectLBModel<Object>> changePasscode(@Body ChangePasscodeRequest body);

    /**
     * Sends a POST with no body, so the server has only the request headers to decide whose
     * passcode to reset.
     */
    @POST("api/lifestyles/reset-passcode")
    @Headers("Content-Type: application/json;charset=utf-8")
    Observable<BaseObjectLBModel<Object>> resetPasscode();

    /**
     * Gson writes the map as one JSON object, so a map holding the key a with value true is sent
     * as {"a":true}.
     */
    @POST("api/lifestyles/update-setting-parking")
    @Headers("Content-Type: application/json;charset=utf-8")
    Observable<BaseObjectLBModel<DataList<SettingParking>>> updateSettingParking(
            @Body Map<String, Boolean> body);

    /**
     * Unlike createCustomerQR, the body here is a free-form string map, and the caller chooses its
     * keys.
     */
    @POST("api/lifestyles/get-customer-qr")
    @Headers("Content-Type: application/json;charset=utf-8")
    Observable<BaseObjectLBModel<StatusAParking>> getCustomerQr(@Body Map<String, String> body);

    /**
     * A multipart upload with the file as one part and side and type as text parts; the caller
     * builds the RequestBody values, including their media types.
     */
    @Multipart
    @POST("api/lifestyles/detach-data")
    Observable<BaseObjectLBModel<DataDetached>> detachData(
            @Part MultipartBody.Part file,
            @Part("side") RequestBody side,
            @Part("type") RequestBody type);

    /**
     * The ticketId is placed into the {id} path segment, so ticket 12 posts to
     * api/tickets/12/messages.
     */
    @POST("api/tickets/{id}/messages")
    @Headers("Content-Type: application/json;charset=utf-8")
    Observable<BaseObjectLBModel<MessageVOC>> sendMessageVOC(
            @Path(value = "id") int ticketId,
            @Body VOCMessageRequest messageVOC);


    /**
     * Retrofit appends page and per_page as query parameters, so page 2 with size 20 requests
     * api/tickets/7/messages?page=2&per_page=20 for ticket 7.
     */
    @GET("api/tickets/{id}/messages")
    @Headers("Content-Type: application/json;charset=utf-8")
    Observable<BaseArrayLBModel<MessageVOC>> getListMessageFromTicket(
            @Path(value = "id") int ticketId,
            @Query("page") int page,
            @Query("per_page") int page_size);


    @GET("api/tickets/{ticket}")
    @Headers("Content-Type: application/json;charset=utf-8")
    Observable<BaseObjectLBModel<VocTicket>> getTicketId(
            @Path(value = "ticket") int ticketID);


    @POST("api/tickets/status")
    @Headers("Content-Type: application/json;charset=utf-8")
    Observable<BaseObjectLBModel> updateTicketId(@Body VOCCloseTicketRequest request);

    /**
     * The payload is nested twice: DataList wraps a List of VehicleColor, so callers unwrap both
     * layers.
     */
    @GET("api/lifestyles/vehicle-color")
    @Headers("Content-Type: application/json;charset=utf-8")
    Observable<BaseObjectLBModel<DataList<List<VehicleColor>>>> getVehicleColor();

}
