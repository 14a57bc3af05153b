/*
 * Handles the server reply to a bookmark toggle for the row at position. The row is removed, with
 * a toast action and a removal notice, only when the returned bookmark value is 0; other values
 * leave the list unchanged. For errors, only an ApiErrorObj has its message posted.
 */
package com.brivevex.app.ui.event.bookmark;

import androidx.annotation.NonNull;

import com.brivevex.app.network.base.MyCallback;
import com.brivevex.app.network.model.ApiErrorObj;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.ui.base.mvvm.TypeNotifyDataSetChange;
import com.brivevex.app.ui.event.object.BookmarkResponObject;

import retrofit2.Call;
import retrofit2.Response;

class EventBookmarkUpdateCallback extends MyCallback<BookmarkResponObject> {
    private final EventBookmarkViewModel viewModel;
    /**
     * Index of the tapped row when the request was sent; the removal uses it unchanged.
     */
    private final int position;

    EventBookmarkUpdateCallback(EventBookmarkViewModel viewModel, int position) {
        this.viewModel = viewModel;
        this.position = position;
    }

    @Override
    public void onSuccess2(@NonNull Call<BookmarkResponObject> call, @NonNull Response<BookmarkResponObject> response) {
        viewModel.loading.setValue(false);
        if (response.body() != null && response.body().getData() != null) {
            if (response.body().getData().getBookmark() == 0) {
                viewModel.actionEvent.setValue(new ActionBookmark.ActionBookMarkSuccess());
                // Removed from the list before the notice is posted, so the adapter already sees
                // the shorter list when it handles NotifyItemRemoved.
                viewModel.eventList.remove(position);
                viewModel.notifyChangeEvent.setValue(new TypeNotifyDataSetChange.NotifyItemRemoved(position));
            }
        }
    }

    @Override
    public void onError(@NonNull Call<BookmarkResponObject> call, @NonNull ApiObj apiObj) {
        // Clears the loading state on every error, though only an ApiErrorObj carries a message to
        // post.
        viewModel.loading.setValue(false);
        if (apiObj instanceof ApiErrorObj) {
            viewModel.messageEvent.setValue(((ApiErrorObj) apiObj).getMessage());
        }
    }
}
