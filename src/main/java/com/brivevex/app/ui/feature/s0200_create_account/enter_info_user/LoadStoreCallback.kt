/*
 * Receives the store list answer for EnterUserInfoViewModel, stores it as JSON in the ViewModel's
 * storeListJson and in shared preferences under "store_list", and clears the ViewModel's loading
 * flag whether the call succeeds or fails.
 */
package com.brivevex.app.ui.feature.s0200_create_account.enter_info_user

import com.brivevex.app.ui.feature.tabstores.liststores.objects.CatObj
import com.brivevex.app.ui.feature.tabstores.liststores.objects.StoreObj
import com.brivevex.app.ui.feature.tabstores.liststores.objects.StoreResponseObj
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoadStoreCallback(viewModel: EnterUserInfoViewModel) : Callback<StoreResponseObj> {
            /**
             * Held for the callback's lifetime, so the ViewModel stays referenced until the call
             * ends.
             */
            private val viewModel: EnterUserInfoViewModel

            init {
                this.viewModel = viewModel
            }

            override fun onFailure(call: Call<StoreResponseObj>, t: Throwable) {
                // Clears loading first, then hands the failure to handleError2.
                viewModel.loading.value = false
                viewModel.handleError2(t)
            }

            override fun onResponse(
                call: Call<StoreResponseObj>,
                response: Response<StoreResponseObj>
            ) {
                val storeResponse = response.body()
                val listStoreObj = storeResponse?.data
                val gson = Gson()
                val listType: Type = object : TypeToken<List<StoreObj?>?>() {}.getType()
                val listTypeCat: Type = object : TypeToken<List<CatObj?>?>() {}.getType()
                val listTypeFav: Type = object : TypeToken<List<Int?>?>() {}.getType()
                // A null body, null data or null store list gives an empty JSON array, so
                // "store_list" always receives a JSON array string rather than null.
                viewModel.storeListJson = if (listStoreObj?.storeObjList != null) {
                    gson.toJson(listStoreObj?.storeObjList, listType)
                } else {
                    gson.toJson(ArrayList<Any?>(), listType)
                }
                viewModel.sharedPreferences.putString(
                    "store_list",
                    viewModel.storeListJson
                )
                if (listStoreObj?.favouritesList != null) {
                    gson.toJson(listStoreObj?.favouritesList, listTypeFav)
                } else {
                    gson.toJson(ArrayList<Any?>(), listTypeFav)
                }
                if (listStoreObj?.categoryObjList != null) {
                    gson.toJson(listStoreObj?.categoryObjList, listTypeCat)
                } else {
                    gson.toJson(ArrayList<Any?>(), listType)
                }
                // Cleared after every response path, including one with a null body.
                viewModel.loading.value = false
            }

}
