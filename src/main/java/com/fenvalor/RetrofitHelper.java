/*
 * Builds the request bodies and picks the Retrofit service for each call the SDK makes: a main
 * API, a data API, an app inbox API and a delivery API, each created once in the constructor from
 * RetrofitClientInstance. Each method fills a HashMap body from its arguments and from the stored
 * portalId and token, then hands it to one service interface. The returned Call or Single has not
 * run yet, so the caller decides when and on which thread it runs. Event and registration bodies
 * start from getGenericBody, which adds a UTC timestamp and the portal id.
 */
package com.fenvalor;

import android.annotation.SuppressLint;
import android.os.Build;

import com.google.gson.JsonObject;

import io.reactivex.Single;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;

class RetrofitHelper {
    private final FenvalorApi fenvalorApi;
    private final FenvalorDataApi fenvalorDataApi;
    private final FenvalorAppInboxApi fenvalorAppInboxApi;
    private final FenvalorDeliveryApi fenvalorDeliveryApi;
    private final String portalId;
    private final String propsId;
    /**
     * Not final: setToken replaces it, and customEvent and registerUser read it at each call, so
     * later requests carry the new value.
     */
    private String token;

    /**
     * portalId must be non-null, because equals is called on it before it is stored; identify
     * later parses it as an int.
     */
    public RetrofitHelper(String portalId, String propsId, String token) {
        this.fenvalorApi = RetrofitClientInstance.getRetrofitInstance().create(FenvalorApi.class);
        this.fenvalorAppInboxApi = RetrofitClientInstance.getRetrofitAppInboxInstance().create(FenvalorAppInboxApi.class);
        this.fenvalorDeliveryApi=RetrofitClientInstance.getRetrofitDeliveryInstance().create(FenvalorDeliveryApi.class);
        // Portal 33167 uses the non-production data endpoint.
        if (portalId.equals("33167"))
            this.fenvalorDataApi=RetrofitClientInstance.getRetrofitDataInstance().create(FenvalorDataApi.class);
        else this.fenvalorDataApi=RetrofitClientInstance.getRetrofitDataProductionInstance().create(FenvalorDataApi.class);
        this.portalId = portalId;
        this.propsId = propsId;
        this.token = token;
    }

    @SuppressLint("SimpleDateFormat")
    private String getTimestamp() {
        // Stays empty when formatting throws, so callers then send an empty reportedDateTimeUtc
        // instead of failing.
        String result = "";
        try {
            // The Z is a quoted literal, not a zone pattern, so the text is only correct because
            // the next line forces the zone to UTC; the result has millisecond precision.
            @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd\'T\'HH:mm:ss.SSS\'Z\'");
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            result = formatter.format(new Date()); // get UTC time
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return result;
    }

    /**
     * Writes into the caller's map and returns that same map, so any existing platform, osVersion
     * or language keys are overwritten; a null map throws NullPointerException.
     */
    public HashMap<String, Object> addCustomData(HashMap<String, Object> customData) {
        customData.put("platform","ANDROID");
        customData.put("osVersion",String.valueOf(Build.VERSION.SDK_INT));
        // Sends the language code of the default locale; for example, English gives "en".
        customData.put("language",Locale.getDefault().getLanguage());
        return customData;
    }

    /**
     * The token goes to the main API separately from the body, and nothing is sent until the
     * returned Single is subscribed.
     */
    public Single<JsonObject> customEvent(String eventName, HashMap<String, Object> eventData) {
        HashMap<String, Object> body = getGenericBody();
        body.put("eventName", eventName);
        body.put("eventData", eventData);
        return fenvalorApi.event(token, body);
    }

    /**
     * Unlike customEvent, this passes the caller's portal id and payload straight through, with no
     * timestamped generic body.
     */
    public Single<JsonObject> fireEvent(String portalID, String identifier, HashMap<String, Object> payload) {
        return fenvalorDataApi.fireEvent(portalID, identifier, payload);
    }

    /**
     * The returned Call has not been executed; the caller must execute or enqueue it.
     */
    public Call<JsonObject> getAllLabels(String portalID, String lookupId, String lookupType, String destinationId) {
        HashMap<String, Object> bodyParams = new HashMap<>();
        bodyParams.put("lookupId", lookupId);
        bodyParams.put("lookupType", lookupType);
        // destinationId and portalID must be decimal integer strings; otherwise Integer.parseInt
        // throws NumberFormatException before any request is built.
        bodyParams.put("destinationId", Integer.parseInt(destinationId));
        bodyParams.put("portalId", Integer.parseInt(portalID));
        return fenvalorAppInboxApi.getListLabel(bodyParams);
    }

    public Call<JsonObject> getApplicationInfo(String portalId, String propsId) {
        return fenvalorApi.getApplicationInfo(portalId, propsId);
    }

    /**
     * Sends the same body as getAllLabels to the unread-count endpoint.
     */
    public Call<JsonObject> getCountNotificationUnread(String portalID, String lookupId, String lookupType, String destinationId) {
        HashMap<String, Object> bodyParams = new HashMap<>();
        bodyParams.put("lookupId", lookupId);
        bodyParams.put("lookupType", lookupType);
        bodyParams.put("destinationId", Integer.parseInt(destinationId));
        bodyParams.put("portalId", Integer.parseInt(portalID));
        return fenvalorAppInboxApi.getCountNotificationUnread(bodyParams);
    }

    /**
     * Creates a fresh map on each call, so callers can add keys without affecting other requests.
     * portalId stays the stored String here, whereas the inbox and identify bodies parse it to an
     * int.
     */
    public HashMap<String, Object> getGenericBody() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("reportedDateTimeUtc", getTimestamp());
        body.put("portalId", portalId);
        return body;
    }

