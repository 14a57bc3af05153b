/*
 * Sends view clicks to the screen or list item held as target. The type fixed at construction
 * picks both the cast and the handler, so one class serves several screens while each instance
 * stays bound to one target.
 */
package app.exchange.coin;

import android.view.View;

import com.brivevex.app.ui.feature.lifeStype.health.chart.ChartBMIActivity;
import com.brivevex.app.ui.adapter.listener.OnItemClickListener;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.games.view.GameItemClickListener;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.games.view.ListCampaignAdapterFlat;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.games.view.ListGameAdapterFlat;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.news.NewsDetailActivity;
import com.brivevex.app.ui.feature.tabhome.tour_guide.view.TourGuideDetailActivity;
import com.brivevex.app.ui.feature.tabpark.topfragment.view.ParkingFragment;

public final class ViewClickListener implements View.OnClickListener {
    /**
     * Only 8, 16, 17, 18, 19 and 21 do anything; any other value falls out of the switch and the
     * click is ignored.
     */
    public final int type;
    /**
     * Must be an instance of the class the type expects, or the cast in onClick throws
     * ClassCastException at click time.
     */
    public final Object target;

    public ViewClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Handlers receive the clicked view as their second argument, except types 8, 16 and 17.
     */
    @Override
    public final void onClick(View v) {
        Object obj = target;
        // The type selects which screen's click handler the target is passed to.
        switch (type) {
            // Type 8 treats the click as a system back press on the BMI chart screen.
            case 8:
                ((ChartBMIActivity) obj).onBackPressed();
                return;
            case 16:
                ListCampaignAdapterFlat.ViewHolder viewHolder = (ListCampaignAdapterFlat.ViewHolder) obj;
                // The listener is read at click time, so one set on the adapter after construction
                // still takes effect; with none set, the click is dropped.
                OnItemClickListener clickListener = viewHolder.adapter.clickListener;
                if (clickListener != null) {
                    clickListener.onItemClick(viewHolder.getAdapterPosition());
                    return;
                }
                return;
            case 17:
                // Same steps as type 16, but for game items, whose adapter holds a different
                // listener type.
                ListGameAdapterFlat.ViewHolder viewHolder2 = (ListGameAdapterFlat.ViewHolder) obj;
                GameItemClickListener gameItemClickListener = viewHolder2.adapter.clickListener;
                if (gameItemClickListener != null) {
                    gameItemClickListener.onItemClick(viewHolder2.getAdapterPosition());
                    return;
                }
                return;
            case 18:
                NewsDetailActivity.handleBackClick((NewsDetailActivity) obj, v);
                return;
            case 19:
                TourGuideDetailActivity.onBackClick((TourGuideDetailActivity) obj, v);
                return;
            case 21:
                ParkingFragment.dispatchTopStoreClick((ParkingFragment) obj, v);
                return;
        }
    }
}
