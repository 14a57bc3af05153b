/*
 * Loads BMI history in pages of seven records from LifeStyleApiManager, starting with page 1 in
 * the constructor. Each request runs on the IO scheduler and delivers on the main thread.
 * BmiHistoryConsumer and BmiHistoryFinishAction receive the subscribe, result, error and finish
 * callbacks, with kind numbers keeping the first page apart from later ones. Every subscription is
 * added to disposables.
 */
package com.brivevex.app.ui.feature.lifeStype.health.history;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.brivevex.app.network.lifeStyle.LifeStyleApiManager;
import com.brivevex.app.network.lifeStyle.model.BmiHistoryRes;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.base.mvvm.BaseViewModel;
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class BmiHistoryViewmodel extends BaseViewModel {

  public boolean loadingMore = false;
  /**
   * Five pages of seven records caps the list at 35 rows; currentPage holds the last page
   * requested.
   */
  public int maxPage = 5,currentPage = 1;

  public final LifeStyleApiManager apiManager;
  public final SingleLiveEvent<actionHistoryBmi> actionEvents;
  public final MutableLiveData<List<BmiHistoryRes>> historyList;
  public final MutableLiveData<Boolean> isLoading;
  public final MutableLiveData refreshEvents;

  public BmiHistoryViewmodel(){
    apiManager = LifeStyleApiManager.getInstance(AeonApplication.getContext());
    actionEvents = new SingleLiveEvent<>();
    refreshEvents = new MutableLiveData();
    historyList = new MutableLiveData<>();
    isLoading = new MutableLiveData<>();
    // The first page is requested as soon as the view model is created, before any observer is
    // attached.
    getHistory(1);
  }

  private void getHistory(int page) {
    Disposable disposable = apiManager.api.getBmiHistory(page,7)
                             .subscribeOn(Schedulers.io())
                             .observeOn(AndroidSchedulers.mainThread())
                             .doOnSubscribe(new BmiHistoryConsumer(this,1))
                             .doFinally(new BmiHistoryFinishAction(this,0))
                             .subscribe(new BmiHistoryConsumer(this,0),
                                 new BmiHistoryConsumer(this,2));
    disposables.add(disposable);
  }

   void loadNextPage(){
    // the page only advances when no request is running
    if(loadingMore || isLoading.getValue() || ++currentPage > maxPage) return;
    Log.d("devtag","loadmore BMI " + "page =" + currentPage);
    // The check has already incremented currentPage, so this asks for the next page. Calls
    // rejected by maxPage also increment it, so it keeps growing past 5. Kinds 3 to 5 and finish
    // kind 1 keep these callbacks apart from the first-page ones.
    Disposable disposable = apiManager.api.getBmiHistory(currentPage,7)
                             .subscribeOn(Schedulers.io())
                             .observeOn(AndroidSchedulers.mainThread())
                             .doOnSubscribe(new BmiHistoryConsumer(this,3))
                             .doFinally(new BmiHistoryFinishAction(this,1))
                             .subscribe(new BmiHistoryConsumer(this,4),
                                 new BmiHistoryConsumer(this,5));
    disposables.add(disposable);
  }
}
