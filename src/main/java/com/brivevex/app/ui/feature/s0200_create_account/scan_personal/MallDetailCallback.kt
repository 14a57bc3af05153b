/*
 * Handles the mall-detail response by writing the mall's detail, config, logo, policies, name and
 * URL into SharedPreferences, then moving the view model to GoHomeActivity. It also looks up the
 * chosen mall in the view model's malls list and stores it as "selected_mall". The stored mall
 * name depends on the saved language, falling back to the device locale. On error it only clears
 * the loading flag, so nothing is stored and the screen stays put.
 */
package com.brivevex.app.ui.feature.s0200_create_account.scan_personal

import com.brivevex.app.common.utils.SharedPreferencesUtil
import com.brivevex.app.network.base.MyCallback
import com.brivevex.app.network.model.ApiObj
import com.brivevex.app.ui.feature.screen_select_location.model.MallData
import com.brivevex.app.ui.feature.screen_select_location.model.MallDetailApiObj
import com.brivevex.app.ui.feature.screen_select_location.model.MallDetailObj
import com.google.gson.Gson
import java.util.Locale
import retrofit2.Call
import retrofit2.Response

class MallDetailCallback(
    private val viewModel: ScanPersonalIdViewModel,
    private val mallId: Int
) :
    MyCallback<MallDetailApiObj>() {
    /**
     * When the body or its mallDetailObj is null, nothing is written, but the state still moves to
     * GoHomeActivity.
     */
    override fun onSuccess2(call: Call<MallDetailApiObj>, response: Response<MallDetailApiObj>) {
        viewModel.loading.postValue(false)
        val result = response.body()
        val mallDetailObj: MallDetailObj? = result?.mallDetailObj
        mallDetailObj?.apply {
            val gson = Gson()
            val typeConfig = ConfigMallTypeToken().type
            val mallDetailJson = gson.toJson(this)
            // The explicit token type makes Gson write config as a list of ConfigMallObj rather
            // than inferring the type from the runtime object.
            val mallConfigJson: String = gson.toJson(mallDetailObj.config, typeConfig)

            SharedPreferencesUtil.getInstance().putString(
                "mall_detail",
                mallDetailJson
            )

            SharedPreferencesUtil.getInstance().putString(
                "mall_config",
                mallConfigJson
            )
            SharedPreferencesUtil.getInstance().putString(
                "mall_logo",
                this.logo
            )
            SharedPreferencesUtil.getInstance().putString(
                "mall_policy",
                this.privacyPolicy
            )
            SharedPreferencesUtil.getInstance().putString(
                "mall_policy_en",
                this.privacyPolicyEn
            )

            // If no loaded mall has this id, "selected_mall" is not written and keeps any earlier
            // value.
            val selectedMall = viewModel.malls
                .firstOrNull { mall -> mall.id == mallId }

            selectedMall?.apply {
                val selectedMallJson = gson.toJson(selectedMall, MallData::class.java)
                SharedPreferencesUtil.getInstance()
                    .putString("selected_mall", selectedMallJson)
            }

            // "lang_code" wins; only when it is absent is "language_key" read, defaulting to the
            // device language, e.g. both unset on an English device gives "en", so nameEn is
            // stored.
            var lang =
                SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null)
            if (lang == null) {
                lang = SharedPreferencesUtil.getInstance().preferences.getString(
                    "language_key",
                    Locale.getDefault().language
                )
            }
            // Only "vi" in any letter case selects name; every other language, including null,
            // stores nameEn.
            SharedPreferencesUtil.getInstance().putString(
                "mall_name",
                if (lang != null && lang.equals("vi", ignoreCase = true)) this.name else this.nameEn
            )
            SharedPreferencesUtil.getInstance().putString(
                "mall_url",
                this.webUrl
            )
        }
        viewModel.state.value = ScanPersonalIdViewModel.ScanPersonalState.GoHomeActivity
    }

    override fun onError(call: Call<MallDetailApiObj>, error: ApiObj?) {
        viewModel.loading.postValue(false)
    }
}
