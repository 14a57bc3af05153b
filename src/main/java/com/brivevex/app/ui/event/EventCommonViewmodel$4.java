/*
 * Handles the reply to a bookmark toggle for the event at position in the view model's list. When
 * the reply has data, a bookmark value of 0 unsaves the event and any other value saves it. In
 * both cases a success action carrying the new state is posted and only that row is redrawn.
 */
package com.brivevex.app.ui.event;

import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.model.ApiErrorObj;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.base.mvvm.TypeNotifyDataSetChange;
import com.brivevex.app.ui.event.object.BookmarkResponObject;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.events.object.EventObj;

import retrofit2.Call;
import retrofit2.Response;

class EventCommonViewmodel$4 extends MyCallback<BookmarkResponObject> {
  public final EventCommonViewmodel viewModel;
  /**
   * Index into viewModel.events; it must still point at the toggled event when the reply arrives,
   * since get(position) is used directly.
   */
  public final int position;

  public EventCommonViewmodel$4(EventCommonViewmodel viewModel, int position) {
    this.viewModel = viewModel;
    this.position = position;
  }

  @Override
  public final void onError(Call<BookmarkResponObject> call, ApiObj error) {
    viewModel.loading.setValue(false);
    // Only ApiErrorObj carries a message to show; other error kinds just end the loading state.
    if (error instanceof ApiErrorObj) {
      viewModel.messageEvent.setValue(((ApiErrorObj) error).getMessage());
    }
  }

  @Override
  public final void onSuccess2(Call<BookmarkResponObject> call, Response<BookmarkResponObject> response) {
    viewModel.loading.setValue(false);
    if (response.body() != null && response.body().getData() != null) {
      if (response.body().getData().getBookmark() == 0) {
        // Remove
        viewModel.actionEvent.setValue(new ActionBookmark.ActionBookMarkSuccess(false));
        viewModel.events.get(position).setSave(false);
        viewModel.dataSetChangeEvent.setValue(new TypeNotifyDataSetChange.NotifyItemChanged(position));
      } else {
        // Add
        viewModel.actionEvent.setValue(new ActionBookmark.ActionBookMarkSuccess(true));
        viewModel.events.get(position).setSave(true);
        viewModel.dataSetChangeEvent.setValue(new TypeNotifyDataSetChange.NotifyItemChanged(position));
      }
    }
  }
}
