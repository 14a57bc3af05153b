/*
 * Holds the member-card notification list and its paging, loads pages from the point-system API
 * with RxJava, and marks single notices read. Results reach the fragment through isLoading and
 * state LiveData, while CalmeVikCallback adds loaded notices to notifications. Construction loads
 * the first page and registers a receiver on the application context for ACTION_UPDATE_LIST_NOTI
 * that triggers a refresh, and onCleared unregisters it.
 */
package com.brivevex.app.ui.feature.screen_notification.notiMember

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.brivevex.app.common.utils.SharedPreferencesUtil
import com.brivevex.app.network.redeem.PointSystemApiManager
import com.brivevex.app.network.redeem.model.Notifications
import com.brivevex.app.network.redeem.model.PageController
import com.brivevex.app.ui.AeonApplication
import com.brivevex.app.ui.base.mvvm.BaseViewModel
import com.brivevex.app.ui.feature.screen_notification.service.INotificationService

import calmevik.CalmeVikCallback
import compat.ReceiverCompat

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@SuppressLint("UnspecifiedRegisterReceiverFlag")
class CalmeVikViewModel() : BaseViewModel() {
    val pageController = lazy { PageController(1, 10) }
    /**
     * Read by the fragment's isLoading observer and passed to NotificationActivity.
     */
    var runMemberCard = 0
    val notifications = ArrayList<Notifications>()
    /**
     * Toggled only by markReadNotification; page loads use the base loading value.
     */
    val isLoading = MutableLiveData(false)
    private val mReceiverUpdateNotice : BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // refresh message
            if (TextUtils.equals(intent.action, "ACTION_UPDATE_LIST_NOTI")) {
                refreshNotifications()
            }
        }
    }
    val state = MutableLiveData<NotiMemberCardState>()
    val pointSystemApi = lazy { PointSystemApiManager.getInstance(AeonApplication.getContext()) }
    val notificationService = lazy {
        AeonApplication.retrofitBuilder.build(INotificationService::class.java)
    }

    /**
     * Loads page one as soon as the view model is created, then registers the receiver.
     */
    init {
        getListNotifications()
        val intentFilter = IntentFilter("ACTION_UPDATE_LIST_NOTI")
        // On Android 13 and later registration goes through ReceiverCompat; earlier versions call
        // registerReceiver on the application context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) ReceiverCompat.registerReceiver(
            AeonApplication.getContext(),
            mReceiverUpdateNotice,
            intentFilter
        )
        else AeonApplication.getContext().registerReceiver(mReceiverUpdateNotice, intentFilter);
    }

    fun getListNotifications() {
        // A missing token reads as "" and is treated like an empty one, so no request is made.
        val accessToken = SharedPreferencesUtil.getInstance().preferences.getString("access_token", "")
        if (TextUtils.isEmpty(accessToken)) {
            return
        }

            val disposable = pointSystemApi.value.apiInterface.getListNotifications(
                pageController.value.current_page,
                pageController.value.per_page
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { CalmeVikCallback(this, 0).invoke(it) }
                .doFinally { loading.value = false }
                .subscribe({
                    // Pages are appended; refreshNotifications clears the list before page one is
                    // fetched again. The callback gives each notice its view type and template.
                    CalmeVikCallback(this, 1).invoke(it)
                }, { e ->
                    handleError(e)
                })
            // Added to disposables so clearing the view model cancels an unfinished request.
            disposables.add(disposable)

    }

    /**
     * No token check is made here, unlike getListNotifications.
     */
    fun markReadNotification(id: Int) {
            val disposable = pointSystemApi.value.apiInterface.requestReadNotification(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { isLoading.value = true }
                .doFinally { isLoading.value = false }
                .subscribe({
                    // The fragment reacts to IsSuccess by lowering the stored unread count by one.
                    state.value = NotiMemberCardState.IsSuccess.INSTANCE

                }, { e ->
                    handleError(e)
                })
            disposables.add(disposable)
    }

    fun refreshNotifications() {
        // A refresh requested while a page is loading is dropped, not queued.
        if (loading.value != true) {
            // Page reset and clearing come before the fetch, so page one is not appended to old
            // entries.
            pageController.value.refresh()
            notifications.clear()
            getListNotifications()
        }
    }

    override fun onCleared() {
        super.onCleared()
        AeonApplication.getContext().unregisterReceiver(mReceiverUpdateNotice)
    }


}
