/*
 * Holds the state behind the challenge home screen: two separately paged lists, upcoming for tab 0
 * and registered for tab 1, each with a requested-page counter and a last page, plus LiveData for
 * the selected tab, shown list, loading flag, banners and guest status. The constructor selects
 * tab 0 and fires the banner request and the first upcoming page together. switchTab, loadNextPage
 * and the screen's refresh move a counter forward before calling loadPage, which skips pages past
 * the known last page. appendChallenges adds each page to its own tab's list and republishes it
 * only while that tab is selected. Results are observed on the main thread before they reach
 * LiveData.
 */
package com.brivevex.app.ui.feature.lifeStype.challenge.home;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import actions.ChallengeFinallyAction;

import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.common.view.LocaleManager;
import com.brivevex.app.network.lifeStyle.base.BaseArrayLifeStyleModel;
import com.brivevex.app.network.lifeStyle.model.Challenge;
import com.brivevex.app.ui.base.mvvm.BaseViewModel;
import com.brivevex.app.ui.feature.screen_select_location.model.MallData;

import app.review.callback.ChallengeActionConsumer;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import app.account.devicetoken.GsonHelper;

import challenge.home.listeners.ChallengeResponseConsumer;

public class ChallengesViewModel extends BaseViewModel {
    /**
     * True when no access token is stored.
     */
    public final MutableLiveData<Boolean> isGuest = new MutableLiveData<>();
    public final ArrayList<Challenge> upcomingChallenges = new ArrayList<>();
    /**
     * Last page requested for the upcoming list, raised before each request; 0 means no page has
     * been requested yet.
     */
    public int upcomingPage = 0;
    public int upcomingLastPage = 1; // giá trị chắc chắn khởi tạo >= current page
    public final ArrayList<Challenge> registeredChallenges = new ArrayList<>();

    public int registeredPage = 0;
    public int registeredLastPage = 1; // giá trị chắc chắn khởi tạo >= current page
    /**
     * Starts at -1 and is set to 0 in the constructor; a null value makes switchTab, loadNextPage
     * and appendChallenges return early.
     */
    public final MutableLiveData<Integer> selectedTab = new MutableLiveData<>(-1);
    public final MutableLiveData<ArrayList<Challenge>> challengeList = new MutableLiveData<>();
    public final MutableLiveData<Boolean> pageLoading = new MutableLiveData<>(false);
    public final MutableLiveData<ArrayList<Challenge>> banners = new MutableLiveData<>();
    /**
     * Read once from the stored selected mall and sent as a string with every request.
     */
    public final int mallId;
    public final String locale;
    public final ChallengesInteractor interactor;


    public ChallengesViewModel() {
        isGuest.setValue(SharedPreferencesUtil.getInstance().preferences.getString("access_token", null) == null);
        mallId = (GsonHelper.fromJson(MallData.class, SharedPreferencesUtil.getInstance().preferences.getString("selected_mall", ""))).id;
        locale = LocaleManager.getInstance().getSavedLanguage();
        interactor = new ChallengesInteractor();

        // The tab is set before the requests so that appendChallenges treats tab 0 as shown when
        // page 1 arrives.
        selectedTab.setValue(0);
        // The counter goes from 0 to 1 before the request is built, so page 1 is requested.
        upcomingPage++;
        String mallId = String.valueOf(this.mallId);
        // Both requests run at once and their results arrive in any order through one observer;
        // under merge, an error from either one ends the whole stream.
        Observable.merge(
                        interactor.api.api.getUpComingChallenges(1, mallId, locale, 1, 20),
                        interactor.api.api.getListChallenges("", upcomingPage, String.valueOf(this.mallId), locale, 10, "")
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseArrayLifeStyleModel>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                        loading.setValue(true);
                    }

                    @Override
                    public void onNext(@NonNull BaseArrayLifeStyleModel b) {
                        if (b.isSuccess()) {
                            // Response phần tab all challenges
                            final ArrayList<Challenge> data = b.getData().getDataArray();
                            // The banner request asks for 20 per page and the list request for 10,
                            // so a reported page size of 20 marks the banner response. A list
                            // response reporting 20 would be treated as banners.
                            if (b.getData().getPerPage() == 20) {
                                // là data trả về khi call api để cập nhật banners
                                banners.setValue((data));
                            } else {
                                // là data trả về khi call api main data
                                appendChallenges(0, b.getData().getLastPage(), data);
                            }
                        } else {
                            // A failed response posts its message to messageEvent.
                            messageEvent.setValue(b.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Không cần thông báo gì cả
                        if (upcomingChallenges.isEmpty()) {
                            // Page 0 lets switchTab load the first upcoming page again.
                            upcomingPage = 0;
                        }
                        // loading is cleared on both error and completion, so the indicator never
                        // stays on after the stream ends.
                        loading.setValue(false);
                    }

                    @Override
                    public void onComplete() {
                        loading.setValue(false);
                    }
                });
    }

