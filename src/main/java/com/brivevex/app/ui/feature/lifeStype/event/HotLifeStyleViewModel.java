/*
 * Loads the hot lifestyle events for the current mall and saved language as soon as it is created,
 * and publishes them through events. Unsuccessful responses and errors go through
 * ViewModelConsumer to the base class's messageEvent and handleError.
 */
package com.brivevex.app.ui.feature.lifeStype.event;

import androidx.lifecycle.MutableLiveData;

import com.brivevex.app.common.utils.MallConfigs;
import com.brivevex.app.common.view.LocaleManager;
import com.brivevex.app.network.lifeStyle.model.Event;
import com.brivevex.app.ui.base.mvvm.BaseViewModel;
import com.brivevex.app.ui.feature.lifeStype.challenge.home.ChallengesInteractor;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.directory.view.DirectoryFragmentAction;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class HotLifeStyleViewModel extends BaseViewModel {
    public final ChallengesInteractor challengesInteractor;
    public final MutableLiveData<ArrayList<Event>> events = new MutableLiveData<>();

    public HotLifeStyleViewModel() {
        new MutableLiveData<>();
        challengesInteractor = new ChallengesInteractor();

        // The first load has no completion action, so nothing extra runs when it finishes.
        loadHotData(null);
    }

    public final void loadHotData(DirectoryFragmentAction directoryFragmentAction) {
        int mallId = MallConfigs.getInstance().getMallId();
        String locale = LocaleManager.getInstance().getSavedLanguage();
        // The request runs on the io scheduler and results arrive on the main thread, where
        // LiveData setValue may be called; doFinally runs the action after either success or
        // error.
        Disposable disposable = challengesInteractor.api.api.getHotData(
                mallId, locale, 1, 20
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doFinally(() -> { if (directoryFragmentAction != null) directoryFragmentAction.run(); }).subscribe(new ViewModelConsumer(this, 0), new ViewModelConsumer(this, 1));
        disposables.add(disposable);
    }
}
