/*
 * Passes each observed value to one of three methods on an EventCommonFragment, chosen by the kind
 * fixed at construction, and casts the value to the type that method takes.
 */
package app.event.wiring;

import androidx.lifecycle.Observer;

import com.brivevex.app.ui.base.mvvm.TypeNotifyDataSetChange;
import com.brivevex.app.ui.event.EventCommonFragment;

public final class EventFragmentObserver implements Observer {
    public final EventCommonFragment fragment;
    public final int kind;

    public EventFragmentObserver(EventCommonFragment preparingFragment, int i) {
        this.kind = i;
        this.fragment = preparingFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Kind 0 drives progress and kind 1 the load-more footer; every other value, such as 2 or
        // 7, falls through to the adapter notification.
        switch (this.kind) {
            case 0:
                this.fragment.showProgress((Boolean) obj);
                return;
            case 1:
                this.fragment.toggleLoadMoreFooter((Boolean) obj);
                return;
            default:
                this.fragment.notifyAdapterChange((TypeNotifyDataSetChange) obj);
                return;
        }
    }
}
