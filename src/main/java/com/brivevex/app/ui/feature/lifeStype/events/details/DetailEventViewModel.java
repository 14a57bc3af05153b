/*
 * Keeps the detail screen's state in LiveData fields that the activity observes: one-shot actions,
 * registration tag, event data and QR bytes. loadEventDetail chooses a language code, calls the
 * detail API on the IO scheduler and delivers on the main thread. A successful response goes to
 * EventDetailConsumer, which fills eventData, qrCode and tagState. Subscription start, finish and
 * errors go to ViewModelConsumer and ViewModelAction instances. The activity also writes some
 * fields directly after registration.
 */
package com.brivevex.app.ui.feature.lifeStype.events.details;

import androidx.lifecycle.MutableLiveData;

import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.lifeStyle.model.Event;
import com.brivevex.app.ui.base.mvvm.BaseViewModel;
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent;

import eventdetails.ViewModelConsumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import viewmodels.ViewModelAction;

import java.util.Locale;

public class DetailEventViewModel extends BaseViewModel {
  /**
   * Written by both the activity and this model; the activity reads its last value when deciding
   * the back result.
   */
  public final SingleLiveEvent<DetailEventActionState> actionState = new SingleLiveEvent<>();

  /**
   * Set by the response consumer, either directly for expired events or later by a posted task,
   * and by the activity after a successful registration.
   */
  public final MutableLiveData<TagEvent> tagState = new MutableLiveData<>();

  public final MutableLiveData<Event> eventData = new MutableLiveData<>();

  public final MutableLiveData<byte[]> qrCode = new MutableLiveData<>();

  public final DetailEventInteractor interactor;

  public DetailEventViewModel() {
    interactor = new DetailEventInteractor();
  }

  public final void loadEventDetail(int eventId) {
    // Saved language code first, otherwise the language setting with the device language as default
    String languageCode;
    if (SharedPreferencesUtil.getInstance().sharedPreferences.getString("lang_code", null) != null) {
      languageCode = SharedPreferencesUtil.getInstance().sharedPreferences.getString("lang_code", null);
    } else {
      SharedPreferencesUtil preferencesUtil = SharedPreferencesUtil.getInstance();
      String language = Locale.getDefault().getLanguage();
      languageCode = preferencesUtil.sharedPreferences.getString("language_key", language);
    }
    // Each call starts a new request even if one is still running, so several calls can deliver
    // several eventData values in any order.
    Disposable disposable = interactor.apiManager.api.getDetailEventLifeStyle(eventId, languageCode)
                                  .subscribeOn(Schedulers.io())
                                  .observeOn(AndroidSchedulers.mainThread())
                                  .doOnSubscribe(new ViewModelConsumer(this, 0))
                                  .doFinally(new ViewModelAction(this, 3))
                                  .subscribe(new EventDetailConsumer(this), new ViewModelConsumer(this, 1));
    // Added to the base class's disposables so the request is held together with this model's
    // other subscriptions.
    disposables.add(disposable);
  }
}
