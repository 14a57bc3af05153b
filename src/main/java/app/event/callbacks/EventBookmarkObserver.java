/*
 * Forwards LiveData changes to one of two static callbacks on EventBookmarkFragment, chosen by
 * kind, so one class can serve both observers. Kind 0 passes the value as a Boolean to
 * setLoadingDialog, and any other kind hands it to notifyAdapterChange.
 */
package app.event.callbacks;

import androidx.lifecycle.Observer;

import com.brivevex.app.ui.base.mvvm.TypeNotifyDataSetChange;
import com.brivevex.app.ui.event.bookmark.EventBookmarkFragment;

public final class EventBookmarkObserver implements Observer {
    // Selects which fragment callback this instance forwards to
    public final int kind;
    public final EventBookmarkFragment fragment;

    public EventBookmarkObserver(EventBookmarkFragment eventBookmarkFragment, int i) {
        this.kind = i;
        this.fragment = eventBookmarkFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        EventBookmarkFragment eventBookmarkFragment = this.fragment;
        switch (i) {
            case 0:
                EventBookmarkFragment.setLoadingDialog(eventBookmarkFragment, (Boolean) obj);
                return;
            default:
                // Every kind except 0 lands here, so the observed value must be a
                // TypeNotifyDataSetChange or the cast throws.
                EventBookmarkFragment.notifyAdapterChange(eventBookmarkFragment, (TypeNotifyDataSetChange) obj);
                return;
        }
    }
}
