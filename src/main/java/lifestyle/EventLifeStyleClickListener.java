/*
 * Adapter that forwards list event clicks and swipe-to-refresh gestures to one fragment. A click
 * opens the detail view for its position, and a refresh reloads the list.
 */
package lifestyle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivevex.app.ui.event.lifestyle.EventLifeStyleFragment;
import com.brivevex.app.ui.feature.lifeStype.events.OnClickEventListener;

public final class EventLifeStyleClickListener implements OnClickEventListener, SwipeRefreshLayout.OnRefreshListener {
    public final EventLifeStyleFragment fragment;

    public EventLifeStyleClickListener(EventLifeStyleFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.brivevex.app.ui.feature.lifeStype.events.OnClickEventListener
    public void onEventClick(int position, int eventId) {
        // Only position is forwarded; eventId is not used.
        this.fragment.openEventDetail(position);
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        this.fragment.refreshListLifeStyle();
    }
}
