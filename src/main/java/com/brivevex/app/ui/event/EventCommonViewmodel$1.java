/*
 * Handles the reply to the first-page event request that reload starts. On a usable body it joins
 * the event ids into a comma string and empties the view model's list. For list type 20 it then
 * hands the events to EventCommonViewmodel$3, which marks bookmarks before adding them; for other
 * types it adds them here. Either path stores the events, sets the paging flags, posts a list
 * refresh and clears both loading flags.
 */
package com.brivevex.app.ui.event;

import com.brivevex.app.ui.base.mvvm.TypeNotifyDataSetChange;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.events.object.EventObj;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.events.object.EventResponseObj;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class EventCommonViewmodel$1 implements Callback<EventResponseObj> {
  public final EventCommonViewmodel viewModel;

  public EventCommonViewmodel$1(EventCommonViewmodel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void onResponse(Call<EventResponseObj> call, Response<EventResponseObj> response) {
    if (response.body() != null
        && response.body().getData() != null) {
      List<EventObj> temp = response.body().getData().getEventObjList();
      if (temp != null) {
        String listID = "";
        for (EventObj item : temp) {
          // Each id gets a leading comma, so ids 5 and 7 give ",5,7".
          listID += "," + item.getId();
        }
        viewModel.events.clear();
        viewModel.dataSetChangeEvent.setValue(new TypeNotifyDataSetChange.NotifyDataSetChange());
        // This list type also loads the bookmark state of the events
        if (viewModel.listType == 20) {
          final int nextPage = viewModel.nextPage;
          viewModel.bookmarkService.getIdBookmark(listID).enqueue(new EventCommonViewmodel$3(viewModel, temp, nextPage));
        } else {
          if (viewModel.nextPage == 0) {
            viewModel.events.clear();
            // On the first page, a reply of fewer than 30 events is taken as the whole list.
            if (temp.size() < 30)
              viewModel.endReached = true;
          } else {
            if (temp.size() == 0)
              viewModel.endReached = true;
          }
          viewModel.events.addAll(temp);
          viewModel.dataSetChangeEvent.setValue(new TypeNotifyDataSetChange.NotifyDataSetChange());
          // The next page is one more than the item count in tens, rounded up, with at least 10
          // counted: 0 or 10 items give 2, 30 give 4 and 35 give 5.
          viewModel.nextPage = (int) Math.ceil(1 + (double) Math.max(viewModel.events.size(), 10) / 10);
          viewModel.actionEvent.setValue(new ActionBookmark.LoadEventSuccess());
          viewModel.loading.setValue(false);
          viewModel.isLoading = false;
        }
      } else {
        viewModel.loading.setValue(false);
        viewModel.isLoading = false;
      }
    } else {
      viewModel.loading.setValue(false);
      viewModel.isLoading = false;
    }
  }

  @Override
  public final void onFailure(Call<EventResponseObj> call, Throwable t) {
    viewModel.loading.setValue(false);
    viewModel.handleError2(t);
  }
}
