/*
 * Handles a detail API response for DetailEventViewModel. Failures post a message through the
 * model's messageEvent, either a string resource id when there is no response or the server's
 * message. On success it publishes the event and its QR bytes, and it decides expiry locally
 * against the device clock. Otherwise it defers status evaluation to RegistrationStatusTask for
 * 500 ms. Each successful response also sends one view_article analytics event carrying the
 * event's id, title, creation date and start and end dates.
 */
package com.brivevex.app.ui.feature.lifeStype.events.details;

import android.os.Bundle;
import android.os.Handler;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.FenvalorManager;
import com.brivevex.app.common.utils.DateTimeUtil;
import com.brivevex.app.network.lifeStyle.base.BaseObjectLifeStyleModel;
import com.brivevex.app.network.lifeStyle.model.Event;
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent;
import com.fenvalor.FenvalorSdk;
import com.fenvalor.FenvalorTrackEvent;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class EventDetailConsumer implements Consumer {
    public final DetailEventViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        // The raw Consumer interface receives Object, so the response type is assumed by this
        // unchecked cast.
        BaseObjectLifeStyleModel<Event> res = (BaseObjectLifeStyleModel<Event>) obj;
        DetailEventViewModel viewModel = this.viewModel;
        SingleLiveEvent em = viewModel.messageEvent;
        // A null body is reported as a server connection error resource id, and a failed or empty
        // result as the server's own message string.
        if (res == null) {
            em.setValue(R.string.error_connect_server);
        } else if (!res.isSuccess() || res.getData() == null) {
            em.setValue(res.getMessage());
        } else {
            // eventData is set before the tag, so the activity draws the content before the
            // registration views change.
            viewModel.eventData.setValue(res.getData());
            if (res.getData().getRegistrationInformation() != null) {
                viewModel.qrCode.setValue(res.getData().getRegistrationInformation().getImageQrCode());
            }
            // event expired
            Date endDate = DateTimeUtil.parseDateTime(res.getData().getFinishAt());
            Date currentDate = Calendar.getInstance().getTime();
            // Expiry compares the device's current time with the parsed finish time, so a wrong
            // device clock changes the result; an expired event never reaches the posted status
            // task.
            if (currentDate.after(endDate)) {
                viewModel.tagState.setValue(TagEvent.EXPIRED);
            } else {
                // The status task runs on the posting thread's looper after 500 ms and gets the
                // view model and the loaded event.
                new Handler().postDelayed(new RegistrationStatusTask(viewModel, res.getData()), 500);
            }

            // Fenvalor: view_article
            Event mData = res.getData();
            // Shared mall and common property bundles are combined with one item bundle describing
            // this event as a "Lifestyle Events" article.
            Bundle objectProperties = FenvalorManager.getMallObject();
            Bundle eventProperties = FenvalorManager.getCommonProperties();
            Bundle itemEvent = FenvalorManager.getArticleProperties(
                    String.valueOf(mData.getId()),
                    mData.getTitle(),
                    "Lifestyle Events",
                    mData.getCreatedAt());
            itemEvent.putString("start_date", mData.getStartAt());
            itemEvent.putString("end_date", mData.getFinishAt());

            // One item list holding this event's bundle is attached before the event is sent
            // through the SDK singleton.
            FenvalorTrackEvent fenvalorTrackEvent = new FenvalorTrackEvent("view_article");
            fenvalorTrackEvent.setEventProperties(eventProperties);
            fenvalorTrackEvent.setObjectProperties(objectProperties);
            ArrayList<Bundle> listItem = new ArrayList<>();
            listItem.add(itemEvent);
            fenvalorTrackEvent.setItems(listItem);
            fenvalorTrackEvent.setPropsId("YOUR_FENVALOR_PROPS_ID");
            FenvalorSdk.getInstance().track(fenvalorTrackEvent);
        }
    }

    public EventDetailConsumer(DetailEventViewModel detailEventViewModel) {
        this.viewModel = detailEventViewModel;
    }
}