    /**
     * Chuyển tab của list challenge hiện tại
     *
     * @param tab 0 : challenges dang doi
     *            1 : dang ki
     */
    public final void switchTab(int tab) {
        ChallengesViewModel vm = this;
        // Choosing the tab that is already selected, or having no tab set, changes nothing.
        if (selectedTab.getValue() == null || selectedTab.getValue() == tab) return;
        selectedTab.setValue(tab);

        // A guest on tab 1 sees the registered list without any request.
        if (isGuest.getValue() && tab == 1) {
            challengeList.setValue(registeredChallenges);
            return;
        }

        challengeList.setValue(tab == 0 ? upcomingChallenges : registeredChallenges);
        // Only the first visit to a tab loads page 1; later visits show the list already held.
        if (tab == 0 && vm.upcomingPage == 0) {
            vm.upcomingPage++;
            vm.loadPage(tab, vm.upcomingPage);
        } else if (tab != 0 && vm.registeredPage == 0) {
            vm.registeredPage++;
            vm.loadPage(tab, vm.registeredPage);
        }
    }

    public final void loadPage(final int tab, final int page) {
        // For example, with lastPage 3 a request for page 4 returns without a network call.
        int lastPage = tab == 0 ? upcomingLastPage : registeredLastPage;
        if (page > lastPage) return;

        // An empty type asks for upcoming challenges and "1" asks for registered ones.
        final String type = tab == 0 ? "" : "1";
        String mallId = String.valueOf(this.mallId);
        Disposable disposable = interactor.api.api.getListChallenges(type, page, mallId, locale, 10, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new ChallengeActionConsumer(page, 3, this))
                .doFinally(new ChallengeFinallyAction(this, page, 1))
                .subscribe(
                        new ChallengeResponseConsumer(this, 0, tab),
                        new ChallengeResponseConsumer(this, 1, tab)
                );

        // Kept in disposables with the constructor's subscription, so both are held together.
        disposables.add(disposable);
    }

    /**
     * Adds a new page to the list of the tab that requested it and updates that tab's last page
     */
    public final void appendChallenges(final int tab, final int lastPage, final ArrayList<Challenge> challenges) {
        // Pages are appended to the tab that requested them; the list shown changes only while
        // that tab is still selected.
        if (selectedTab.getValue() == null) return;

        // Example: a registered page that arrives after the user has gone back to tab 0 is still
        // stored, but challengeList keeps showing the upcoming list.
        final boolean shown = selectedTab.getValue() == tab;
        if (tab == 0) {
            // Each response overwrites the last page, so the newest server value decides whether
            // loadNextPage requests more.
            upcomingLastPage = lastPage;
            upcomingChallenges.addAll(challenges);
            if (shown) challengeList.setValue(upcomingChallenges);
        } else {
            registeredLastPage = lastPage;
            registeredChallenges.addAll(challenges);
            if (shown) challengeList.setValue(registeredChallenges);
        }
    }

    /**
     * Load page tiếp theo của list thuộc tab đang chọn
     */
    public final void loadNextPage() {
        if (selectedTab.getValue() == null) return;

        // Example: upcoming page 2 with last page 3 requests page 3, and the next call stops
        // because 3 < 3 is false.
        if (selectedTab.getValue() == 0) {
            if (upcomingPage < upcomingLastPage) {
                upcomingPage++;
                loadPage(0, upcomingPage);
            }
        } else if (registeredPage < registeredLastPage) {
            registeredPage++;
            loadPage(1, registeredPage);
        }
    }

}
