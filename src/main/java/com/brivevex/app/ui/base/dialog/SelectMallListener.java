/*
 * Callback invoked with the mall the user picked from a list.
 */
package com.brivevex.app.ui.base.dialog;

import com.brivevex.app.ui.feature.screen_select_location.model.MallData;

public interface SelectMallListener {
    public void onMallClick(MallData data);
}
