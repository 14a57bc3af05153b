/*
 * Captures the generic type List<ConfigMallObj> at runtime so Gson can read and write mall config
 * lists.
 */
package com.brivevex.app.ui.feature.screen_select_location;

import com.brivevex.app.ui.feature.screen_select_location.model.ConfigMallObj;

import java.util.List;

class ConfigMallListType extends com.google.gson.reflect.TypeToken<List<ConfigMallObj>> {
}
