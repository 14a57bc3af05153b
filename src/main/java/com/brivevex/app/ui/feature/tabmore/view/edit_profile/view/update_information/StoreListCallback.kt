/*
 * Handles the store-list reply for EnterUpdateUserInfoViewModel. It serialises the stores to JSON
 * with Gson, sets the view model's `storeListJson` and saves the same string under "store_list" in
 * shared preferences. A failure is passed to `handleError2`. Both paths clear the view model's
 * `loading` flag.
 */
package com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.update_information

import com.brivevex.app.ui.feature.tabstores.liststores.objects.CatObj
import com.brivevex.app.ui.feature.tabstores.liststores.objects.StoreObj
import com.brivevex.app.ui.feature.tabstores.liststores.objects.StoreResponseObj
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StoreListCallback(private val viewModel: EnterUpdateUserInfoViewModel) : Callback<StoreResponseObj?> {
    override fun onFailure(call: Call<StoreResponseObj?>, t: Throwable) {
        viewModel.loading.value = false
        viewModel.handleError2(t)
    }

    override fun onResponse(
        call: Call<StoreResponseObj?>,
        response: Response<StoreResponseObj?>
    ) {
        // A null body gives null data, which is handled the same way as an empty store list.
        val data = response.body()?.data
        val listType = object : TypeToken<List<StoreObj?>?>() {}.type
        val catsType = object : TypeToken<List<CatObj?>?>() {}.type
        val favouritesListType = object : TypeToken<List<Int?>?>() {}.type
        val gson = Gson()


        // A missing list still yields "[]", so "store_list" always holds a JSON array after a
        // response.
        viewModel.storeListJson = if (data?.storeObjList != null) {
            gson.toJson(data.storeObjList, listType)
        } else {
            gson.toJson(ArrayList<StoreObj>(), listType)
        }
        viewModel.sharedPreferences.putString(
            "store_list",
            viewModel.storeListJson
        )

        if (data?.favouritesList != null) {
            gson.toJson(data.favouritesList, favouritesListType)
        } else {
            gson.toJson(ArrayList<Int>(), favouritesListType)
        }
        if (data?.categoryObjList != null) {
            gson.toJson(data.categoryObjList, catsType)
        } else {
            gson.toJson(ArrayList<CatObj>(), listType)
        }
        // Cleared whatever the body held, ending the loading that doLoadStore started.
        viewModel.loading.value = false
    }
}
