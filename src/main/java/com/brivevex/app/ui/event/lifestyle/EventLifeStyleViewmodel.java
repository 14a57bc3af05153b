/*
 * Holds the state that the event list fragment and EventLoadCallback share: the action stream the
 * fragment observes, the API manager, the selected mall and language, and the page counters. The
 * mall and language are read once from shared preferences when the model is built. It makes no
 * requests itself: the fragment calls the API through apiManager, and the callback posts the
 * results to actionEvent.
 */
package com.brivevex.app.ui.event.lifestyle;

import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.lifeStyle.LifeStyleApiManager;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.base.mvvm.BaseViewModel;
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent;
import com.brivevex.app.ui.feature.screen_select_location.model.MallData;

import app.account.devicetoken.GsonHelper;

import java.util.ArrayList;
import java.util.Locale;

public class EventLifeStyleViewmodel extends BaseViewModel {

    /**
     * Carries ActionEventLifeStyle values from the callbacks and from loadMoreLifeStyle to the
     * fragment's observer.
     */
    public final SingleLiveEvent actionEvent = new SingleLiveEvent<>();
    public final LifeStyleApiManager apiManager = LifeStyleApiManager.getInstance(AeonApplication.getContext());
    public final MallData mall;
    /**
     * The fragment sets currentPage. lastPage is updated from each successful response and
     * compared with the next page number to decide when all events are loaded.
     */
    public int currentPage = 1;
    public int lastPage = 1;
    public final String langCode;


    public EventLifeStyleViewmodel() {
        // Parsed from the JSON stored under selected_mall, and its id is sent with every list
        // request.
        mall = GsonHelper.fromJson(MallData.class, SharedPreferencesUtil.getInstance().preferences.getString("selected_mall", null));

        // Prefer the explicitly chosen language, then the stored one, then the device locale
        if (SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null) != null) {
            langCode = SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null);
        } else {
            langCode = SharedPreferencesUtil.getInstance().preferences.getString("language_key", Locale.getDefault().getLanguage());
        }
    }

    /**
     * The fragment tells the outcomes apart with instanceof: a page of events, a failure whose
     * message may be empty, or the end of the list.
     */
    public abstract static class ActionEventLifeStyle {

        public static class ActionLoadEventComplete extends ActionEventLifeStyle {
            public final ArrayList events;

            public ActionLoadEventComplete(ArrayList events) {
                this.events = events;
            }
        }

        public static class ActionLoadEventFail extends ActionEventLifeStyle {
            public final String message;

            public ActionLoadEventFail(String message) {
                this.message = message;
            }
        }

        public static class ActionLoadAllEvent extends ActionEventLifeStyle {

        }
    }

}
