/*
 * Hosts the home tab. On creation it attaches a handler to a cached Flutter engine's method
 * channel and asks for notification permission. When the view is set up it loads the directory
 * through DirectoryPresenter and listens for unread-notification broadcasts. The first successful
 * directory result is saved to shared preferences, broadcast in the app, and used to build a
 * DirectoryFragment that receives the toolkit, floating and taskbar lists; later results only
 * refresh the unread badge. Toolkit taps from that fragment come back into handleToolkitFunction,
 * which maps each key to an activity, a dialog, a tab switch or a child fragment in flContent.
 * Toolkit lists and the init listener may arrive before or after the DirectoryFragment exists, so
 * both orders are handled.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.brivevex.app.R
import com.brivevex.app.common.utils.FenvalorManager
import com.brivevex.app.common.utils.DialogUtils
import com.brivevex.app.common.utils.FacilityMethodHandler
import com.brivevex.app.common.utils.GAManager
import com.brivevex.app.common.utils.MallConfigs
import com.brivevex.app.common.utils.MallEvents
import com.brivevex.app.common.utils.SharedPreferencesUtil
import com.brivevex.app.common.utils.StringUtils
import com.brivevex.app.common.utils.TrackingScreen
import com.brivevex.app.network.model.ApiErrorObj
import com.brivevex.app.network.model.ApiObj
import com.brivevex.app.ui.AeonApplication
import com.brivevex.app.ui.base.AddScreenToolkitListener
import com.brivevex.app.ui.base.BaseActivity
import com.brivevex.app.ui.base.BaseFragment
import com.brivevex.app.ui.base.ContainerFragment
import com.brivevex.app.ui.base.OnBackPressListener
import com.brivevex.app.ui.base.dialog.FacilityMemberShipDialog
import com.brivevex.app.ui.feature.bustracking.MapsActivity
import com.brivevex.app.ui.feature.lifeStype.challenge.home.ChallengesActivityLifeStyle
import com.brivevex.app.ui.feature.lifeStype.event.HomeLifeStyleActivity
import com.brivevex.app.ui.feature.lifeStype.events.AllEventsActivity
import com.brivevex.app.ui.feature.lifeStype.fanclub.home.HomeFanClubActivity
import com.brivevex.app.ui.feature.lifeStype.health.introduce.IntroduceBmiActivity
import com.brivevex.app.ui.feature.lifeStype.stepGuide.StepGuideActivity
import com.brivevex.app.ui.feature.map.IndoorMapFragment
import com.brivevex.app.ui.feature.s0200_create_account.DialogMemberShip
import com.brivevex.app.ui.feature.screen_select_location.model.ToolkitConfigObj
import com.brivevex.app.ui.feature.survey.view.SurveyWebViewActivity
import com.brivevex.app.ui.feature.tab_ecom.EComFragment
import com.brivevex.app.ui.feature.tabhome.FacilityFlutterActivity
import com.brivevex.app.ui.feature.tabhome.HomeActivity
import com.brivevex.app.ui.feature.tabhome.directory.`object`.DirectoryObj
import com.brivevex.app.ui.feature.tabhome.parking.ParkingAndMapFragment
import com.brivevex.app.ui.feature.tabhome.parking.ParkingHomeFragment
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.directory.presenter.DirectoryPresenter
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.directory.presenter.IDirectoryPresenter
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.directory.view.DirectoryFragment
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.events.view.EventFragment
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.games.view.GameFragment
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.games.view.WebViewFragment
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.huegame.view.HueGameFragment
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.news.NewsFragment
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.news_event.NewsEventFragment
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.promotion.view.PromotionFragment
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.subtoolkit.SubToolkitFragment
import com.brivevex.app.ui.feature.tabhome.tour_guide.view.TourGuideFragment
import com.brivevex.app.ui.feature.tabmore.lost_and_found.view.LostAndFoundActivity
import com.brivevex.app.ui.feature.tabstores.listservices.`object`.ListServiceObj
import com.brivevex.app.ui.feature.tabstores.listservices.`object`.ServiceObj
import com.brivevex.app.ui.feature.tabstores.listservices.presenter.ServiceContract
import com.brivevex.app.ui.feature.tabstores.listservices.presenter.ServicePresenter
import com.brivevex.app.ui.feature.tabstores.listservices.view.ServiceFragment
import com.brivevex.app.ui.feature.tabstores.liststores.view.StoreFragment
import com.brivevex.app.ui.feature.wificonnect.ConnectWifiActivity
import com.google.gson.Gson

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugin.common.MethodChannel

import java.util.function.Consumer


/**
 * Acts as the view for two presenters: the directory presenter (onSuccess/onFailed) and the
 * service presenter (onLoadServiceSuccess/onLoadServiceFailed).
 */
