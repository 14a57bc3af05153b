/*
 * Handles the response of an event registration call, holding the view model that receives the
 * outcome and the request that was sent. A null response posts a connection error message. A
 * successful response with data stores the returned QR code on the shared title singleton, reports
 * a lead-form tracking event built from the request, and then posts the success state. Any other
 * response posts either the phone verification state or the server's message.
 */
package com.brivevex.app.ui.feature.lifeStype.registerEvent;

import android.os.BaseBundle;
import android.os.Bundle;


import com.brivevex.app.R;
import com.brivevex.app.common.utils.FenvalorManager;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.common.utils.StringUtils;
import com.brivevex.app.network.lifeStyle.base.BaseObjectLifeStyleModel;
import com.brivevex.app.network.lifeStyle.model.request.RegisterEventRequest;
import com.brivevex.app.network.lifeStyle.model.response.RegisterEventResponse;
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent;
import com.brivevex.app.ui.feature.lifeStype.registerEvent.model.RegisterTitleEvent;
import com.fenvalor.FenvalorSdk;
import com.fenvalor.FenvalorTrackEvent;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

public final class RegisterEventResultConsumer implements Consumer {

    public final RegisterEventViewModel viewModel;
    public final RegisterEventRequest request;

    public RegisterEventResultConsumer(RegisterEventViewModel viewModel, RegisterEventRequest request) {
        this.viewModel = viewModel;
        this.request = request;
    }

    @Override
    public final void accept(Object result) {
        final BaseObjectLifeStyleModel response = (BaseObjectLifeStyleModel) result;
        final SingleLiveEvent messageEvent = viewModel.messageEvent;
        // A null response posts a string resource id, while the failure branch below posts the
        // response's own message text.
        if (response == null) {
            messageEvent.setValue(R.string.error_connect_server);
        } else if (response.isSuccess() && response.getData() != null) {
            // The QR code is stored on the singleton before the success state is posted, so
            // whatever observes that state already finds it set.
            RegisterTitleEvent.getInstance().setQrCode(((RegisterEventResponse) response.getData()).getQrCode());

            SimpleDateFormat sdf = FenvalorManager.dateFormat;
            // Combined key for the lead id: phone "0901" and event "Run" give "0901, Run", which
            // is then passed to StringUtils.createId.
            String loginMethod = request.getUser().getPhoneNumber() + ", " + request.getEventName();
            // Maps the transport key held in the request to the display string sent as the
            // transportation field.
            HashMap<String, String> transport = new HashMap<>();
            transport.put("motorbike", "xe m\u00e1y");
            transport.put("car", "\u00f4 t\u00f4");
            transport.put("taxi", "taxi");
            transport.put("public", "ph\u01b0\u01a1ng ti\u1ec7n c\u00f4ng c\u1ed9ng");
            transport.put("tech_car", "xe h\u01a1i c\u00f4ng ngh\u1ec7");
            transport.put("tech_motorbike", "xe \u00f4m c\u00f4ng ngh\u1ec7");
            transport.put("other", "kh\u00e1c");


            FenvalorSdk sdk = FenvalorSdk.getInstance();
            //items
            BaseBundle registerForm = new Bundle();
            registerForm.putString("type", "lead");
            registerForm.putString("id", StringUtils.createId(loginMethod));
            registerForm.putString("name", request.getUser().getName());
            registerForm.putString("birthday", request.getUser().getBirthday());
            registerForm.putString("email", request.getUser().getEmail());
            registerForm.putString("phone", request.getUser().getPhoneNumber());
            registerForm.putString("city", request.getUser().getProvince());
            registerForm.putString("district", request.getUser().getDistrict());
            registerForm.putString("ward", request.getUser().getWard());
            registerForm.putString("address", request.getUser().getAddress());
            // Keys absent from the map, including a null key, are sent as an empty string.
            registerForm.putString("transportation", transport.getOrDefault(request.getTransportationType(), ""));
            registerForm.putString("lead_event", request.getEventName());
            // The lead form goes out as the single entry of the event's items list.
            ArrayList items = new ArrayList<>();
            items.add(registerForm);
            //object_properties
            Bundle mallObjectItems = FenvalorManager.getMallObject();
            // Object properties come from the shared mall object; event properties start from the
            // common properties and gain the event name and date range from the request.
            Bundle mallObjectProperties = FenvalorManager.getCommonProperties();
            mallObjectProperties.putString("event_name", request.getEventName());
            mallObjectProperties.putString("start_date", request.getStartDate());
            mallObjectProperties.putString("end_date", request.getEndDate());

            FenvalorTrackEvent event = new FenvalorTrackEvent("submit_lead_form");
            event.setItems(items);
            event.setObjectProperties(mallObjectItems);
            event.setEventProperties(mallObjectProperties);
            event.setPropsId("YOUR_PROPS_ID");
            sdk.track(event);

            // Tracking is sent before the success state, so it happens on every successful
            // registration whatever the screen does next.
            viewModel.stateLiveEvent.setValue(new RegisterEventState.RegisterEventSuccess());
        } else {
            // A failed response is checked for the phone verification case first; only otherwise
            // is the server message shown.
            if (SharedPreferencesUtil.getInstance().requiresPhoneVerification(response)) {
                viewModel.stateLiveEvent.setValue(new RegisterEventState.PhoneVerificationRequired());
            } else {
                messageEvent.setValue(response.getMessage());
            }
        }
    }
}
