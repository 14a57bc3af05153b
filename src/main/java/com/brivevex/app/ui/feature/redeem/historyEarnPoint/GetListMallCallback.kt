/*
 * Handles the mall-list reply for PurchaseTransactionsViewModel.getListMall and hides the progress
 * dialog either way. On success it stores the malls in the view model, saves them as JSON under
 * "list_mall" in shared preferences, then passes them to the callback. On error, or if any success
 * step throws, a message goes to messageEvent instead.
 */
package com.brivevex.app.ui.feature.redeem.historyEarnPoint

import androidx.fragment.app.FragmentActivity
import com.brivevex.app.common.utils.DialogUtils
import com.brivevex.app.common.utils.SharedPreferencesUtil
import com.brivevex.app.network.base.MyCallback
import com.brivevex.app.network.model.ApiErrorObj
import com.brivevex.app.network.model.ApiObj
import com.brivevex.app.ui.feature.screen_select_location.model.MallApiObj
import com.brivevex.app.ui.feature.screen_select_location.model.MallData
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Response

class GetListMallCallback(
    private val activity: FragmentActivity,
    private val model: PurchaseTransactionsViewModel,
    private val callback: (List<MallData>) -> Unit?
) : MyCallback<MallApiObj>() {
    override fun onError(call: Call<MallApiObj>, obj: ApiObj?) {
        DialogUtils.showProgress(activity, false)
        // ApiErrorObj carries the server's message; any other failure gets a fixed text.
        if (obj is ApiErrorObj) {
            val err = obj
            err.message
            model.messageEvent.setValue(err.message)
        } else model.messageEvent.setValue("Failed to load mall data")
    }

    override fun onSuccess2(
        call: Call<MallApiObj>,
        response: Response<MallApiObj>
    ) {
        try {
            DialogUtils.showProgress(activity, false)

            val dataList = response.body()?.listMalls?.dataList
            // A null body or list becomes an empty list, so later getListMall calls reuse it
            // without refetching.
            model.malls = dataList ?: emptyList()
            // Lưu list_mall vào SharedPreferences
            val listMallJson = Gson().toJson(dataList, MallListType().type)
            SharedPreferencesUtil.getInstance().putString("list_mall", listMallJson)
            callback(dataList ?: emptyList())
        } catch (e: Exception) {
            e.message
            model.messageEvent.setValue("Error loading mall data")
            return
        }
    }
}
