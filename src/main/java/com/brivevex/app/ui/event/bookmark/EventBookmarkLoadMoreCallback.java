/*
 * Handles the reply for one extra page of bookmarks that EventBookmarkViewModel.loadMore
 * requested. On success and on failure it clears loadingMore and posts ActionLoadMoreComplete, so
 * the fragment drops its loading row. A reply with data updates lastPage and appends the page to
 * eventList.
 */
package com.brivevex.app.ui.event.bookmark;

import androidx.annotation.NonNull;

import com.brivevex.app.ui.base.mvvm.TypeNotifyDataSetChange;
import com.brivevex.app.ui.event.object.BookmarkArrayResponObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class EventBookmarkLoadMoreCallback implements Callback<BookmarkArrayResponObject> {
    private final EventBookmarkViewModel viewModel;

    EventBookmarkLoadMoreCallback(EventBookmarkViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(@NonNull Call<BookmarkArrayResponObject> call, @NonNull Response<BookmarkArrayResponObject> response) {
        viewModel.loadingMore = false;
        // Posted before the new items are appended, so the fragment's removal of the last element
        // takes the placeholder and not a fetched event.
        viewModel.actionEvent.setValue(new ActionBookmark.ActionLoadMoreComplete());
        if (response.body() != null && response.body().getData() != null) {
            viewModel.lastPage = response.body().getData().getLast_page();
            viewModel.eventList.addAll(response.body().getData().getListEven());
            viewModel.notifyChangeEvent.setValue(new TypeNotifyDataSetChange.NotifyDataSetChange());
        }
    }

    @Override
    public void onFailure(@NonNull Call<BookmarkArrayResponObject> call, @NonNull Throwable t) {
        // currentPage steps back so the same page is requested again.
        viewModel.currentPage--;
        viewModel.loadingMore = false;
        viewModel.actionEvent.setValue(new ActionBookmark.ActionLoadMoreComplete());
        // The failure message is posted on messageEvent, and rows already loaded stay in the list.
        viewModel.messageEvent.setValue(t.getMessage());
    }
}
