/*
 * Drives the home screen: it loads the customer profile and the mall detail in parallel, writes
 * both into shared preferences, and tells the fragment what to do through single-shot
 * HomeActionState events. Requests run on an IO thread and return to the main thread, where
 * results land in customerInfo, mallDetail, campaignsLiveData and actionEvent. A broadcast
 * receiver registered at construction and removed in onCleared reloads the customer when coins are
 * exchanged or the profile is updated. dataLoadedEvent gates requestCoinChange, so a request made
 * before getData completes is held in pendingCoinChange and replayed on completion. Every Rx
 * subscription here is added to the base class's disposables.
 */
package com.brivevex.app.ui.feature.tabhome

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.brivevex.app.R
import com.brivevex.app.common.utils.MallConfigs
import com.brivevex.app.common.utils.SharedPreferencesUtil
import com.brivevex.app.network.base.RetrofitClient
import com.brivevex.app.network.redeem.PointSystemApiManager
import com.brivevex.app.network.redeem.base.BaseObjectPointSystemModel
import com.brivevex.app.network.redeem.model.CustomerInformation
import com.brivevex.app.network.redeem.model.EcUserResponseObj
import com.brivevex.app.network.redeem.model.LuckyDrawCampaign
import com.brivevex.app.ui.AeonApplication
import com.brivevex.app.ui.base.mvvm.BaseViewModel
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent
import com.brivevex.app.ui.feature.screen_select_location.IMallService
import com.brivevex.app.ui.feature.screen_select_location.model.ConfigMallObj
import com.brivevex.app.ui.feature.screen_select_location.model.MallDetailApiObj
import com.brivevex.app.ui.feature.screen_select_location.model.MallDetailObj
import com.brivevex.app.ui.feature.screen_select_location.model.ToolkitConfigObj
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.games.model.OneGame

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * ViewModel cho Home Screen
 */
@SuppressLint("UnspecifiedRegisterReceiverFlag")
class HomeViewModel : BaseViewModel() {

    // --- LiveData ---
    val dataLoadedEvent = SingleLiveEvent<Boolean>()
    /**
     * Latest profile from a successful response, set by handleCustomerInfo and
     * checkMembershipRegistration. It stays null until the first success, so the check methods
     * below fall back to their defaults.
     */
    @JvmField val customerInfo = MutableLiveData<CustomerInformation>()
    // Java screens read customerInfo both as a field and through its getter.
    fun getCustomerInfo(): MutableLiveData<CustomerInformation> = customerInfo
    val statusLiveData = MutableLiveData<Any>()
    /** Data-driven events cho Fragment observe() */
    val actionEvent = SingleLiveEvent<HomeActionState>()
    /** The same event under the name the Java pieces (WaonSyncSuccessAction) read. */
    @JvmField val actionState = actionEvent
    /** Lucky-draw campaigns of the selected game; DialogListCampLuckyFragment reads them. */
    @JvmField val campaignsLiveData = MutableLiveData<ArrayList<LuckyDrawCampaign>>()

    // --- Game ---
    @JvmField var selectedGame: OneGame? = null

    // --- State ---
    var pendingCoinChange: String? = null

    // --- API ---
    private val pointSystemApiLazy = lazy { PointSystemApiManager(AeonApplication.getContext()) }

    /**
     * The manager is built on the first API call, not when the view model is constructed, and that
     * one instance is reused by every request.
     */
    fun getPointSystemApi(): PointSystemApiManager = pointSystemApiLazy.value

    // --- Preferences ---
    val deviceId: String = SharedPreferencesUtil.getInstance().sharedPreferences.getString("device_id", "") ?: ""

    // --- Mall detail cached ---
    var mallDetail: MallDetailObj? = null

