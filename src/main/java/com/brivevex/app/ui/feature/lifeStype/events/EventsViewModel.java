/*
 * Keeps paged event lists for two tabs, 0 for all events and 1 for the user's own, each with its
 * own list, page counter and max page. selectedTab starts at -1, so the constructor's switchTab(0)
 * passes the change check and loads page 1. visibleEvents then points at the list of the selected
 * tab. loadNextPage and switchTab raise a tab's page counter before calling loadEvents, which
 * sends the request only while the page is within that tab's max page.
 */
package com.brivevex.app.ui.feature.lifeStype.events;

import androidx.lifecycle.MutableLiveData;

import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.common.view.LocaleManager;
import com.brivevex.app.ui.base.mvvm.BaseViewModel;
import com.brivevex.app.ui.feature.screen_select_location.model.MallData;

import app.account.devicetoken.GsonHelper;

import app.review.callback.ChallengeActionConsumer;

import actions.ChallengeFinallyAction;
import eventcallbacks.EventsPageConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class EventsViewModel extends BaseViewModel {
    /**
     * True when no access token is saved; a logged-out user sees the my-events list and no request
     * is made.
     */
    public final MutableLiveData loggedOut = new MutableLiveData();

    public final ArrayList eventList = new ArrayList();
    /**
     * 0 means no page has been requested yet; maxPage starts at 1 so the first page passes the
     * check in loadEvents.
     */
    public int page = 0;
    public int maxPage = 1;
    public final ArrayList myEventList = new ArrayList();
    public int myPage = 0;
    public int myMaxPage = 1;
    public final MutableLiveData selectedTab = new MutableLiveData(-1);
    public final MutableLiveData visibleEvents = new MutableLiveData();
    public final MutableLiveData loadingState = new MutableLiveData(Boolean.valueOf(false));
    public final EventsInteractor interactor;
    public final int mallId;
    public final String languageCode;

    public EventsViewModel() {
        this.loggedOut.setValue(Boolean.valueOf(SharedPreferencesUtil.getInstance().preferences.getString("access_token", null) == null));
        // mallId comes from the saved mall JSON and stays fixed for the life of this view model.
        this.mallId = (GsonHelper.fromJson(MallData.class, SharedPreferencesUtil.getInstance().preferences.getString("selected_mall", ""))).id;
        this.languageCode = LocaleManager.getInstance().getSavedLanguage();
        this.interactor = new EventsInteractor();
        switchTab(0);
    }

    public final void switchTab(int tab) {
        // Selecting the tab that is already current does nothing, and a null tab value is also
        // ignored.
        if (this.selectedTab.getValue() != null && ((Integer) this.selectedTab.getValue()).intValue() != tab) {
            this.selectedTab.setValue(Integer.valueOf(tab));
            if (!((Boolean) this.loggedOut.getValue()).booleanValue() || tab != 1) {
                this.visibleEvents.setValue(tab == 0 ? this.eventList : this.myEventList);
                if (tab == 0) {
                    int currentPage = this.page;
                    // Only the first visit to a tab loads; later visits just republish the list
                    // already fetched.
                    if (currentPage == 0) {
                        int nextPage = currentPage + 1;
                        this.page = nextPage;
                        loadEvents(tab, nextPage);
                        return;
                    }
                    return;
                }
                int currentMyPage = this.myPage;
                if (currentMyPage == 0) {
                    int nextMyPage = currentMyPage + 1;
                    this.myPage = nextMyPage;
                    loadEvents(tab, nextMyPage);
                }
            } else {
                this.visibleEvents.setValue(this.myEventList);
            }
        }
    }

    public final void loadEvents(int tab, int pageToLoad) {
        // With maxPage 3, a request for page 4 is dropped here and never sent.
        if (pageToLoad <= (tab == 0 ? this.maxPage : this.myMaxPage)) {
            // An empty filter asks for all events and "1" for the user's own, with a page size of
            // 10. The subscription is kept in disposables.
            Disposable subscribe = this.interactor.api.api.getListEvents(tab == 0 ? "" : "1", pageToLoad, String.valueOf(this.mallId), this.languageCode, 10).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new ChallengeActionConsumer(pageToLoad, 1, this)).doFinally(new ChallengeFinallyAction(this, pageToLoad, 0)).subscribe(new EventsPageConsumer(this, 0), new EventsPageConsumer(this, 1));
            this.disposables.add(subscribe);
        }
    }

    public final void loadNextPage() {
        if (this.selectedTab.getValue() != null) {
            if (((Integer) this.selectedTab.getValue()).intValue() == 0) {
                int currentPage = this.page;
                // With page 1 and maxPage 3 this loads page 2; once page equals maxPage no more
                // requests are made.
                if (currentPage < this.maxPage) {
                    int nextPage = currentPage + 1;
                    this.page = nextPage;
                    loadEvents(0, nextPage);
                }
            } else {
                int currentMyPage = this.myPage;
                if (currentMyPage < this.myMaxPage) {
                    int nextMyPage = currentMyPage + 1;
                    this.myPage = nextMyPage;
                    loadEvents(1, nextMyPage);
                }
            }
        }
    }
}
