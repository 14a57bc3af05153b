/*
 * Carries the generic type List<OneGame?>? to Gson, because type erasure hides it at runtime.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view

import com.brivevex.app.ui.feature.tabhome.s0201_home.view.games.model.OneGame

import com.google.gson.reflect.TypeToken

internal class GameListType : TypeToken<List<OneGame?>?>()
