/*
 * Handles an event-list reply for a request whose page marker is passed in as position. It follows
 * the same steps as the first-page callback but does not empty the list before choosing the
 * bookmark path. For list type 20, clearing or appending therefore depends on the position
 * forwarded to EventCommonViewmodel$3. A reply without a body, data or event list shows the HTTP
 * status message.
 */
package com.brivevex.app.ui.event;

import com.brivevex.app.ui.base.mvvm.TypeNotifyDataSetChange;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.events.object.EventObj;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.events.object.EventResponseObj;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class EventCommonViewmodel$2 implements Callback<EventResponseObj> {
  public final EventCommonViewmodel viewModel;

  /**
   * Forwarded unchanged to EventCommonViewmodel$3, where 0 means first page; the non-bookmark path
   * ignores it and reads viewModel.nextPage instead.
   */
  public final int position;

  public EventCommonViewmodel$2(EventCommonViewmodel viewModel, int position) {
    this.viewModel = viewModel;
    this.position = position;
  }

  @Override
  public final void onResponse(Call<EventResponseObj> call, final Response<EventResponseObj> response) {
    if (response.body() != null && response.body().getData() != null
        && response.body().getData().getEventObjList() != null) {
        final List<EventObj> temp = response.body().getData().getEventObjList();
        if (temp != null) {
          String listID = "";
          for (EventObj item : temp) {
            listID += "," + item.getId();
          }
          // This list type also loads the bookmark state of the events
          if (viewModel.listType == 20) {
            viewModel.bookmarkService.getIdBookmark(listID).enqueue(new EventCommonViewmodel$3(viewModel, temp, position));
          } else {
            if (viewModel.nextPage == 0) {
              viewModel.events.clear();
              if (temp.size() < 30)
                viewModel.endReached = true;
            } else {
              // On later pages only an empty reply ends paging, so a short but non-empty page
              // still allows another load.
              if (temp.size() == 0)
                viewModel.endReached = true;
            }
            viewModel.events.addAll(temp);
            viewModel.dataSetChangeEvent.setValue(new TypeNotifyDataSetChange.NotifyDataSetChange());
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
      // Retrofit's message() is the HTTP status message, so the user sees that text rather than a
      // parsed error body.
      viewModel.messageEvent.setValue(response.message());
      viewModel.loading.setValue(false);
      viewModel.isLoading = false;
    }
  }

  @Override
  public final void onFailure(Call<EventResponseObj> call, Throwable t) {
    viewModel.loading.setValue(false);
    viewModel.isLoading = false;
    viewModel.handleError2(t);
  }
}
