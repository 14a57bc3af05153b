/*
 * Loads the game list for the mall saved in preferences and lets GetListGameCallback report the
 * result to the fragment.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.huegame.presenter

import com.brivevex.app.common.utils.SharedPreferencesUtil
import com.brivevex.app.network.base.RetrofitClient
import com.brivevex.app.ui.feature.screen_select_location.model.MallData
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.huegame.service.IGameService
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.huegame.view.HueGameFragment
import app.account.devicetoken.GsonHelper

class HueGamePresenter(val view: HueGameFragment) {
    val gameService = RetrofitClient.retrofit.create(IGameService::class.java)

    fun loadGames() {
        val selectedMallJson =
            SharedPreferencesUtil.getInstance().preferences.getString("selected_mall", null)
        // Reads the mall chosen earlier, which is stored as JSON under selected_mall.
        val selectedMall = GsonHelper.fromJson<MallData>(
            MallData::class.java,
            selectedMallJson
        )
        val webUrl: String = selectedMall.web_url
        // The mall's web_url is the request argument; if getGames returns null, nothing is sent
        // and the view gets no callback.
        gameService.getGames(webUrl)?.enqueue(GetListGameCallback(this))
    }


}