    /**
     * page and limit are sent unchanged, and source is set to mobile for every list request.
     */
    public Call<JsonObject> getListNotification(String portalID, List<String> catalogs, String destinationId, String lookupId, String lookupType, int page, int limit) {
        HashMap<String, Object> bodyParams = new HashMap<>();
        bodyParams.put("portalId", Integer.parseInt(portalID));
        bodyParams.put("lookupId", lookupId);
        bodyParams.put("lookupType", lookupType);
        bodyParams.put("catalogs", catalogs);
        bodyParams.put("destinationId", Integer.parseInt(destinationId));
        bodyParams.put("page", page);
        bodyParams.put("limit", limit);
        bodyParams.put("source","mobile");
        return fenvalorAppInboxApi.getListNotification(bodyParams);
    }

    public Call<JsonObject> getMediaJson(String recipe, String recipeType, HashMap<String, Object> data) {
        return fenvalorDeliveryApi.getMediaJson(recipe, recipeType, data);
    }

    /**
     * messageId is passed outside the body, and no destinationId is sent; the portalId parameter
     * shadows the field.
     */
    public Call<JsonObject> getMessageDetail(String messageId, String portalId, String lookupId, String lookupType) {
        HashMap<String, Object> bodyParams = new HashMap<>();
        bodyParams.put("lookupId", lookupId);
        bodyParams.put("lookupType", lookupType);
        bodyParams.put("portalId", Integer.parseInt(portalId));
        return fenvalorAppInboxApi.getMessageDetail(messageId, bodyParams);
    }

    /**
     * Uses snake_case keys and the stored portalId instead of a parameter, and sends no token,
     * unlike customEvent and registerUser.
     */
    public Single<JsonObject> identify(String identifier, String deviceId, String channel) {
        HashMap<String, Object> bodyParams = new HashMap<>();
        bodyParams.put("portal_id", Integer.parseInt(portalId));
        bodyParams.put("identifier", identifier);
        bodyParams.put("channel", channel);
        bodyParams.put("device_id",deviceId);
        return fenvalorApi.identify(bodyParams);
    }

    /**
     * The body is keyed by customer_id instead of lookupId and lookupType; portalID must still
     * parse as an int.
     */
    public Call<JsonObject> markAllAsRead(String portalID, String customerID) {
        HashMap<String, Object> bodyParams = new HashMap<>();
        bodyParams.put("customer_id", customerID);
        bodyParams.put("portalId", Integer.parseInt(portalID));
        return fenvalorAppInboxApi.markAllAsRead(bodyParams);
    }

    public Single<JsonObject> registerUser(String email, String phone, HashMap<String, Object> customData) {
        HashMap<String, Object> body = getGenericBody();
        body.put("email", email);
        body.put("phone", phone);
        // When customData is null the key is left out entirely, not sent as null.
        if (customData != null) body.put("customData", customData);
        return fenvalorApi.registerUser(token, body);
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * trackEvent and trackEventDelivery take the same arguments but go to the data and delivery
     * services respectively.
     */
    public Call<JsonObject> trackEvent(String action, String recipe, HashMap<String, Object> eventData) {
        return fenvalorDataApi.trackEvent(action, recipe, eventData);
    }

    public Call<JsonObject> trackEventDelivery(String action, String recipe, HashMap<String, Object> eventData) {
        return fenvalorDeliveryApi.trackEventDelivery(action, recipe, eventData);
    }

    /**
     * messageId holds the ids of every message to change, and all of them get the same status in
     * one request.
     */
    public Call<JsonObject> updateNotification(String portalID, List<String> messageId, int status, String destinationId, String lookupId, String lookupType) {
        HashMap<String, Object> bodyParams = new HashMap<>();
        bodyParams.put("status", status);
        bodyParams.put("lookupId", lookupId);
        bodyParams.put("lookupType", lookupType);
        bodyParams.put("destinationId", Integer.parseInt(destinationId));
        bodyParams.put("portalId", Integer.parseInt(portalID));
        bodyParams.put("ids", messageId);
        return fenvalorAppInboxApi.updateNotification(bodyParams);
    }

}
