/*
 * Keeps the List<MallData> element type for Gson, which erasure would otherwise drop.
 */
package com.brivevex.app.ui.feature.redeem.historyEarnPoint

import com.brivevex.app.ui.feature.screen_select_location.model.MallData
import com.google.gson.reflect.TypeToken

internal class MallListType : TypeToken<List<MallData>>()
