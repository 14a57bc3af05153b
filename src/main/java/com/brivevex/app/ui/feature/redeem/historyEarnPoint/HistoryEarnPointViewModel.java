/*
 * Holds the selected history tab as LiveData, starting at 1.
 */
package com.brivevex.app.ui.feature.redeem.historyEarnPoint;

import androidx.lifecycle.MutableLiveData;

import com.brivevex.app.ui.base.mvvm.BaseViewModel;

public final class HistoryEarnPointViewModel extends BaseViewModel {
  public final MutableLiveData<Integer> selectedTab;
  {
    this.selectedTab = new MutableLiveData<>(Integer.valueOf(1));
  }
  public final void selectTab(int tabId) {
    MutableLiveData liveData = this.selectedTab;
    Integer num = (Integer) liveData.getValue();
    // Re-selecting the current tab sets nothing, so observers are not notified again; a null value
    // always takes the new id.
    if (num == null || tabId != num.intValue()) {
      liveData.setValue(Integer.valueOf(tabId));
    }
  }
}
