package com.brivevex.app.ui.feature.screen_select_location;

import com.brivevex.app.ui.feature.screen_select_location.model.ConfigMallObj;

import java.util.List;

/**
 * getType() gives Gson the List<ConfigMallObj> type for the mall config.
 */
class ConfigMallListType extends hf.a_2<List<ConfigMallObj>> {
}
