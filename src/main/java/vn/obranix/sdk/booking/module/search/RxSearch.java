/*
 * Adapts a SearchView to RxJava by setting its query listener, which replaces any listener set
 * before.
 */
package vn.obranix.sdk.booking.module.search;

import androidx.appcompat.widget.SearchView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Turns a SearchView's query text into a stream: every change and every submit emits the text.
 */
class RxSearch {

    public static Observable<String> fromSearchView(SearchView searchView) {
        // A PublishSubject is hot and never completes, so text typed before a subscriber arrives
        // is lost, and a submit re-emits text the last change already sent.
        final PublishSubject<String> subject = PublishSubject.create();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                subject.onNext(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                subject.onNext(newText);
                return true;
            }
        });
        return subject;
    }
}
