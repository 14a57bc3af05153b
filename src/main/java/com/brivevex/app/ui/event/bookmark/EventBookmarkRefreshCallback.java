/*
 * Handles the reply to a refresh of page 1 by replacing eventList with the returned events and
 * recording lastPage. The loading state is cleared on both success and failure. A reply without a
 * body or data leaves the list empty, because refreshData already cleared it.
 */
package com.brivevex.app.ui.event.bookmark;

import androidx.annotation.NonNull;

import com.brivevex.app.ui.base.mvvm.TypeNotifyDataSetChange;
import com.brivevex.app.ui.event.object.BookmarkArrayResponObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class EventBookmarkRefreshCallback implements Callback<BookmarkArrayResponObject> {
    private final EventBookmarkViewModel viewModel;

    EventBookmarkRefreshCallback(EventBookmarkViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(@NonNull Call<BookmarkArrayResponObject> call, @NonNull Response<BookmarkArrayResponObject> response) {
        if (response.body() != null && response.body().getData() != null) {
            viewModel.lastPage = response.body().getData().getLast_page();
            // Cleared again so the list holds exactly the first page, whatever was added after
            // refreshData emptied it.
            viewModel.eventList.clear();
            viewModel.eventList.addAll(response.body().getData().getListEven());
            viewModel.notifyChangeEvent.setValue(new TypeNotifyDataSetChange.NotifyDataSetChange());
        }
        viewModel.loading.setValue(false);
        // Re-enables paging from the scroll listener, including after loadMore has gone past
        // lastPage.
        viewModel.loadingMore = false;
    }

    @Override
    public void onFailure(@NonNull Call<BookmarkArrayResponObject> call, @NonNull Throwable t) {
        viewModel.loading.setValue(false);
        viewModel.messageEvent.setValue(t.getMessage());
    }
}
