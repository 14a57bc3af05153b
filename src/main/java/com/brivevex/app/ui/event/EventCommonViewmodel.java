/*
 * Holds the event list for an event screen and the paging state shared with its Retrofit
 * callbacks, which read and write these public fields directly.
 */
package com.brivevex.app.ui.event;

import androidx.lifecycle.MutableLiveData;

import com.brivevex.app.ui.base.mvvm.BaseViewModel;
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent;
import com.brivevex.app.ui.base.mvvm.TypeNotifyDataSetChange;
import com.brivevex.app.ui.event.service.BookmarkService;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.events.service.IEventService;

import java.util.ArrayList;

public class EventCommonViewmodel extends BaseViewModel {
    //--------live data-----------
    public final SingleLiveEvent dataSetChangeEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent actionEvent = new SingleLiveEvent<>();
    public final MutableLiveData resultLiveData=new MutableLiveData<>();
    public ArrayList<com.brivevex.app.ui.feature.tabhome.s0201_home.view.events.object.EventObj> events = new ArrayList<>();
    /**
     * The value 20 makes the load callbacks fetch bookmark ids before adding events.
     */
    public int listType;

    public BookmarkService bookmarkService;
    public IEventService eventService, secondaryEventService;
    public boolean isLoading = false;
    public boolean isRefreshing;
    public boolean endReached;
    public int nextPage = 0;
    public String keyword;
    public String filterQuery = "";
    public boolean isGuest;
    public String langCode;
    public final void reload() {
        if (events != null) {
            events.clear();
        } else {
            events = new ArrayList<>();
        }
        dataSetChangeEvent.setValue(new TypeNotifyDataSetChange.NotifyDataSetChange());
        // Resetting nextPage to 0 makes the callbacks treat the reply as a first page, replacing
        // events rather than appending them.
        nextPage = 0;
        endReached = false;
        loading.setValue(true);
        // The list is emptied and a refresh posted before the request, so the screen shows no
        // stale events while loading.
        eventService.doLoadEvent(filterQuery).enqueue(new EventCommonViewmodel$1(this));
    }
}
