package com.brivevex.app.ui.feature.screen_select_location;

import android.view.View;

/**
 * Click listener of list cells that show a value only, such as a departure time of the bus
 * schedule (type 2): the tap is taken so it does not fall through to the row behind.
 */
public final class HeaderClickListener implements View.OnClickListener {
    public final int type;

    public HeaderClickListener(int type) {
        this.type = type;
    }

    @Override
    public void onClick(View view) {
    }
}
