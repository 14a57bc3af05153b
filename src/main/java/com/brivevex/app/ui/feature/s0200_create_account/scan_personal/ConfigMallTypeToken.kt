/*
 * Supplies Gson with the generic type List<ConfigMallObj> for serializing mall config.
 */
package com.brivevex.app.ui.feature.s0200_create_account.scan_personal

import com.brivevex.app.ui.feature.screen_select_location.model.ConfigMallObj
import com.google.gson.reflect.TypeToken

class ConfigMallTypeToken : TypeToken<List<ConfigMallObj>>()
