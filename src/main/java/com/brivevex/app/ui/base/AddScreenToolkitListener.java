/*
 * Reports a selected toolkit position with its key and value, or a changed config with its seating
 * list.
 */
package com.brivevex.app.ui.base;

import com.brivevex.app.ui.feature.screen_select_location.model.ToolkitConfigObj;

import java.util.List;

public interface AddScreenToolkitListener {

    void onToolkitItemSelected(int selPos, String key, String value);

    void onToolkitConfigChanged(ToolkitConfigObj toolkitConfigObj, List toolkitSeatingList);
}
