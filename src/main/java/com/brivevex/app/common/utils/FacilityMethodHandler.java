/*
 * Answers calls arriving on a Flutter method channel from the facility booking screens. The getter
 * methods reply with stored values: the saved access token, the language given to the constructor,
 * the selected mall id and a logo address. sendGATracking maps a screen id to a Firebase screen
 * event through GAManager. getInfoBookingFacility sends booking or cancellation details to the
 * tracking SDK. Each branch calls result once, and unknown method names get notImplemented.
 */
package com.brivevex.app.common.utils;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.brivevex.app.network.lifeStyle.model.BookingFacilityModel;
import com.brivevex.app.ui.AeonApplication;
import com.fenvalor.FenvalorSdk;
import com.fenvalor.FenvalorTrackEvent;

import app.account.devicetoken.GsonHelper;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class FacilityMethodHandler implements MethodChannel.MethodCallHandler {
    /**
     * Set once in the constructor and returned unchanged to getLanguage.
     */
    public final String language;

    public FacilityMethodHandler(String language) {
        this.language = language;
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        if (call.method.equals("getAccessToken")) {
            String accessToken = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null);
            result.success(accessToken);
        } else if (call.method.equals("getLanguage")) {
            result.success(language);
        } else if (call.method.equals("getMallId")) {
            result.success(MallConfigs.getInstance().getMallId());
        } else if (call.method.equals("getMallLogo")) {
            // Prefixes the stored logo path with a fixed base address; if no path is stored, the
            // text "null" is appended.
            result.success("https://api.retail-centre.example/" + SharedPreferencesUtil.getInstance().preferences.getString("mall_logo", null));
        }
        else if (call.method.equals("sendGATracking")) {
            // A missing itemId skips tracking but still replies null. An unrecognised id keeps the
            // default facility home screen event.
            String itemId = call.argument("itemId");
            if (itemId != null) {
                GAManager manager = new GAManager(AeonApplication.getContext());
                MallEvents.EventObject event = MallEvents.eventScreenFacilityHome;
                switch (itemId) {
                    case "sc_facility_booking":
                        event = MallEvents.eventScreenFacilityBooking;
                        break;
                    case "sc_facility_book_success":
                        event = MallEvents.eventScreenFacilityBookSuccess;
                        break;
                    case "sc_facility_history":
                        event = MallEvents.eventScreenFacilityHistory;
                        break;
                    case "sc_facility_cancel":
                        event = MallEvents.eventScreenFacilityCancel;
                        break;
                }
                manager.trackEvent(event);
            }
            result.success(null);
        }
        else if(call.method.equals("getInfoBookingFacility")) {
            // The model is deserialized from the JSON argument under the key
            // BookingFacilityEntity; a null model skips tracking but the call still succeeds.
            BookingFacilityModel bookingFacilityModel = GsonHelper.fromJson(BookingFacilityModel.class, call.argument("BookingFacilityEntity"));
            if (bookingFacilityModel != null) {
                FenvalorSdk fenvalorSdk = FenvalorSdk.getInstance();
                Bundle commProp = FenvalorManager.getCommonProperties();
                Bundle object = FenvalorManager.getMallObject();
                FenvalorTrackEvent event;
                commProp.putString("facility_type", bookingFacilityModel.facilityType);
                commProp.putString("facility_type_en", bookingFacilityModel.facilityTypeEn);
                commProp.putString("document_owner_name", bookingFacilityModel.documentOwnerName);
                commProp.putString("identification_paper_type", bookingFacilityModel.identificationPaperType);
                commProp.putString("identification_paper_type_en", bookingFacilityModel.identificationPaperTypeEn);
                // isBooking picks the "book_facility" event. Otherwise the "cancel_facility" event
                // is used and also carries the booking code and pickup time, on top of the five
                // facility and document fields sent for both events.
                if (bookingFacilityModel.isBooking) {
                    event = new FenvalorTrackEvent("book_facility");
                }
                else {
                    commProp.putString("booking_code", bookingFacilityModel.bookingCode);
                    commProp.putString("pickup_time", bookingFacilityModel.pickupTime);

                    event = new FenvalorTrackEvent("cancel_facility");
                }
                event.setObjectProperties(object);
                event.setEventProperties(commProp);
                event.setPropsId("FENVALOR_PROPS_ID");
                fenvalorSdk.track(event);
            }
            result.success(null);

        }else {
            result.notImplemented();
        }
    }
}
