/*
 * Captures List<MallData> as a runtime Type so Gson can parse cached mall lists.
 */
package com.brivevex.app.ui.feature.screen_select_location;

import com.brivevex.app.ui.feature.screen_select_location.model.MallData;

import java.util.List;

class MallDataListType extends com.google.gson.reflect.TypeToken<List<MallData>> {
}
