package com.brivevex.app.ui.feature.lifeStype.event;

import com.brivevex.app.ui.feature.lifeStype.event.adapters.SliderBannerAdapter;
import com.brivevex.app.ui.feature.lifeStype.events.OnClickEventListener;

/**
 * Forwards banner and event clicks from the adapters to static handlers on HomeLifeStyleActivity,
 * passing along the held activity.
 */
public final class LifeStyleEventListener implements SliderBannerAdapter.OnClickBannerListener, OnClickEventListener {
    public final HomeLifeStyleActivity activity;

    public LifeStyleEventListener(HomeLifeStyleActivity activity) {
        this.activity = activity;
    }

    /**
     * Thực hiện hành động click vào banner
     *
     * @param type     Kiểu của banner
     * @param objectId Id của các bản ghi được phân loại theo type
     */
    @Override
    public void onBannerClick(String type, Integer objectId) {
        HomeLifeStyleActivity.handleBannerClick(this.activity, type, objectId);
    }

    @Override
    public void onEventClick(int id, int type) {
        // The id and type reach the activity unchanged.
        HomeLifeStyleActivity.onEventClicked(this.activity, id, type);
    }
}
