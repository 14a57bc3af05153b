/*
 * Holds the bookmark list and paging state for EventBookmarkFragment and starts the network calls
 * that change them. refreshData loads page 1, loadMore loads the next page up to lastPage, and
 * updateBookmark toggles one event. Each reply is handled by its own callback class, which edits
 * the fields here directly and posts on notifyChangeEvent, actionEvent, loading or messageEvent.
 * init must run before any of these calls.
 */
package com.brivevex.app.ui.event.bookmark;

import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.base.RetrofitClient;
import com.brivevex.app.ui.base.mvvm.BaseViewModel;
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent;
import com.brivevex.app.ui.base.mvvm.TypeNotifyDataSetChange;
import com.brivevex.app.ui.event.object.EventParam;
import com.brivevex.app.ui.event.service.BookmarkService;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.events.object.EventObj;

import java.util.ArrayList;
import java.util.Locale;

public class EventBookmarkViewModel extends BaseViewModel {
    public final SingleLiveEvent<TypeNotifyDataSetChange> notifyChangeEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<ActionBookmark> actionEvent = new SingleLiveEvent<>();
    /**
     * The last page requested: 1 after a refresh, raised by loadMore and lowered again when that
     * request fails.
     */
    public int currentPage = 1;
    /**
     * True from the scroll listener's trigger until a page reply, a page failure or a refresh
     * reply clears it.
     */
    public boolean loadingMore = false;
    public String langCode;
    /**
     * Set once in init from whether an access token is stored, so a later login is not seen until
     * init runs again.
     */
    public boolean notLoggedIn;
    public ArrayList<EventObj> eventList = new ArrayList<>();
    public BookmarkService bookmarkService;
    /**
     * Page count from the latest reply; loadMore makes no request past it.
     */
    public int lastPage = 1;

    public void init() {
        bookmarkService = RetrofitClient.getRetrofit().create(BookmarkService.class);
        String token = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null);
        notLoggedIn = token == null;
        // The language falls back from lang_code to language_key, and then to the device locale's
        // language.
        if (SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null) != null) {
            langCode = SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null);
        } else {
            langCode = SharedPreferencesUtil.getInstance().preferences.getString("language_key", Locale.getDefault().getLanguage());
        }
    }

    public void refreshData() {
        if (eventList != null) {
            eventList.clear();
        } else {
            eventList = new ArrayList<>();
        }
        // Posted before the request so the list shows empty while it loads.
        notifyChangeEvent.setValue(new TypeNotifyDataSetChange.NotifyDataSetChange());
        currentPage = 1;

        loading.setValue(true);
        // Each page holds 5 events.
        bookmarkService.getListBookmark(currentPage, 5, langCode).enqueue(new EventBookmarkRefreshCallback(this));
    }

    public void loadMore() {
        // Incremented first. With lastPage 3 and currentPage 3 it becomes 4, no request is made
        // and the placeholder is removed, while loadingMore stays true.
        currentPage++;

        if (currentPage > lastPage) {
            actionEvent.setValue(new ActionBookmark.ActionLoadMoreComplete());
        } else {
            bookmarkService.getListBookmark(currentPage, 5, langCode).enqueue(new EventBookmarkLoadMoreCallback(this));
        }
    }

    public void updateBookmark(EventObj eventObj, int position) {
        // When not logged in, the fragment is asked to show the membership dialog and no server
        // call is made.
        if (notLoggedIn) {
            actionEvent.setValue(new ActionBookmark.RequireLoginAction());
            return;
        }
        EventParam eventParam = new EventParam(eventObj.getId(), langCode);
        loading.setValue(true);
        // position travels with the callback so the reply can remove that row.
        bookmarkService.updateBookmark(eventParam).enqueue(new EventBookmarkUpdateCallback(this, position));
    }
}
