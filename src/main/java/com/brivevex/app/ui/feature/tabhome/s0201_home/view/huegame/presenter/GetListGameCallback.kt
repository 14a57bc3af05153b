/*
 * Passes the outcome of a game-list request from the MyCallback hooks to the HueGame view.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.huegame.presenter

import com.brivevex.app.network.base.MyCallback
import com.brivevex.app.network.model.ApiObj
import com.brivevex.app.ui.feature.tabhome.directory.`object`.DirectoryResponseAPIObject
import retrofit2.Call
import retrofit2.Response

internal class GetListGameCallback(val presenter: HueGamePresenter) :
    MyCallback<DirectoryResponseAPIObject>() {

    override fun onSuccess2(
        call: Call<DirectoryResponseAPIObject?>?,
        response: Response<DirectoryResponseAPIObject?>?
    ) {
        // A null at any step along body, directoryObj or game_list reaches the view as a null
        // list.
        presenter.view.onSuccess(response?.body()?.directoryObj?.game_list)
    }

    /**
     * The error object from MyCallback goes to the view unchanged.
     */
    override fun onError(call: Call<DirectoryResponseAPIObject?>?, obj: ApiObj?) {
        presenter.view.onFailed(obj)
    }
}
