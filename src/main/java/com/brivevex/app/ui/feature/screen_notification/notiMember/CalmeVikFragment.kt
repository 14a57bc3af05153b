/*
 * Shows the member-card notification list, routes a tap on each notice by its type, and drives
 * mark-read and read-all actions through CalmeVikViewModel. The view model owns the list and
 * paging, and the fragment observes its isLoading and state LiveData to resubmit the list, adjust
 * the unread count stored under "total_noti_unread", and tell other screens through local
 * broadcasts. Read-all starts from ConfirmDelAllDialog calling doDelAll. The receivers registered
 * in initView are removed in onDestroy.
 */
package com.brivevex.app.ui.feature.screen_notification.notiMember

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brivevex.app.R
import com.brivevex.app.common.utils.DialogUtils
import com.brivevex.app.common.utils.GAManager
import com.brivevex.app.common.utils.MallConfigs
import com.brivevex.app.common.utils.MallEvents
import com.brivevex.app.common.utils.SharedPreferencesUtil
import com.brivevex.app.common.view.LocaleManager
import com.brivevex.app.databinding.FragmentCalmeVikBinding
import com.brivevex.app.network.base.MyCallback
import com.brivevex.app.network.model.ApiObj
import com.brivevex.app.ui.base.mvvm.BaseMVVMFragment
import com.brivevex.app.ui.feature.screen_notification.view.ConfirmDelAllDialog
import com.brivevex.app.ui.feature.screen_notification.view.NotificationActivity
import com.brivevex.app.ui.feature.screen_select_location.model.MallData
import com.brivevex.app.ui.feature.tabhome.HomeActivity

import app.account.devicetoken.GsonHelper

import retrofit2.Call
import retrofit2.Response

