/*
 * View model that, when built, reads the selected mall from preferences and starts one merged
 * request for banners, upcoming events and upcoming challenges. The requests run on the io
 * scheduler, and results come back on the main thread through HomeLifeStyleViewModel$1 into the
 * five LiveData fields the fragment observes. When no mall is saved, no request is made and the
 * fields are never set.
 */
package com.brivevex.app.ui.feature.lifeStype.event;

import androidx.lifecycle.MutableLiveData;

import app.account.devicetoken.GsonHelper;

import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.common.view.LocaleManager;
import com.brivevex.app.ui.base.mvvm.BaseViewModel;
import com.brivevex.app.ui.feature.lifeStype.challenge.home.ChallengesInteractor;
import com.brivevex.app.ui.feature.screen_select_location.model.MallData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class HomeLifeStyleViewModel extends BaseViewModel {
    /**
     * Each field carries a raw ArrayList, so the element type depends on which response fills it.
     */
    public final MutableLiveData<ArrayList> eventsLiveData = new MutableLiveData<>();
    public final MutableLiveData<ArrayList> challengesLiveData = new MutableLiveData<>();
    public final MutableLiveData<ArrayList> bannersLiveData = new MutableLiveData<>();
    public final MutableLiveData<ArrayList> eventConfigsLiveData = new MutableLiveData<>();
    public final MutableLiveData<ArrayList> iconConfigsLiveData = new MutableLiveData<>();

    public HomeLifeStyleViewModel() {
        final MutableLiveData<Boolean> mLoggedStatus = new MutableLiveData<>();
        final SharedPreferencesUtil sharedPreferencesUtil = SharedPreferencesUtil.getInstance();
        final boolean isLoggedOut = sharedPreferencesUtil.preferences.getString("access_token", null) == null;
        mLoggedStatus.setValue(isLoggedOut);

        // "selected_mall" holds the mall as JSON for MallData; the empty-string default means no
        // mall has been chosen.
        final String selectedMallString = sharedPreferencesUtil.preferences.getString("selected_mall", "");
        if (!selectedMallString.equals("")) {
            final MallData selectedMall = GsonHelper.fromJson(MallData.class, selectedMallString);
            int selectedMallId = selectedMall.id;

            // The request language comes from LocaleManager, not from the preference keys the
            // fragment reads for its privacy link.
            String langCode = LocaleManager.getInstance().getSavedLanguage();


            final HomeLifeStyleInteractor interactor = new HomeLifeStyleInteractor();
            final ChallengesInteractor challengesInteractor = new ChallengesInteractor();
            // Banners, upcoming events and upcoming challenges are loaded together
            Observable resultObservable = Observable.merge(
                    interactor.apiManager.api.getBanners(String.valueOf(selectedMallId), 32),
                    interactor.apiManager.api.getUpComingEvents(1, String.valueOf(selectedMallId), langCode),
                    challengesInteractor.api.api.getUpComingChallenges(1, String.valueOf(selectedMallId), langCode, 1, 20));
            // The three responses can arrive in any order, so the observer tells them apart by
            // response type and, for the two list responses, by page size.
            resultObservable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HomeLifeStyleViewModel$1(this));
        }
    }
}