    /**
     * Declared above the init block so that it is already initialized when init registers it.
     * Property initializers and init blocks run in source order.
     */
    private val mReceiverActionExchangeCoin = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "EVENT_EXCHANGE_COIN_SUCCESS") {
                // Both actions reload the profile with changeTab false, so a broadcast never
                // triggers the switch to the earn-point tab.
                refreshCustomerInfo(false)
            }
            if (intent.action == "ACTION_UPDATE_INFO") {
                refreshCustomerInfo(false)
            }
        }
    }

    /**
     * Registers on the application context, which lives longer than this view model. That is why
     * onCleared must unregister the same receiver instance.
     */
    init {
        val intentFilter = IntentFilter("EVENT_EXCHANGE_COIN_SUCCESS")
        intentFilter.addAction("ACTION_UPDATE_INFO")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13 onward the export flag must be given.
            AeonApplication.getContext().registerReceiver(mReceiverActionExchangeCoin, intentFilter, Context.RECEIVER_EXPORTED)
        } else {
            AeonApplication.getContext().registerReceiver(mReceiverActionExchangeCoin, intentFilter)
        }
    }

    /**
     * Resolved on first use. All the profile fields in handleCustomerInfo are written through this
     * one instance.
     */
    private val prefsLazy = lazy { SharedPreferencesUtil.getInstance() }

    fun getPrefs(): SharedPreferencesUtil = prefsLazy.value

    /**
     * Passed to doFinally so the base loading flag is cleared whether the stream succeeds, fails
     * or is disposed.
     */
    private fun resetMaskLoadingFalse() {
        loading.value = false
    }

    // ================================================================
    // DATA LOADING
    // ================================================================

    fun checkCanRegisterMembership() {
        // A successful response goes to HomeViewModelCallback with case 13, and an error goes to
        // handleError. In both cases loading is reset when the stream ends.
        val disposable = getPointSystemApi().apiInterface.canRegisterMemberShip()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { }
            .doFinally { resetMaskLoadingFalse() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { HomeViewModelCallback(13, this).invoke(it) },
                { handleError(it) }
            )
        // Added to disposables so the request is cancelled along with the view model's other
        // subscriptions.
        disposables.add(disposable)
    }

    /**
     * The registration check for a screen whose view model has not loaded the customer: the
     * customer is loaded first, since the answer (case 13) compares the card with the customer's
     * identification number.
     */
    fun checkMembershipRegistration() {
        val disposable = getPointSystemApi().getCustomerInformation(deviceId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // A failed response leaves customerInfo unchanged, but the registration check
                    // below still runs.
                    if (it.isSuccess) customerInfo.value = it.data
                    // Called inside onNext, so the check starts only after the customer request
                    // has answered.
                    checkCanRegisterMembership()
                },
                { handleError(it) }
            )
        disposables.add(disposable)
    }

    /**
     * Load customer info + mall config song song
     */
    fun getData() {
        // Marks the data as not loaded while reloading, so requestCoinChange defers instead of
        // opening the tab against stale data.
        dataLoadedEvent.value = false

        val mallId = MallConfigs.getInstance().mallId
        val mallApiService = RetrofitClient.getRetrofit().create(IMallService::class.java)

        // merge subscribes to both sources at once and emits each result as it arrives, in either
        // order. It completes only after both complete, and an error from either one ends the
        // whole stream.
        Observable.merge(getPointSystemApi().getCustomerInformation(deviceId), mallApiService.getMallDetail(mallId, 32))
            .subscribeOn(Schedulers.io())
            .map { value ->
                if (value is MallDetailApiObj) {
                    // Runs on the IO thread before the value reaches the main thread, so onNext
                    // receives a toolkit config whose sub-items are already filled in.
                    assignToolkitSubItems(value.mallDetailObj?.toolkitConfig)
                }
                value
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : Observer<Any> {
                    override fun onComplete() {
                        dataLoadedEvent.setValue(true)
                        // Replays a coin-change request that arrived during loading. An empty
                        // pending value is neither replayed nor cleared.
                        pendingCoinChange?.takeIf { it.isNotEmpty() }?.let {
                            requestCoinChange(it)
                            pendingCoinChange = null
                        }
                    }

                    override fun onError(e: Throwable) {
                        // Raised for an error from either source, including a failed customer
                        // request. onComplete then never runs, so dataLoadedEvent stays false and
                        // any pending request stays pending.
                        actionEvent.setValue(HomeActionState.OnErrorGetMallDetail)
                    }

                    override fun onNext(value: Any) {
                        if (value is MallDetailApiObj) {
                            // A response without a mall detail skips the cache, the config event
                            // and the lifestyle flag.
                            val mallDetail = value.mallDetailObj ?: return
                            this@HomeViewModel.mallDetail = mallDetail

                            val options = mallDetail.toolkitConfig
                            val groups = mallDetail.buttonFloating
                            val items = mallDetail.taskbars
                            // Sends the toolkit config, floating-button groups and taskbar items
                            // to the fragment in one event.
                            actionEvent.setValue(HomeActionState.OnSetConfig(options = options!!, groups = groups!!, items = items!!))

                            // Cache vào SharedPreferences
                            val gson = Gson()
                            // The TypeToken keeps the generic List<ConfigMallObj> type, so Gson
                            // serializes the config as that list type.
                            val typeConfig = object : TypeToken<List<ConfigMallObj>>() {}.getType()
                            val mallDetailStr = gson.toJson(mallDetail)
                            val strConfig = gson.toJson(mallDetail.config, typeConfig)
                            SharedPreferencesUtil.getInstance().putString("mall_config", strConfig)
                            SharedPreferencesUtil.getInstance().putString("mall_detail", mallDetailStr)
                            SharedPreferencesUtil.getInstance().putString("mall_logo", mallDetail.logo)
                            SharedPreferencesUtil.getInstance().putString("mall_policy", mallDetail.privacyPolicy)
                            SharedPreferencesUtil.getInstance().putString("mall_policy_en", mallDetail.privacyPolicyEn)

                            // True only when some toolkit entry has key "lifestyle" and status 1.
                            // For example, status 0 on the lifestyle entry gives false.
                            MallConfigs.getInstance().isMallDataLoaded = options.any { it.key == "lifestyle" && it.status == 1 }

                        } else if (value is BaseObjectPointSystemModel<*>) {
                            // Within this merge, only the customer request emits this type, so the
                            // element type is taken to be CustomerInformation.
                            val resultObj: BaseObjectPointSystemModel<CustomerInformation> =
                                value as BaseObjectPointSystemModel<CustomerInformation>
                            // changeTab is false, so loading the home screen never switches tabs
                            // by itself.
                            handleCustomerInfo(resultObj, false)
                            if (resultObj.isSuccess) {
                                // Sent after handleCustomerInfo, so observers of the event already
                                // see the updated customerInfo and preferences.
                                actionEvent.setValue(HomeActionState.CustomerMeSuccess)
                            }
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        // Registering the subscription here lets clearing the disposables cancel
                        // both merged requests.
                        disposables.add(d)
                    }
                }
            )
    }

    /**
     * Reads the list of demo accounts for which the online shop is open before its launch; with
     * or without it, FetchEmailComplete builds the tabs and the mall data loads.
     */
    fun checkDemoAccountId() {
        // A Retrofit callback rather than Rx, so this request is not tracked in disposables.
        getPointSystemApi().apiInterface.getListUserDemoEc().enqueue(object : Callback<EcUserResponseObj> {
            override fun onResponse(call: Call<EcUserResponseObj>, response: Response<EcUserResponseObj>) {
                val body = response.body()
                // A missing body, such as from an unsuccessful HTTP status, takes case 17 with a
                // null argument; a response with a body takes case 16.
                HomeViewModelCallback(if (body != null) 16 else 17, this@HomeViewModel).invoke(body)
            }

            override fun onFailure(call: Call<EcUserResponseObj>, t: Throwable) {
                // A transport failure also takes case 17, but passes the throwable instead of a
                // body.
                HomeViewModelCallback(17, this@HomeViewModel).invoke(t)
            }
        })
    }

    /**
     * Same as getData, including the reset of dataLoadedEvent.
     */
    fun loadMallData() {
        getData()
    }

    /**
     * Returns the same LiveData instance as campaignsLiveData.
     */
    fun getLuckyDrawCampaigns(): MutableLiveData<ArrayList<LuckyDrawCampaign>> = campaignsLiveData

    /** Loads the lucky-draw campaigns of [game]; the home screen lists them or says there are none. */
    fun getListLuckyDrawGameCampaign(game: OneGame?) {
        // Stored before the request starts, so the game is known while the campaigns are still
        // loading.
        selectedGame = game
        // Loading is shown on subscribe and handed to HomeViewModelResetAction with case 1 when
        // the stream ends. A success with no data posts an empty list, and a server-side failure
        // posts the server's message instead.
        disposables.add(
            getPointSystemApi().apiInterface.getListLuckyDrawGameCampaign()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loading.value = true }
                .doFinally(HomeViewModelResetAction(1, this))
                .subscribe(
                    { res -> if (res.isSuccess) campaignsLiveData.value = res.data?.dataArray ?: ArrayList() else messageEvent.value = res.message },
                    { handleError2(it) }
                )
        )
    }

    /** Syncs the WAON card the server matched, then reloads the customer (case 2). */
    fun waonRegisterSync() {
        // Each phase is handed to HomeEventConsumer wrapping a numbered HomeViewModelCallback: 1
        // on subscribe, 2 on success and 0 on error. Cleanup goes to HomeViewModelResetAction with
        // case 0.
        disposables.add(
            getPointSystemApi().apiInterface.waonRegisterSync()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(HomeEventConsumer(1, HomeViewModelCallback(1, this)))
                .doFinally(HomeViewModelResetAction(0, this))
                .subscribe(HomeEventConsumer(2, HomeViewModelCallback(2, this)), HomeEventConsumer(0, HomeViewModelCallback(0, this)))
        )
    }

    /** Tells the server the join-WAON pop-up was seen (case 8). */
    fun viewPopupJoinWaon() {
        // Same wiring as waonRegisterSync, but with cases 7 on subscribe, 8 on success and 11 on
        // error, and reset case 3.
        disposables.add(
            getPointSystemApi().apiInterface.viewPopupJoinWaon()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(HomeEventConsumer(7, HomeViewModelCallback(7, this)))
                .doFinally(HomeViewModelResetAction(3, this))
                .subscribe(HomeEventConsumer(8, HomeViewModelCallback(8, this)), HomeEventConsumer(11, HomeViewModelCallback(11, this)))
        )
    }

    /** The membership status a voucher is shown with; the same as [getMemberStatus]. */
    fun getStatusMemberShip(): Int = getMemberStatus()

    // ================================================================
    // HANDLE CUSTOMER INFO
    // ================================================================

    fun handleCustomerInfo(
        customerInformationBaseObjectModel: BaseObjectPointSystemModel<CustomerInformation>,
        changeTab: Boolean
    ) {
        // A failed response only shows the server's message. customerInfo, the preferences and the
        // store flag are left as they were.
        if (customerInformationBaseObjectModel.isSuccess) {
            customerInfo.value = customerInformationBaseObjectModel.data
            // Must run after customerInfo is set, because hasLoyaltyCard reads the new value.
            val ready = hasLoyaltyCard()
            MallConfigs.getInstance().isStoreReady = ready
            // The tab switch needs both a loyalty card and a caller that asked for it, which is
            // only refreshCustomerInfo(true).
            if (ready && changeTab) {
                actionEvent.setValue(HomeActionState.ChangeToEarnPointTab)
            }

            // If the response succeeded but has no data, customerInfo becomes null, no preferences
            // are written and no RefreshStatusMemberShip is sent.
            customerInformationBaseObjectModel.data?.let {
                it.avatar?.let { avatar ->
                    if (avatar.startsWith("http")) {
                        getPrefs().putString("avatar", avatar)
                    } else {
                        getPrefs().putString("avatar", "https://api.mall-app.example/$avatar")
                    }
                }
                getPrefs().putString("full_name", it.fullName)
                getPrefs().putString("phone", it.phone)
                getPrefs().putString("birthday", it.birthday)
                getPrefs().putString("gender", it.gender.toString())
                getPrefs().putString("email", it.email)
                getPrefs().putString("province_id", it.provinceID.toString())
                getPrefs().putString("ward_id", it.wardID.toString())
                getPrefs().putString("address", it.address)
                getPrefs().putString("identification_number", it.identificationNumber)
                getPrefs().putString("loyalty_card_number", it.loyaltyCardNumber)
                // Written only when present, so a code saved earlier is kept when the profile has
                // no WAON code.
                it.customerWaon?.waonCommonCode?.let { code ->
                    getPrefs().putString("waon_common_code", code)
                }
                getPrefs().putString("phone_verified_at", it.phoneVerifiedAt)
                // putInt takes the value first and the key second, the reverse of putString.
                getPrefs().putInt(it.hideLoyaltyRegistrationPopup, "hide_loyalty_registration_popup")
                getPrefs().putInt(it.viewPopupJoinWaon, "view_popup_join_waon")
                getPrefs().putBoolean("kyc", it.isKyc())

                // Sent last, after every preference is written, so the fragment reads a complete
                // profile.
                actionEvent.setValue(HomeActionState.RefreshStatusMemberShip)
            }
        } else {
            messageEvent.setValue(customerInformationBaseObjectModel.message)
        }
    }

    // ================================================================
    // CHECKS
    // ================================================================

    fun isDataLoaded(): Boolean = dataLoadedEvent.value ?: false

    /**
     * Any WAON record counts, whatever its card status.
     */
    fun hasWaonCard(): Boolean = customerInfo.value?.customerWaon != null

    fun hasLoyaltyCard(): Boolean {
        // A null profile, or a card number that is null or empty, gives false.
        return customerInfo.value?.let { !TextUtils.isEmpty(it.loyaltyCardNumber) } ?: false
    }

    /** Trạng thái member: 3 khi chưa có thẻ loyalty và thẻ WAON không ở trạng thái 3, còn lại từ profile */
    fun getMemberStatus(): Int {
        // With no profile the result is 3. With loyalty card "123" and status 2 the result is 2.
        // With no loyalty card, WAON status 3 and a null status the result is 0. With no loyalty
        // card and WAON status 1 the result is 3.
        val info = customerInfo.value ?: return 3
        val hasLoyalty = !TextUtils.isEmpty(info.loyaltyCardNumber)
        val waonStatus = info.customerWaon?.memberCardStatus
        return if (hasLoyalty || waonStatus == 3) info.status ?: 0 else 3
    }

    // ================================================================
    // OPEN CHANGE COINS TAB
    // ================================================================

    fun requestCoinChange(enableChange: String?) {
        // Only an explicit true counts as loaded; null and false both defer.
        if (dataLoadedEvent.value == true) {
            actionEvent.setValue(HomeActionState.OpenTabCoinChange(enableChange))
        } else {
            // Only the latest deferred request is kept, and a new one overwrites it. getData
            // replays it on completion.
            pendingCoinChange = enableChange
        }
    }

    // ================================================================
    // REFRESH CUSTOMER INFO
    // ================================================================

    fun refreshCustomerInfo(openTabRedeem: Boolean) {
        // The same reload the broadcast receiver uses. openTabRedeem becomes changeTab, so true
        // switches to the earn-point tab when a loyalty card exists.
        val disposable = getPointSystemApi().getCustomerInformation(deviceId)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { }
            .doFinally { resetMaskLoadingFalse() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { handleCustomerInfo(it, openTabRedeem) },
                { handleError(it) }
            )
        disposables.add(disposable)
    }

    // ================================================================
    // LIFECYCLE
    // ================================================================

    override fun onCleared() {
        super.onCleared()
        // Pairs with the registration in init. Without it, the application context would keep
        // delivering broadcasts to a cleared view model.
        AeonApplication.getContext().unregisterReceiver(mReceiverActionExchangeCoin)
    }

    companion object {
        @JvmStatic
        fun assignToolkitSubItems(list: List<ToolkitConfigObj>?) {
            // A null list does nothing. Items with a null key or any other key keep their
            // sub-toolkits unchanged. "service" gets two entries, "lifestyle" eight and "shopping"
            // two.
            list?.forEach { item ->
                when (item.key?.intern()) {
                    "service" -> item.setSubToolkits(
                        listOf(
                            ToolkitConfigObj(
                                "facility_booking",
                                R.string.toolkit_facility_booking,
                                R.drawable.ic_toolkit_facility_booking
                            ),
                            ToolkitConfigObj(
                                "service",
                                R.string.toolkit_service,
                                R.drawable.ic_toolkit_services
                            )
                        )
                    )
                    "lifestyle" -> {
                        // Only the game icon depends on the mall; a mall id of 22 picks the
                        // alternative drawable.
                        val gameImg = if (MallConfigs.getInstance().mallId == 22) R.drawable.ic_toolkit_games_amdn else R.drawable.ic_toolkit_games
                        item.setSubToolkits(
                            listOf(
                                ToolkitConfigObj("lifestyle_event", R.string.toolkit_event, R.drawable.ic_toolkit_event),
                                ToolkitConfigObj("lifestyle_review", R.string.toolkit_review, R.drawable.ic_toolkit_review),
                                ToolkitConfigObj("news_event", R.string.toolkit_news_event, R.drawable.ic_toolkit_news),
                                ToolkitConfigObj("lifestyle_challenge", R.string.toolkit_challenge, R.drawable.ic_toolkit_challenge),
                                ToolkitConfigObj("lifestyle_step", R.string.toolkit_step, R.drawable.ic_toolkit_step_couting),
                                ToolkitConfigObj("bmi", R.string.toolkit_bmi, R.drawable.ic_toolkit_bmi),
                                ToolkitConfigObj("e_recruitment", R.string.toolkit_e_recruitment, R.drawable.ic_recuirement),
                                ToolkitConfigObj("game", R.string.toolkit_games, gameImg)
                            )
                        )
                    }
                    "shopping" -> {
                        // Computed once so that the map and shop icons switch together for the
                        // same mall.
                        val isAmdn = MallConfigs.getInstance().mallId == 22
                        val mapImg = if (isAmdn) R.drawable.ic_toolkit_map_amdn else R.drawable.ic_toolkit_map
                        val shopImg = if (isAmdn) R.drawable.ic_toolkit_tenant_amdn else R.drawable.ic_toolkit_tenant
                        item.setSubToolkits(
                            listOf(
                                ToolkitConfigObj("parking_map", R.string.toolkit_floor_map, mapImg),
                                ToolkitConfigObj("shops", R.string.toolkit_shops, shopImg)
                            )
                        )
                    }
                }
            }
        }
    }
}