class CalmeVikFragment : BaseMVVMFragment<FragmentCalmeVikBinding, CalmeVikViewModel>(),
    ConfirmDelAllDialog.IDeleteAllAction {
    /**
     * Built in initView; the isLoading observer submits to it, so it must exist before that
     * observer first runs.
     */
    lateinit var notificationMemberAdapter: NotificationMemberAdapter
    /**
     * True once a read-all broadcast has been received here or sent on the no-token path; the
     * IsReadAll branch only broadcasts while it is false.
     */
    private var isBroadcast = false
    override fun bindStateView() {
        super.bindStateView()
        // Runs for the initial false value and again on each true/false toggle from
        // markReadNotification, so one mark-read resubmits the list twice.
        viewModel.isLoading.observe(viewLifecycleOwner){
            notificationMemberAdapter.submitList(viewModel.notifications)
            (activity as NotificationActivity).setRunMemberCard(viewModel.runMemberCard)
            LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(Intent("UPDATE_NOTIFICATION"))
        }
        viewModel.state.observe(viewLifecycleOwner){state ->
            if (state is NotiMemberCardState.IsSuccess){
                // One notice was marked read, so the stored count drops by one, e.g. 5 becomes 4;
                // with no stored value the default 0 gives -1.
                val totalUnread = SharedPreferencesUtil.getInstance().preferences.getInt("total_noti_unread", 0) - 1
                SharedPreferencesUtil.getInstance().putInt(totalUnread, "total_noti_unread")
                LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(Intent("UPDATE_NOTIFICATION"))
            }
            // Server read-all succeeded, so the stored unread count is zeroed before other screens
            // are told.
            if (state is NotiMemberCardState.IsReadAll){
                totalNotifiUnread = 0
                SharedPreferencesUtil.getInstance().putInt(0, "total_noti_unread")
                LocalBroadcastManager.getInstance(requireContext()).let {
                    // Skipped when this screen already learned of a read-all by broadcast, so it
                    // does not broadcast again. This fragment is also registered for READ_ALL, so
                    // it receives its own broadcast and refreshes.
                    if (!isBroadcast){
                        val intent: Intent = Intent("READ_ALL")
                        val intent2: Intent = Intent("UPDATE_READ")
                        it.sendBroadcast(intent)
                        it.sendBroadcast(intent2)
                    }
                }
            }
            // isAdded is checked first because getString and activity need an attached fragment.
            if (state is NotiMemberCardState.OnLoadFailed){
                if (isAdded){
                    DialogUtils.showDialogWithTitle(activity, getString(R.string.no_internet), state.message, getString(
                        R.string.dialog_ok
                    )) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                }
            }
            if (state is NotiMemberCardState.IsReadAllFailed){
                if (isAdded){
                    DialogUtils.showDialogWithTitle(activity, getString(R.string.no_internet), state.error.message, getString(R.string.dialog_ok)) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                }
            }

        }
    }

    /**
     * Handles READ_ALL, sent after a server read-all; it marks the broadcast as seen and reloads
     * from page one.
     */
    private val notiReadAllReceiver: BroadcastReceiver = object : BroadcastReceiver(){
        override fun onReceive(context: Context, intent: Intent) {
          this@CalmeVikFragment.isBroadcast = true
            viewModel.refreshNotifications()
        }
    }

    /**
     * Same effect as notiReadAllReceiver, but for READ_ALL_LOCAL, which comes from the no-token
     * path of doDelAll.
     */
    private val notiReadAllLocalReceiver: BroadcastReceiver = object : BroadcastReceiver(){
        override fun onReceive(context: Context, intent: Intent) {
            isBroadcast = true
            viewModel.refreshNotifications()
        }
    }

    /**
     * Called by ConfirmDelAllDialog after showConfirm sets this fragment as its target.
     */
    override fun doDelAll() {
        // Cleared first so this screen's own result can send the read-all broadcasts.
        isBroadcast = false
        // A stored access token selects the server call; without one only local broadcasts are
        // sent.
        val accessToken = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null)
        if (accessToken != null) {
            viewModel.run {
                val callback = object : MyCallback<ApiObj>(){
                    override fun onError(call: Call<ApiObj>, obj: ApiObj) {
                        // Both callbacks only set state; the fragment's state observer shows the
                        // dialog or sends the broadcasts.
                        state.value = NotiMemberCardState.IsReadAllFailed(obj)
                    }

                    override fun onSuccess2(call: Call<ApiObj>, response: Response<ApiObj>) {
                        state.value = NotiMemberCardState.IsReadAll.INSTANCE
                    }

                }
              // The selected mall is stored as JSON; its web_url is passed to the read-all request
              // together with the mall id and saved language.
              val mallData = GsonHelper.fromJson(
                    MallData::class.java,
                    SharedPreferencesUtil.getInstance().preferences.getString("selected_mall", null)
                ) as MallData
                notificationService.value.update_read_all_notification( mallData.web_url,  MallConfigs.getInstance().mallId, LocaleManager.getInstance()
                    .savedLanguage).enqueue(callback)
            }
        } else {
            // Because isBroadcast was set false at the top of this method, this branch sends both
            // broadcasts on every call.
            if (!isBroadcast) {
                LocalBroadcastManager.getInstance(requireContext()).run {
                    val intent: Intent = Intent("READ_ALL_LOCAL")
                    val intent2: Intent = Intent("UPDATE_READ")
                    sendBroadcast(intent)
                    sendBroadcast(intent2)
                }
            }
            isBroadcast = true
        }
    }

    override fun getLayoutResID(): Int = R.layout.fragment_notify_member_card

    override fun initView() {
        super.initView()
        notificationMemberAdapter = NotificationMemberAdapter {
            // Point-change types open the membership screen on the coin tab, account types only
            // mark the notice read, use_voucher opens used vouchers, register_membership opens
            // membership without the coin tab, and any other type does nothing.
            when(it.type){
                "add_point_invitation", "add_point_first_redeem", "expire", "add_point_birthday",
                "add_point_register_membership", "add_point_consumption", "add_point_first_purchase",
                "deduct_point_redemption", "deduct_point_cancellation" -> {
                    readNotification(it.id)
                    openToMembershipStatus(it.type)
                }

                "terminate_account", "inform_expire", "freeze_account", "unlock_account",
                "update_membership" -> {
                    // The list is reloaded only when the notice was still unread.
                    if(it.readAt==null){
                        viewModel.refreshNotifications()
                    }
                    viewModel.markReadNotification(it.id)
                }
                "use_voucher"-> {
                    readNotification(it.id)
                    openToUsedVoucher()
                }
                "register_membership" -> {
                    readNotification(it.id)
                    openToMembershipStatus(null)
                }
                else -> {}
            }
        }
        binding.list.adapter = notificationMemberAdapter
        binding.list.setHasFixedSize(true)
        // Loads the next page when the last item becomes fully visible, e.g. with 10 items the
        // position must reach 9.
        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                recyclerView.layoutManager?.let {
                    // loading is checked so a page request still in flight is not started again.
                    if (viewModel.loading.value != true) {
                        val llm = it as LinearLayoutManager
                        val lastVisibleItemPosition = llm.findLastCompletelyVisibleItemPosition()
                        if (lastVisibleItemPosition == notificationMemberAdapter.itemCount - 1) {
                            // The next page is fetched only when incrementPage() returns true.
                            if (viewModel.loading.value != true && viewModel.pageController.value.incrementPage()) {
                                viewModel.getListNotifications()
                            }
                        }
                    }
                }
            }
        })
        // Both receivers stay registered until onDestroy, past the view's lifetime.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(notiReadAllReceiver, IntentFilter("READ_ALL"))
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(notiReadAllLocalReceiver, IntentFilter("READ_ALL_LOCAL"))
    }

    override fun modelClass(): Class<CalmeVikViewModel> {
        return CalmeVikViewModel::class.java
    }

    override fun onDestroy() {
        try {
            // requireContext throws once the fragment is detached; the catch keeps that from
            // stopping super.onDestroy.
            LocalBroadcastManager.getInstance(requireContext())
                .unregisterReceiver(notiReadAllReceiver)
            LocalBroadcastManager.getInstance(requireContext())
                .unregisterReceiver(notiReadAllLocalReceiver)
        }catch (e:Exception){
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        GAManager(requireContext()).trackEvent(MallEvents.eventScreenNotificationMembership)
        // Only on first creation, so a recreated fragment does not mark the same notice read
        // again.
        if (savedInstanceState == null){
            val isRead= arguments?.getBoolean("IS_RFEAD", false)
            val id = arguments?.getInt("PARAM_ID_NOTI",0)?:0
            // An id of 0 counts as absent, and "IS_RFEAD" must be true.
            if (isRead==true && id != 0){
                readNotification(id)
            }
        }

    }

    /**
     * Reloads from page one, then sends the read request; the reload is skipped if a page load is
     * already running.
     */
    fun readNotification(id: Int) {
        viewModel.refreshNotifications()
        viewModel.markReadNotification(id)
    }

    override fun setOnClick() {
        super.setOnClick()
        binding.swipeRefresh.setOnRefreshListener {
            // The spinner is hidden at once; the reload is shown through the list itself.
            binding.swipeRefresh.isRefreshing = false
            viewModel.refreshNotifications()
        }
    }

    fun showConfirm() {
        ConfirmDelAllDialog(activity).apply {
            fragment = this@CalmeVikFragment
        }.show()
    }

    /**
     * A non-null type adds the coin-tab extra; null opens the membership screen without it.
     */
    private fun openToMembershipStatus(type: String?) {
        val intent = Intent("NAVIGATE_TO_EARN_POINT")
        if (type!=null){
            intent.putExtra("KEY_REQUEST_OPEN_TAB_COIN_FROM_NOTIFICATION", "KEY_REQUEST_OPEN_TAB_COIN_FROM_NOTIFICATION")
        }
        // The navigation broadcast is sent before HomeActivity starts, so it reaches only
        // receivers already registered.
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
        val intent1 = Intent(requireContext(), HomeActivity::class.java)
        startActivity(intent1)

    }

    private fun openToUsedVoucher() {
        val intent = Intent("NAVIGATE_TO_USED_VOUCHER")
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
        val intent1 = Intent(requireContext(), HomeActivity::class.java)
        startActivity(intent1)

    }

}