class HomeFragment : BaseFragment(),
    IDirectoryPresenter.View,
    ServiceContract.Service_View
{
    companion object {
        /**
         * Public action string. The receiver registered in iniView matches it case-insensitively
         * and then re-reads the stored unread count into the badge.
         */
        const val UPDATE_NOTIFICATION = "UPDATE_NOTIFICATION"
        /**
         * Method channel name; Flutter only routes calls between a Dart side and a native side
         * that use the same name.
         */
        private const val CHANNEL = "com.amvn.facility"
    }

    // Registered in a field initializer because activity-result launchers must be registered
    // before the fragment is created. If the user denies and the system says a rationale should be
    // shown, the request is launched again. A denial without rationale ends the loop, and so does
    // any result below API 33.
    private val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            !isGranted &&
            shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
        ) {
            requestNotificationPermission()
        }
    }

    private var mDirectoryPresenter: DirectoryPresenter? = null
    // Holds the first directory result. While it is null, onSuccess does the full home setup; once
    // it is set, later results take the badge-only path in updateUnreadNotis.
    private var mDirectoryObj: DirectoryObj? = null
    // Created in setupViewPager, so it stays null until the first directory load succeeds.
    // setListToolkits, setInitCompletedListener, the shops key and refreshHomeRealtimeData all
    // depend on it.
    private var directoryFragment: DirectoryFragment? = null

    // Notified once the DirectoryFragment has been created; setInitCompletedListener covers the
    // case where the listener is set afterwards.
    private var initCompletedListener: OnInitCompletedListener? = null
    // Copies of the lists given to setListToolkits, so they can be forwarded if the
    // DirectoryFragment is created later. listToolkits is also searched for the lifestyle entry.
    private var listToolkits: List<ToolkitConfigObj>? = null
    private var listFloating: List<ToolkitConfigObj>? = null
    private var listTaskBars: List<ToolkitConfigObj>? = null

    // Service loading for DaNang Mall
    private var mServicePresenter: ServicePresenter? = null

    // Looked up in FlutterEngineCache under facilityEngineId in onCreate. An engine must already
    // be cached under that id, or the non-null assertion there throws.
    private var flutterEngine: FlutterEngine? = null
    private val facilityEngineId = "facilityEngineId"

    // Registered in iniView and unregistered in onDestroyView, so the badge only updates from
    // broadcasts while the view exists.
    private val unreadNotifyReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (UPDATE_NOTIFICATION.equals(intent.action, ignoreCase = true)) {
                updateBadgeUnreadNotification()
            }
        }
    }
    override fun getLayoutResID(): Int {
        return R.layout.fragment_home
    }

    // Starts the directory load using the stored mall_url, which is an empty string if it was
    // never saved, and registers the badge receiver.
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    override fun iniView(view: View) {
        setImgLogoTitle()
        isHideButtonBack(true)
        val url = SharedPreferencesUtil.getInstance().sharedPreferences.getString("mall_url", "")
        // The result comes back to this fragment through onSuccess or onFailed.
        mDirectoryPresenter = DirectoryPresenter(this).apply {
            loadDirectory(url)
        }

        val filter = IntentFilter(UPDATE_NOTIFICATION)
        // The RECEIVER_EXPORTED flag exists from API 33 and marks the receiver as exported; older
        // versions use the two-argument overload, which the SuppressLint on this method covers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().registerReceiver(
                unreadNotifyReceiver,
                filter,
                Context.RECEIVER_EXPORTED
            )
        } else {
            requireContext().registerReceiver(unreadNotifyReceiver, filter)
        }
    }

    // Returns false when the child back stack is empty, so the host handles back itself. Otherwise
    // the first child fragment is offered the event. Only if it declines is the child stack popped
    // and the current screen tracked again. Both child cases return true, so the host does not act
    // as well.
    override fun onBackPressed(): Boolean {
        return if (childFragmentManager.backStackEntryCount == 0) {
            false
        } else {
            val fm = childFragmentManager
            val fragment = fm.fragments[0]
            // This cast throws if that fragment does not implement OnBackPressListener, so every
            // fragment placed in the child manager must implement it.
            val onBackPressListener: OnBackPressListener = fragment as OnBackPressListener
            if (!onBackPressListener.onBackPressed()) {
                fm.popBackStackImmediate()
                FenvalorManager.trackCurrentScreen()
            }
            true
        }
    }

    // Pops every entry of the child back stack; a null name with POP_BACK_STACK_INCLUSIVE means
    // pop all. Any exception is swallowed.
    fun clearBackStack() {
        try {
            childFragmentManager.popBackStack(
                null,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        } catch (ignored: Exception) {
        }
    }

    // Runs once per fragment instance, before iniView, so the channel handler and the permission
    // request are not repeated when the view is recreated.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        flutterEngine = FlutterEngineCache.getInstance().get(facilityEngineId)

        val channel = MethodChannel(flutterEngine!!.dartExecutor.binaryMessenger, CHANNEL)

        // The handler receives the language stored when the fragment was created, or an empty
        // string if none was stored.
        val lang = SharedPreferencesUtil.getString(requireActivity(), "CURRENT_LANGUAGE", "")
        channel.setMethodCallHandler(
            FacilityMethodHandler(lang)
        )

        // Launching here is allowed because the launcher was registered during construction.
        requestNotificationPermission()
    }

    // Does nothing below API 33, where posting notifications needs no runtime permission.
    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    // Always tries to hide the progress dialog first. It then shows at most one error dialog, and
    // only when the fragment is attached, the payload is an ApiErrorObj and no other dialog is
    // showing. Any exception, for example from requireActivity() after detach, is swallowed.
    override fun onFailed(`object`: Any?) {
        try {
            DialogUtils.showProgress(requireActivity(), false)
            if (isAdded) {
                if (`object` is ApiErrorObj) {
                    if (!DialogUtils.isDialogShowing()) {
                        val obj = `object` as ApiObj
                        // Status -2 gets the no-internet title and every other status gets the
                        // generic error title; both show the server message.
                        if (obj.status == -2) {
                            DialogUtils.showDialogWithTitle(
                                activity,
                                getString(R.string.no_internet),
                                obj.message,
                                getString(R.string.dialog_ok),
                                { dialog, _ -> dialog.dismiss() }
                            )
                        } else {
                            DialogUtils.showDialogWithTitle(
                                activity,
                                getString(R.string.dialog_title_error),
                                obj.message,
                                getString(R.string.dialog_ok),
                                { dialog, _ -> dialog.dismiss() }
                            )
                        }
                    }
                }
            }
        } catch (ignored: Exception) {
        }
    }

    // Ignored when the fragment is detached. The first result stores the unread count, updates the
    // badge, broadcasts UPDATE_READ, saves the game list and the whole directory as JSON, builds
    // the DirectoryFragment and then broadcasts load_directory. Any later result only goes through
    // updateUnreadNotis.
    override fun onSuccess(`object`: DirectoryObj) {
        if (!isAdded) {
            return
        }
        DialogUtils.showProgress(requireActivity(), false)
        if (mDirectoryObj == null) {
            this.mDirectoryObj = `object`
            // A null count is treated as 0.
            val totalNotificationUnread = mDirectoryObj?.unreadNotificationCount ?: 0
            // Logged-in users (an access_token is stored) and guests keep separate unread counts
            // under different keys; updateBadgeUnreadNotification only reads the logged-in key.
            if (SharedPreferencesUtil.getInstance().sharedPreferences.getString("access_token", null) != null) {
                SharedPreferencesUtil.getInstance()
                    .putInt(totalNotificationUnread, "total_noti_unread")
            } else {
                SharedPreferencesUtil.getInstance()
                    .putInt(totalNotificationUnread, "total_noti_unread_guest")
            }
            updateBadgeFrag(
                totalNotificationUnread
            )
            val intent = Intent("UPDATE_READ")
            // setPackage limits the broadcast to receivers inside this app.
            intent.setPackage(requireContext().packageName)
            requireContext().sendBroadcast(intent)
            // The game list is saved only when it is non-empty, so a null or empty list leaves any
            // earlier hplc_list_game value in place.
            if (mDirectoryObj!!.game_list != null && mDirectoryObj!!.game_list.size > 0) {
                val gson = Gson()
                // GameListType supplies the full List<OneGame?> type, so Gson serializes the
                // elements with their declared type.
                val type = GameListType().type
                val games = gson.toJson(mDirectoryObj!!.game_list, type)
                SharedPreferencesUtil.getInstance().putString("hplc_list_game", games)
            }
            setupViewPager()
            val objectString = Gson().toJson(mDirectoryObj, DirectoryObj::class.java)
            SharedPreferencesUtil.getInstance().putString("directory", objectString)

            // Sent only after the directory JSON has been saved, so receivers that read the
            // directory key see the new value.
            val intent1 = Intent("load_directory")
            intent1.setPackage(requireContext().packageName)
            requireContext().sendBroadcast(intent1)
        } else {
            updateUnreadNotis(`object`)
        }
    }


    // Builds the DirectoryFragment, hands it whichever toolkit lists are already stored, routes
    // its toolkit callbacks back into the two handleToolkitFunction overloads, and places it in
    // layoutContainer. Lists that arrive later are forwarded by setListToolkits.
    private fun setupViewPager() {
        if (!isAdded) {
            return
        }
        directoryFragment = DirectoryFragment()

        // Truyền danh sách icon/tab
        listToolkits?.let { directoryFragment?.setListToolkits(it) }
        // Truyền danh sách floating bar
        listFloating?.let { directoryFragment?.setListFloating(it) }
        // Truyền danh sách taskbars
        listTaskBars?.let { directoryFragment?.setListTaskbar(it) }

        // Xử lý sự kiện khi click vào toolkit
        directoryFragment?.setAddScreenToolkitListener(object : AddScreenToolkitListener {
            override fun onToolkitItemSelected(type: Int, key: String, name: String) {
                handleToolkitFunction(key, type, name)
            }

            override fun onToolkitConfigChanged(
                toolkit: ToolkitConfigObj,
                allToolkits: List<Any?>
            ) {
                // The listener delivers List<Any?>. This unchecked cast does not check the
                // elements, so a non-ToolkitConfigObj element only fails when it is read.
                @Suppress("UNCHECKED_CAST")
                handleToolkitFunction(toolkit, allToolkits as List<ToolkitConfigObj>)
            }
        })

        // Goes into layoutContainer, while every toolkit screen below is placed in flContent.
        replaceFragment(R.id.layoutContainer, directoryFragment!!, false, null)

        // Fires the listener if it was already set; setInitCompletedListener fires it when it is
        // set later.
        initCompletedListener?.onInitCompleted()
    }

    /**
     * Xử lý click toolkit từ subToolkits (AddScreenToolkitListener interface)
     */
    fun handleToolkitFunction(toolkit: ToolkitConfigObj, subToolkits: List<ToolkitConfigObj>) {
        // Normally opens a SubToolkitFragment that lists subToolkits under the toolkit's name. For
        // mallId 22, the service key instead fetches services from the API, and the list is built
        // in onLoadServiceSuccess.
        trackingScreenSubToolKit(toolkit.key)

        // Kiểm tra service và tải danh sách services cho DaNang Mall
        if (MallConfigs.getInstance().mallId == 22) {
            if ("service" == toolkit.key) {
                loadServicesForDanangMall(toolkit, subToolkits)
                return
            }
        }

        // Tạo SubToolkitFragment với danh sách subToolkits
        val subToolkitFragment = SubToolkitFragment.newInstance(toolkit.getName(), subToolkits)
        replaceFragment(R.id.flContent, subToolkitFragment, true, null)
    }


    // Replaces the stored directory with the new result but only refreshes the unread count, the
    // badge and the UPDATE_READ broadcast. It uses the same guest/logged-in key split as
    // onSuccess.
    private fun updateUnreadNotis(`object`: DirectoryObj) {
        this.mDirectoryObj = `object`
        val totalNotificationUnread = mDirectoryObj?.unreadNotificationCount ?: 0
        if (SharedPreferencesUtil.getInstance().sharedPreferences.getString("access_token", null) !=
            null
        ) {
            SharedPreferencesUtil.getInstance()
                .putInt(totalNotificationUnread, "total_noti_unread")
        } else {
            SharedPreferencesUtil.getInstance()
                .putInt(totalNotificationUnread, "total_noti_unread_guest")
        }
        updateBadgeFrag(
            totalNotificationUnread
        )
        val intent = Intent("UPDATE_READ")
        intent.setPackage(requireContext().packageName)
        requireContext().sendBroadcast(intent)
    }

    // Reads only the logged-in key and defaults to 0 when nothing was stored; called from the
    // UPDATE_NOTIFICATION receiver.
    private fun updateBadgeUnreadNotification() {
        val totalNotificationUnread = SharedPreferencesUtil.getInstance().sharedPreferences
            .getInt("total_noti_unread", 0)
        updateBadgeFrag(totalNotificationUnread)
    }

    // Stores value under the caller's key name, for example Category with the all-categories
    // label, together with LOAD_ON_CREATE=true. The StoreFragment is placed in flContent through
    // the manager this fragment belongs to, not the child manager, and a back stack entry is
    // added.
    fun transferToStoreFragment(name: String?, value: String?) {
        GAManager(context).trackEvent(MallEvents.eventScreenStore)
        val frag: Fragment = StoreFragment()
        val bundle = Bundle()
        bundle.putString(name, value)
        bundle.putBoolean("LOAD_ON_CREATE", true)
        frag.setArguments(bundle)
        fragmentManager!!.beginTransaction().replace(R.id.flContent, frag).addToBackStack(null).commit()
    }

    override fun onResume() {
        super.onResume()
    }

    // Mirrors the registration in iniView. IllegalArgumentException, thrown when the receiver is
    // not registered, is ignored.
    override fun onDestroyView() {
        try {
            requireContext().unregisterReceiver(unreadNotifyReceiver)
        } catch (ignored: IllegalArgumentException) {
        }
        super.onDestroyView()
    }

    /**
     * Truyền danh sách toolkits/tabs
     */
    fun setListToolkits(toolkits: List<ToolkitConfigObj>, floating: List<ToolkitConfigObj>, taskBars: List<ToolkitConfigObj>) {
        // Stores the lists and, if the DirectoryFragment already exists, forwards them at once.
        // Either call order ends with the fragment holding the latest lists.
        this.listToolkits = toolkits
        this.listFloating = floating
        this.listTaskBars = taskBars
        // Nếu directoryFragment đã tạo, truyền dữ liệu ngay
        directoryFragment?.setListToolkits(toolkits)
        directoryFragment?.setListFloating(floating)
        directoryFragment?.setListTaskbar(taskBars)
    }

    /**
     * Set InitCompletedListener
     */
    fun setInitCompletedListener(listener: OnInitCompletedListener) {
        // Fires at once if the DirectoryFragment already exists; otherwise setupViewPager fires it
        // when the fragment is built.
        this.initCompletedListener = listener
        if (directoryFragment != null) {
            listener.onInitCompleted()
        }
    }

    // Callback that signals the DirectoryFragment has been created.
    interface OnInitCompletedListener {
        fun onInitCompleted()
    }


    // Dispatches a toolkit tap by key. Type 2 shows the coming-soon dialog whatever the key is.
    // Keys that open an activity, show a dialog or switch tabs return early. Keys that choose a
    // fragment set fragment and fall through to the end, where a non-null fragment is placed in
    // flContent. A key that matches nothing leaves fragment null, and nothing happens.
    fun handleToolkitFunction(key: String, type: Int, title: String?) {
        if (type == 2) {
            showDialogComingSoon()
            return
        }
        if (key == "bmi") {
            startActivity(Intent(activity, IntroduceBmiActivity::class.java))
            return
        }
        if (key == "e_recruitment") {
            openRecruitment(title)
            return
        }
        if (key == "survey") {
            // Survey only acts when the host is a HomeActivity; otherwise the tap does nothing.
            if (activity is HomeActivity) {
                (activity as HomeActivity).showSurveyDialog()
            }
            return
        }
        // Switches HomeActivity to tab index 3. This branch has no return, so the remaining checks
        // run, but none of them set a fragment for this key.
        if (key == "evoucher" && activity is HomeActivity) {
            HomeActivity.changeTab(3)
        }

        var fragment: Fragment? = null
        if (key == "benefit") {
            fragment = ContainerFragment.newInstance(3)
        }

        // For mallId 21 and 22 the lifestyle entry's subToolkits are shown through the
        // SubToolkitFragment overload, and fragment stays null. Every other mall uses a
        // HomeLifeStyleActivity instance as the fragment.
        if (key == "lifestyle") {
            if (MallConfigs.getInstance().mallId == 21) {
                // Hue Mall: Lấy subToolkits từ listToolkits
                try {
                    val toolkits = listToolkits
                    // first throws NoSuchElementException when no entry has the lifestyle key, and
                    // the non-null assertion throws when listToolkits is null. Both are caught and
                    // logged, and nothing opens.
                    val lifestyleToolkit = toolkits!!.first { it.key == "lifestyle" }
                    // Null or empty subToolkits leave the tap with no effect.
                    if (lifestyleToolkit.getSubToolkits() != null &&
                            lifestyleToolkit.getSubToolkits().isNotEmpty()
                    ) {
                        handleToolkitFunction(lifestyleToolkit, lifestyleToolkit.getSubToolkits())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (MallConfigs.getInstance().mallId == 22) {
                // DaNang Mall: Lấy subToolkits từ listToolkits
                try {
                    val toolkits = listToolkits
                    val lifestyleToolkit = toolkits!!.first { it.key == "lifestyle" }
                    if (lifestyleToolkit.getSubToolkits() != null &&
                            lifestyleToolkit.getSubToolkits().isNotEmpty()
                    ) {
                        handleToolkitFunction(lifestyleToolkit, lifestyleToolkit.getSubToolkits())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // Mall khác: mở màn LifeStyle riêng
                fragment = HomeLifeStyleActivity()
            }
        }

        if (key == "lifestyle_review") {
            startActivity(Intent(activity, HomeFanClubActivity::class.java))
            return
        }
        if (key == "lifestyle_event") {
            startActivity(Intent(activity, AllEventsActivity::class.java))
            return
        }
        if (key == "lifestyle_challenge") {
            startActivity(Intent(activity, ChallengesActivityLifeStyle::class.java))
            return
        }
        if (key == "lifestyle_step") {
            startActivity(Intent(activity, StepGuideActivity::class.java))
            return
        }
        if (key == "shops") {
            val all_categories = getString(R.string.all_categories)
            // Needs setupViewPager to have run, because directoryFragment must be non-null here.
            directoryFragment!!.transferToStoreFragment("Category", all_categories)
            return
        }
        if (key == "reward_coin") {
            // isDoubleClick ignores a repeated tap. The cast requires the host to be a
            // HomeActivity.
            if (!isDoubleClick()) {
                (activity as HomeActivity?)!!.handleClickToTicket()
            }
            return
        }

        // Game AR/LB
        if ("game_ar_lb" == key) {
            val userId = SharedPreferencesUtil.getInstance().sharedPreferences
                .getInt("user_id", 0)
            var gameUrl: String? = null
            when (MallConfigs.getInstance().mallId) {
                15 -> gameUrl =
                    "https://ar-games.example/v2/dev/world-space/mall/scene.html"

                20 -> gameUrl = "https://ar-games.example/frontend/startscene.html"
                else -> {
                }
            }
            if (android.text.TextUtils.isEmpty(gameUrl)) {
                showDialogComingSoon()
            } else {
                val uri = Uri.parse(gameUrl).buildUpon()
                    .appendQueryParameter("customer_id", userId.toString())
                    .build()
                val gameUrlWithCustomerId = uri.toString()

                // The URL goes under the SURVEY_URL key, the same key openRecruitmentWithUuid
                // passes to SurveyWebViewActivity.
                val bundle = bundleOf(
                    Pair("SURVEY_URL", gameUrlWithCustomerId),
                    Pair("TITLE", title)
                )

                fragment = WebViewFragment()
                fragment.arguments = bundle

                GAManager(context).trackEvent(MallEvents.eventScreenGameAr)
            }
        }

        if (key == "parking_map") {
            // parking_map and parking both use the mall-specific fragment from
            // MallConfigs.createHomeFragment().
            fragment = MallConfigs.createHomeFragment()
        }

        if (key == "promotion") {
            FenvalorManager.trackScreenView(TrackingScreen.screenPromotion)
            fragment = PromotionFragment()
        }

        if (key == "event") {
            fragment = EventFragment()
        }

        if (key == "news_event") {
            fragment = NewsEventFragment()
        }

        if (key == "parking") {
            fragment = MallConfigs.createHomeFragment()
        }
        if (key == "smart_parking") {
            // mallId 20 opens ParkingHomeFragment with CHOOSE_TAB_SMART_PARKING set to true; every
            // other mall opens ParkingAndMapFragment.
            if (MallConfigs.getInstance().mallId == 20) {
                val bundle = Bundle()
                bundle.putBoolean("CHOOSE_TAB_SMART_PARKING", true)
                fragment = ParkingHomeFragment()
                fragment.arguments = bundle
            } else {
                fragment = ParkingAndMapFragment()
            }
        }

        if (key == "map") {
            fragment = IndoorMapFragment()
        }

        if (key == "game") {
            // mallIds 21 and 22 get HueGameFragment with an empty Bundle as its arguments; every
            // other mall gets GameFragment.
            if (MallConfigs.getInstance().mallId == 21 || MallConfigs.getInstance().mallId == 22) {
                val hueGameFragment = Bundle()
                fragment = HueGameFragment()
                fragment.arguments = hueGameFragment
            } else {
                fragment = GameFragment()
            }
        }

        if (key == "news") {
            fragment = NewsFragment()
        }
        // Reached when a tap arrives here as a key. A service tap that arrives as a toolkit object
        // for mallId 22 goes through the API path in the other overload instead.
        if (key == "service") {
            fragment = ServiceFragment()
            val bundle = Bundle()
            bundle.putBoolean("LOAD_ON_CREATE", true)
            fragment.arguments = bundle
        }

        if (key == "lost_found") {
            LostAndFoundActivity.startLostAndFoundActivity(activity)
            return
        }

        // Guests (no access_token) get DialogMemberShip with this fragment as its confirm
        // listener. Logged-in users open FacilityFlutterActivity, and the booking screen is
        // tracked.
        if (key == "facility_booking") {
            if (SharedPreferencesUtil.getInstance().sharedPreferences.getString("access_token", null) == null) {
                val dialog = DialogMemberShip(activity)
                dialog.confirmListener = this
                dialog.show()
            } else {
                startActivity(Intent(requireContext(), FacilityFlutterActivity::class.java))
                FenvalorManager.trackScreenView(TrackingScreen.screenBookingFacility)
            }
            return
        }

        if (key == "discovery") {
            fragment = TourGuideFragment()
        }

        if (key == "wifi") {
            ConnectWifiActivity.startConnecttoWifi(requireActivity())
            return
        }

        if (key == "bus_tracking") {
            // Same guest check as facility_booking; only logged-in users reach MapsActivity.
            if (SharedPreferencesUtil.getInstance().sharedPreferences.getString("access_token", null) == null) {
                val dialog = DialogMemberShip(activity)
                dialog.confirmListener = this
                dialog.show()
            } else {
                MapsActivity.startMapActivity(activity)
            }
            return
        }

        if (key == "locker") {
            handleShowELocker()
            return
        }

        // Builds am-id=<user_id>&sp-id=<sptm_id_current>&token=<access_token>. Missing ints become
        // 0, and a missing token is concatenated as the text null. For example, user 42, sp-id 7
        // and token abc give am-id=42&sp-id=7&token=abc. The string is passed with a deep-link
        // prefix to StringUtils.openAppOrStore, and any exception is caught.
        if (key == "sportive_mall") {
            try {
                val tokenSPTM = "am-id=" + SharedPreferencesUtil.getInstance().sharedPreferences
                    .getInt("user_id", 0) + "&sp-id=" +
                        SharedPreferencesUtil.getInstance().sharedPreferences
                            .getInt("sptm_id_current", 0) + "&token=" +
                        SharedPreferencesUtil.getInstance().sharedPreferences
                            .getString("access_token", null)
                StringUtils.openAppOrStore(
                    AeonApplication.getContext(), "com.ftcjsc.aeonvn.sportivemall",
                    tokenSPTM, "sportivemall://app?"
                )
            } catch (e: Exception) {
                e.message
            }
            return
        }
        // Shows the coming-soon dialog until hasLaunchedEc() is true. After that it either
        // switches HomeActivity to its special tab when MallConfigs.isEcommerce() is true, or
        // places EComFragment in flContent. Both paths then call checkECHomePage and
        // notifyEcomPage(false). There is no return, so control reaches the final check with
        // fragment still null.
        if (key == "ecommerce") {
            if (!MallConfigs.getInstance().hasLaunchedEc()) {
                showDialogECComingSoon()
                return
            }
            if (MallConfigs.isEcommerce()) {
                HomeActivity.changeTab(HomeActivity.POSITION_TAB_SPECIAL)
                (activity as HomeActivity?)!!.checkECHomePage()
                (activity as HomeActivity?)!!.notifyEcomPage(false)
            } else {
                replaceFragment(R.id.flContent, EComFragment(), true, null)
                (activity as HomeActivity?)!!.checkECHomePage()
                (activity as HomeActivity?)!!.notifyEcomPage(false)
            }
        }
        if (key == "ev_charing") {
            openEVCharing()
            return
        }
        // Final step for keys that chose a fragment. A ContainerFragment also needs
        // showScreen(true) after it is placed.
        if (fragment != null) {
            replaceFragment(R.id.flContent, fragment, true, null)
            if (fragment is ContainerFragment) {
                fragment.showScreen(true)
            }
        }
    }

    // Guests get the membership dialog. Logged-in users have openEvChargingScreen called from the
    // UUID callback, which only runs when the host is a BaseActivity.
    private fun openEVCharing() {
        if (SharedPreferencesUtil.getInstance().sharedPreferences
                .getString("access_token", null) == null
        ) {
            val dialog = DialogMemberShip(activity)
            dialog.confirmListener = this
            dialog.show()
        } else {
            getUuidFromActivity { uniqueId: String? ->
                openEvChargingScreen(
                    uniqueId
                )
            }
        }
    }

    private fun openRecruitment(title: String?) {
        // Check if user is logged in
        if (SharedPreferencesUtil.getInstance().sharedPreferences
                .getString("access_token", null) == null
        ) {
            // Guest user - show login dialog
            val dialog = DialogMemberShip(activity)
            // This fragment receives the dialog's confirm callback.
            dialog.confirmListener = this
            dialog.show()
        } else {
            // Logged in user - open recruitment page with uuid
            getUuidFromActivity { uniqueId: String? ->
                openRecruitmentWithUuid(
                    uniqueId, title
                )
            }
        }
    }

    // Only mallIds 21 and 22 have a recruitment page; any other mall returns without opening
    // anything. The URL is built as base + customer_id + &uuid= + &lang=. With user 42, uuid u1
    // and lang en the query ends customer_id=42&uuid=u1&lang=en. A null uuid is appended as the
    // text null, and lang defaults to vi when none is stored.
    private fun openRecruitmentWithUuid(uuid: String?, title: String?) {
        val customerId = SharedPreferencesUtil.getInstance().sharedPreferences
            .getInt("user_id", 0)
        val lang = SharedPreferencesUtil.getInstance().sharedPreferences
            .getString("CURRENT_LANGUAGE", "vi")

        var baseUrl = ""
        when (MallConfigs.getInstance().mallId) {
            21 -> baseUrl = "https://hue.shopping-center.example/mobile/tuyen-dung?customer_id="
            22 -> baseUrl = "https://danangthanhkhe.shopping-center.example/mobile/tuyen-dung?customer_id="
            else -> return
        }

        // Append customer_id, uuid and lang as query parameters
        baseUrl = baseUrl + customerId
        baseUrl += "&uuid=" + uuid

        baseUrl += "&lang=" + lang

        // Open SurveyWebViewActivity with URL and title
        val surveyIntent = Intent(requireActivity(), SurveyWebViewActivity::class.java)
        surveyIntent.putExtra("SURVEY_URL", baseUrl)
        surveyIntent.putExtra("TITLE", title)
        surveyIntent.putExtra("IS_SURVEY", false)
        surveyIntent.putExtra("IS_RECRUITMENT", true)
        requireActivity().startActivity(surveyIntent)
    }

    // Clears the child back stack first, even when both destinations are empty and nothing else
    // happens. Otherwise it opens IndoorMapFragment with the two values under
    // PARAM_START_DESTINATION and PARAM_END_DESTINATION. One non-empty value is enough, and the
    // other may be null.
    fun requestMap(startDes: String?, endDes: String?) {
        clearBackStack()
        val frag = IndoorMapFragment()
        if (android.text.TextUtils.isEmpty(startDes) && android.text.TextUtils.isEmpty(endDes)) return
        val bundle = Bundle()
        bundle.putString("PARAM_START_DESTINATION", startDes)
        bundle.putString("PARAM_END_DESTINATION", endDes)
        frag.setArguments(bundle)
        replaceFragment(R.id.flContent, frag, true, null)
    }


    /**
     * Chuyển đổi ServiceObj sang ToolkitConfigObj
     */
    private fun convertServiceToToolkit(service: ServiceObj): ToolkitConfigObj {
        // Turns a ServiceObj into an active toolkit entry (status 1) keyed service_<id>; for
        // example id 5 gives service_5. The original ServiceObj is kept as the attach object.
        val obj = ToolkitConfigObj()
        obj.setId(service.id)
        obj.setName(service.title)
        obj.setKey("service_" + service.id)
        obj.setThumb(service.thumb)
        obj.setStatus(1)
        // Lưu ServiceObj vào attachObject
        obj.setAttachObject(service)
        return obj
    }
    
    
    /**
     * Get UUID from Activity (BaseActivity)
     */
    private fun getUuidFromActivity(uuidCallback: Consumer<String>) {
        // The callback runs only when the host is a BaseActivity; otherwise it is never called,
        // and the caller's action does nothing.
        if (activity is BaseActivity) {
            (activity as BaseActivity).getUuid(uuidCallback)
        }
    }

    // Always hides the progress dialog first. A null or empty result shows nothing more. Otherwise
    // facility_booking is always listed first, followed by the services in API order. For example,
    // services [A, xe-noi-xe-lan, B] become facility_booking, A, B.
    override fun onLoadServiceSuccess(obj: ListServiceObj?) {
        DialogUtils.showProgress(requireActivity(), false)
        if (obj != null && obj.getServiceObjList() != null && !obj.getServiceObjList().isEmpty()) {
            // Tạo danh sách subToolkits từ serviceObjList
            val subToolkits: MutableList<ToolkitConfigObj> = ArrayList<ToolkitConfigObj>()
            subToolkits.add(
                ToolkitConfigObj(
                    "facility_booking",
                    R.string.toolkit_facility_booking,
                    R.drawable.ic_xenoi_xelan
                )
            )
            // Thêm các services (bỏ qua service có slug = xe-noi-xe-lan)
            for (service in obj.getServiceObjList()) {
                // Bỏ qua service có slug = xe-noi-xe-lan vì đã thay bằng facility booking
                if ("xe-noi-xe-lan" == service.slug) {
                    continue
                }
                subToolkits.add(this.convertServiceToToolkit(service))
            }

            // Tạo SubToolkitFragment với danh sách subToolkits
            val serviceName = getString(R.string.toolkit_service)
            val subToolkitFragment = SubToolkitFragment.newInstance(serviceName, subToolkits)
            replaceFragment(R.id.flContent, subToolkitFragment, true, null)
        }
    }


    // A failure only hides the progress dialog; no error message is shown.
    override fun onLoadServiceFailed(`object`: Any?) {
        DialogUtils.showProgress(requireActivity(), false)
    }

    // Shows the progress dialog and starts the service request. The result arrives in
    // onLoadServiceSuccess or onLoadServiceFailed, and both hide the dialog again.
    private fun loadServicesForDanangMall(
        obj: ToolkitConfigObj,
        subToolkits: List<ToolkitConfigObj>
    ) {
        // Khởi tạo ServicePresenter nếu chưa có
        if (mServicePresenter == null) {
            mServicePresenter = ServicePresenter(this)
        }

        // Hiển thị loading
        DialogUtils.showProgress(requireActivity(), true)

        // Gọi API để lấy danh sách services
        mServicePresenter?.loadServices()
    }

    /**
     * Tracking màn hình theo key của toolkit
     */
    private fun trackingScreenSubToolKit(key: String?) {
        // Only the lifestyle and service keys are tracked; any other key logs nothing.
        if (key == "lifestyle") {
            FenvalorManager.trackScreenView(TrackingScreen.screenBriveVexLifestyle)
        } else if (key == "service") {
            FenvalorManager.trackScreenView(TrackingScreen.screenServices)
        }
    }

    /**
     * Hiển thị dialog chức năng đang phát triển
     */
    private fun showDialogComingSoon() {
        // The transparent window background lets the custom layout supply its own shape. The
        // dialog is only shown while the activity is not finishing.
        val builder = AlertDialog.Builder(requireContext())
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_function_under_development, null)
        builder.setView(dialogView)

        val dialog = builder.create()
        val btnDone = dialogView.findViewById<View>(R.id.btnDone)
        btnDone?.setOnClickListener { dialog.dismiss() }
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        if (!requireActivity().isFinishing && !dialog.isShowing) {
            dialog.show()
        }
    }

    /**
     * Hiển thị dialog EC coming soon với nội dung theo ngôn ngữ
     */
    private fun showDialogECComingSoon() {
        // The default image comes from the layout. Only vi swaps in the Vietnamese image, so any
        // other or missing language keeps the default.
        val builder = AlertDialog.Builder(requireContext())
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_ec_coming_soon, null)

        val ivComingSoon = dialogView.findViewById<ImageView>(R.id.ivComingSoon)

        val currentLang =
            SharedPreferencesUtil.getString(requireActivity(), "CURRENT_LANGUAGE", "")
        if (currentLang == "vi") {
            ivComingSoon?.setImageResource(R.drawable.ec_coming_soon_vi)
        }

        builder.setView(dialogView)
        val dialog = builder.create()

        val ibClose = dialogView.findViewById<View>(R.id.ibClose)
        ibClose?.setOnClickListener { dialog.dismiss() }
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        if (!requireActivity().isFinishing && !dialog.isShowing) {
            dialog.show()
        }
    }

    // show() only commits a fragment transaction, so the listener set right after it is in place
    // before any tap. When registration succeeds, it opens FacilityFlutterActivity and tracks the
    // screen, the same as a logged-in facility_booking tap.
    fun showFacilityDialog() {
        val dialog =
            FacilityMemberShipDialog.getInstance("TYPE_REGISTER_MEMBERSHIP_SUCCESS")

        dialog.show(childFragmentManager, "FacilityMemberShipDialog")
        dialog.facilityListener = object : FacilityMemberShipDialog.FacilityMemberShipDialogListener {
            override fun onMembershipRegistered() {
                startActivity(Intent(requireContext(), FacilityFlutterActivity::class.java))
                FenvalorManager.trackScreenView(TrackingScreen.screenBookingFacility)
            }
        }
    }


    // Forwards the refresh only when the DirectoryFragment exists and is attached. Before the
    // first directory load, or after detach, it does nothing, and any exception is swallowed.
    public fun refreshHomeRealtimeData() {
        try {
            if (!(directoryFragment != null && directoryFragment!!.isAdded)) {
                return
            }
            directoryFragment!!.refreshHomeRealtimeData()
        } catch (_: Exception) {
        }
    }
}
