/*
 * Completes an event-list load once the bookmarked event ids are known. Each fetched event whose
 * id matches a general_event_id in the bookmark reply is flagged as saved. The events are then
 * stored in the view model as a first or later page, depending on position. The same refresh,
 * paging and loading updates as the plain path follow.
 */
package com.brivevex.app.ui.event;

import android.util.Log;

import com.brivevex.app.ui.base.mvvm.TypeNotifyDataSetChange;
import com.brivevex.app.ui.event.object.BookMarkIDResponseObject;
import com.brivevex.app.ui.event.object.ListIDObject;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.events.object.EventObj;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class EventCommonViewmodel$3 implements Callback<BookMarkIDResponseObject> {
  public final EventCommonViewmodel viewModel;

  /**
   * The raw list from the event request; its items are flagged in place before being added to
   * viewModel.events.
   */
  public final List events;
  public final int position;

  public EventCommonViewmodel$3(EventCommonViewmodel viewModel, List events, int position) {
    this.viewModel = viewModel;
    this.events = events;
    this.position = position;
  }

  @Override
  public final void onResponse(Call<BookMarkIDResponseObject> call, Response<BookMarkIDResponseObject> response2) {
    if(response2.body()!=null && response2.body().getData()!=null){
      for (EventObj item : (List<EventObj>) events) {
        for (ListIDObject idObject : response2.body().getData().getList()) {
          if (item.getId() == idObject.general_event_id) {
            item.setSave(true);
            // One match is enough, so the inner scan stops at the first id equal to the event's.
            break;
          }
        }
      }
    }
    int nextPage = this.position;
    // Position 0 replaces the shown events; any other value appends to them.
    if (nextPage == 0) {
      viewModel.events.clear();
      if (events.size() < 30)
        viewModel.endReached = true;
    } else {
      if (events.size() == 0)
        viewModel.endReached = true;
    }
    viewModel.events.addAll(events);
    viewModel.dataSetChangeEvent.setValue(new TypeNotifyDataSetChange.NotifyDataSetChange());
    viewModel.nextPage = (int) Math.ceil(1 + (double) Math.max(viewModel.events.size(), 10) / 10);
    viewModel.actionEvent.setValue(new ActionBookmark.LoadEventSuccess());
    viewModel.loading.setValue(false);
    viewModel.isLoading = false;
  }

  @Override
  public final void onFailure(Call<BookMarkIDResponseObject> call, Throwable t) {
    Log.d("devuser", "map fail");
    // The fetched events are still added, as for a bookmark reply without data, so only their
    // save flags are missing.
    onResponse(call, Response.<BookMarkIDResponseObject>success(null));
    viewModel.messageEvent.setValue(t.getMessage());
  }
}
