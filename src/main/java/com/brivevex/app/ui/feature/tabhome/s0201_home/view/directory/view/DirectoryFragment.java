/*
 * Runs a home-tab screen that fills a banner carousel, promotion and voucher strips, a toolkit
 * grid, floating buttons, taskbar badges, a member card and a hot lifestyle list. A successful
 * directory load is cached as JSON in shared preferences and announced by a package-scoped
 * "load_directory" broadcast; the receiver re-reads the cache and rebuilds the banner and
 * promotion sections, then requests available vouchers. Toolkit, floating and taskbar lists arrive
 * from HomeViewModel action events or from the mall detail, and each setter filters out status-0
 * entries and rebuilds its view. LiveData from three view models drives the member card,
 * point-system vouchers and hot items. A refresh counter keeps a progress dialog open until both
 * the directory load and the hot-data load report back.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.directory.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.FenvalorManager;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.utils.GAManager;
import com.brivevex.app.common.utils.MallConfigs;
import com.brivevex.app.common.utils.MallEvents;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.common.utils.StringUtils;
import com.brivevex.app.common.utils.ViewUtils;
import com.brivevex.app.network.model.ApiErrorObj;
import com.brivevex.app.network.model.ApiObj;
import com.brivevex.app.network.redeem.model.CustomerInformation;
import com.brivevex.app.network.redeem.model.PointSystemVoucher;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.adapter.FloatButtonHomeAdapter;
import com.brivevex.app.ui.adapter.ToolkitAdapter;
import com.brivevex.app.ui.adapter.decoration.ToolkitDecoration;
import com.brivevex.app.ui.adapter.listener.OnItemFloatingListener;
import com.brivevex.app.ui.base.AddScreenToolkitListener;
import com.brivevex.app.ui.base.BaseFragment;
import com.brivevex.app.ui.feature.aeon_long_bien.voc.home.HomeVOCActivity;
import com.brivevex.app.ui.feature.lifeStype.challenge.adapters.HotViewAdapter;
import com.brivevex.app.ui.feature.lifeStype.challenge.details.DetailChallengeLifeStyleActivity;
import com.brivevex.app.ui.feature.lifeStype.challenge.group.DetailMelveRoLifeStyleActivity;
import com.brivevex.app.ui.feature.lifeStype.challenge.home.ChallengesActivityLifeStyle;
import com.brivevex.app.ui.feature.lifeStype.challenge.home.OnClickHotItemListener;
import com.brivevex.app.ui.feature.lifeStype.event.HotLifeStyleViewModel;
import com.brivevex.app.ui.feature.lifeStype.events.details.DetailEventLifeStyleActivity;
import com.brivevex.app.ui.feature.s0200_create_account.DialogMemberShip;
import com.brivevex.app.ui.feature.screen_evoucher.evoucher_detail.ExchangeCoinDetailActivity;
import com.brivevex.app.ui.feature.screen_evoucher.exchangeCoin.ExchangeCoinViewModel;
import com.brivevex.app.ui.feature.screen_evoucher.object.CampaignInfo;
import com.brivevex.app.ui.feature.screen_evoucher.object.Obj_Available_Voucher_Item;
import com.brivevex.app.ui.feature.screen_evoucher.object.Obj_Voucher_Item;
import com.brivevex.app.ui.feature.screen_evoucher.presenter.VoucherContract;
import com.brivevex.app.ui.feature.screen_evoucher.presenter.VoucherPresenter;
import com.brivevex.app.ui.feature.screen_evoucher.view.CampaignInfoActivity;
import com.brivevex.app.ui.feature.screen_select_location.model.MallDetailObj;
import com.brivevex.app.ui.feature.screen_select_location.model.ToolkitConfigObj;
import com.brivevex.app.ui.feature.tabhome.HomeActionState;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.brivevex.app.ui.feature.tabhome.HomeViewModel;
import com.brivevex.app.ui.feature.tabhome.directory.object.Banner;
import com.brivevex.app.ui.feature.tabhome.directory.object.Category;
import com.brivevex.app.ui.feature.tabhome.directory.object.DirectoryObj;
import com.brivevex.app.ui.feature.tabhome.directory.view.BannerDirectoryPhotoFragment;
import com.brivevex.app.ui.feature.tabhome.directory.view.HorizontalListPromoAdapter;
import com.brivevex.app.ui.feature.tabhome.directory.view.HorizontalListVoucherAdapter;
import com.brivevex.app.ui.feature.tabhome.games.GamesActivity;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.directory.presenter.DirectoryPresenter;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.directory.presenter.IDirectoryPresenter;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.games.model.OneGame;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.promotion.object.PromotionObj;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.promotion.view.PromotionDetailActivity;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.promotion.view.RedeemVoucherAdapter;
import com.brivevex.app.ui.feature.tabstores.liststores.view.StoreFragment;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as the view for both the voucher and directory presenters and as the click listener for the
 * horizontal promotion and voucher adapters.
 */
public class DirectoryFragment extends BaseFragment implements HorizontalListPromoAdapter.RecyclerViewPromoListClickListener, HorizontalListVoucherAdapter.RecyclerViewVoucherListClickListener, VoucherContract.Voucher_View, IDirectoryPresenter.View {
    /**
     * Intent key under which showEVoucherDetail passes a Gson JSON of the PointSystemVoucher to
     * ExchangeCoinDetailActivity.
     */
    public static final String EXTRA_EVOUCHER = "EXTRA_EVOUCHER";
    /**
     * Scoped to this fragment, while the other two view models come from the activity and are
     * shared with other screens of it.
     */
    private ExchangeCoinViewModel exchangeCoinViewModel;
    private HomeViewModel mHomeViewModel;
    private HotLifeStyleViewModel hotLifeStyleViewModel;

    /**
     * Drives banner auto-advance; it is replaced each time setTopBanner runs and each time a
     * finger lifts off the pager, and cancelled in onDestroy.
     */
    Timer timer;
    /**
     * The first auto-advance tick fires at once, then one every 5000 ms.
     */
    final long DELAY_MS = 0;
    final long PERIOD_MS = 5000;
    /**
     * Running sum of horizontal scroll dx for the toolkit grid; it is reset to 0 whenever the
     * scroll listener is replaced.
     */
    int currentOffset = 0;
    /**
     * Floating-button config entries with a non-zero status; game entries are added in front of
     * these only inside initListFloatButton.
     */
    private List<ToolkitConfigObj> listFloatData = new ArrayList<>();
    /**
     * Final because ViewPagerAdapter reads this same list; setTopBanner clears and refills it in
     * place instead of reassigning it.
     */
    private final List<Banner> mBannerList = new ArrayList<>();
    /**
     * Holds only entries with a non-zero status; with more than 8 entries, initListToolkit
     * replaces it with the reordered copy that the grid shows.
     */
    private List<ToolkitConfigObj> listToolkits = new ArrayList<>();
    private List<ToolkitConfigObj> listTaskbars = new ArrayList<>();

    // Toolkit
    TextView tvTitleMember;

    TextView tvNumberCoin;

    ImageView icCoin;

    LinearLayout backgroundCoinMember;


    // point system
    FrameLayout layoutTitleTabVoucherPointSystem;

    RecyclerView rvVoucherPointSystem;

    private View hotTitleLayout;

    private RecyclerView rvHotData;

    TextView tvViewAllVoucherPointSystem;

    private HotViewAdapter hotDataViewAdapter;

    /**
     * The clicked view's tag must hold a Category; its title becomes the store filter.
     */
    private final View.OnClickListener mCategoryListener = this::onCategoryClicked;

    // Top banner
    RecyclerView listFloating;


    ViewPager viewPagerBannerDirectory;
    LinearLayout mLinearLayout;
    /**
     * Rebuilt on each setTopBanner call; holds the dots container, the pager and the page count.
     */
    MyPageIndicator mIndicator;

    // Promotion
    TextView tvViewAllPromotion;
    RecyclerView rvPromotion;
    FrameLayout layoutTitleTabPromotion;


    // Voucher
    FrameLayout layoutTitleTabVoucher;
    TextView tvViewAllVoucher;
    RecyclerView rvVoucher;


    /**
     * Position of the banner page last selected; advanceBanner passes the current value to the
     * pager and then increments it.
     */
    int currentPage = 0;

    RecyclerView listToolIcon;

    /**
     * Shown only when the toolkit grid scrolls horizontally; viewIndicatorFront is the thumb that
     * slides inside it.
     */
    FrameLayout viewIndicator;

    View viewIndicatorFront;

    ConstraintLayout ticketLayout;

    AppCompatImageView bgTicket;
    TextView tvNameMember;

    ImageView badgeChangeCoin;

    ImageView badgeEVoucher;

    ImageView badgePromotion;

    /**
     * Both presenters are created in iniView; refreshHomeRealtimeData recreates the directory
     * presenter if it is still null.
     */
    private VoucherPresenter mVoucherPresenter;
    private DirectoryPresenter mDirectoryPresenter;
    /**
     * Last directory parsed from the preference cache by the receiver; null until the first
     * "load_directory" broadcast arrives.
     */
    private DirectoryObj directoryObj = null;

    /**
     * Set from outside; while it is null, toolkit, promotion and voucher "view all" taps do
     * nothing after the double-click check.
     */
    private AddScreenToolkitListener addScreenToolkitListener;


    @Override
    public int getLayoutResID() {
        return R.layout.fragment_directory;
    }

    /**
     * Binds the views, registers the directory receiver, which onDestroy unregisters, creates the
     * presenters and builds an initial toolkit grid.
     */
    @Override
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    public void iniView(View view) {
        icCoin = view.findViewById(R.id.icCoin);
        backgroundCoinMember = view.findViewById(R.id.viewCoin);
        ticketLayout = view.findViewById(R.id.ticketLayout);
        tvTitleMember = view.findViewById(R.id.tvTitleMember);
        tvNameMember = view.findViewById(R.id.tvNameMember);
        tvNumberCoin = view.findViewById(R.id.tvNumberCoin);
        layoutTitleTabVoucherPointSystem = view.findViewById(R.id.layoutTitleTabPointSystem);
        rvVoucherPointSystem = view.findViewById(R.id.rvVoucherPointSystem);

        hotTitleLayout = view.findViewById(R.id.hotTitleLayout);
        rvHotData = view.findViewById(R.id.rvHotData);

        tvViewAllVoucherPointSystem = view.findViewById(R.id.tvViewAllVoucherPointSystem);


        listFloating = view.findViewById(R.id.listFloating);
        viewPagerBannerDirectory = view.findViewById(R.id.viewPagerBannerDirectory);
        mLinearLayout = view.findViewById(R.id.pagesContainer);

        tvViewAllPromotion = view.findViewById(R.id.tvViewAllPromotion);
        rvPromotion = view.findViewById(R.id.rvPromotion);
        layoutTitleTabPromotion = view.findViewById(R.id.layoutTitleTabPromotion);

        layoutTitleTabVoucher = view.findViewById(R.id.layoutTitleTabVoucher);
        tvViewAllVoucher = view.findViewById(R.id.tvViewAllVoucher);
        rvVoucher = view.findViewById(R.id.rvVoucher);
        listToolIcon = view.findViewById(R.id.listToolIcon);
        viewIndicator = view.findViewById(R.id.viewIndicator);
        viewIndicatorFront = view.findViewById(R.id.view_indicator_front);
        bgTicket = view.findViewById(R.id.bgTicket);

        badgeChangeCoin = view.findViewById(R.id.badge_change_coin);
        badgeEVoucher = view.findViewById(R.id.badge_e_voucher);
        badgePromotion = view.findViewById(R.id.badge_promotion);

        // Matches the broadcast that onSuccess sends, which is limited to this app's package.
        IntentFilter filter = new IntentFilter("load_directory");
        // On API 33 and later the receiver is registered as not exported, so only broadcasts from
        // inside the app reach it; older versions use the plain registration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.registerReceiver(requireContext(), mDirectoryReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        } else {
            requireContext().registerReceiver(mDirectoryReceiver, filter);
        }
        mVoucherPresenter = new VoucherPresenter(this);
        mDirectoryPresenter = new DirectoryPresenter(this);
        handleClickToTicket();
        // listToolkits is normally still empty here, so this takes the small-list branch: a
        // 4-column vertical grid with the scroll indicator hidden.
        initListToolkit();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View models are fetched here, before any view exists, so the observers set up in
        // onViewCreated have their sources ready.
        exchangeCoinViewModel = new ViewModelProvider(this).get(ExchangeCoinViewModel.class);
        mHomeViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
        hotLifeStyleViewModel =
                new ViewModelProvider(requireActivity()).get(HotLifeStyleViewModel.class);
        FenvalorManager.trackCurrentScreen();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // For mall id 22 the content sections are moved before any adapters are attached.
        adjustLayoutOrderForDanang();
        RedeemVoucherAdapter directoryVoucherAdapter = new RedeemVoucherAdapter();
        directoryVoucherAdapter.directoryListener = new DirectoryFragmentListener(this, 0);
        // The listener receives this fragment so voucher taps can call back into it.
        rvVoucherPointSystem.setAdapter(directoryVoucherAdapter);


        hotDataViewAdapter = new HotViewAdapter(HotViewAdapter.diffCallback);
        // Both callbacks ignore rapid repeat taps; a selected tab value is used directly as the
        // event id for the detail screen.
        hotDataViewAdapter.listener = new OnClickHotItemListener() {
            @Override
            public void onHotItemClick(int id, int typeChallenges) {
                if (!isDoubleClick()) {
                    showChallenge(id, typeChallenges);
                }
            }

            @Override
            public void onHotTabSelected(int tab) {
                if (!isDoubleClick()) {
                    showEventById(tab);
                }
            }
        };
        rvHotData.setAdapter(hotDataViewAdapter);

        // Observers are tied to the view lifecycle, so they detach when the view is destroyed even
        // though the view models outlive it.
        mHomeViewModel.customerInfo.observe(getViewLifecycleOwner(), this::updateMemberInfo);

        mHomeViewModel.getActionEvent().observe(getViewLifecycleOwner(), action -> {
            dispatchHomeActionState(action);
        });

        // The lambda captures the local adapter, the only reference to the point-system adapter.
        exchangeCoinViewModel.getVouchersLiveData().observe(getViewLifecycleOwner(),
                vouchers -> updatePointSystemVouchers(directoryVoucherAdapter, vouchers));

        hotLifeStyleViewModel.events.observe(getViewLifecycleOwner(), this::updateHotData);

        // Applies badges for any taskbar entries already held when the view is created.
        initListTaskbars();
        tabToViewAllRedeemVoucher();
    }

    /**
     * The list is submitted even when null; the title and list are hidden together for null or
     * empty input.
     */
    private void updateHotData(ArrayList events) {
        hotDataViewAdapter.submitList(events);

        if (events == null || events.isEmpty()) {
            hotTitleLayout.setVisibility(View.GONE);
            rvHotData.setVisibility(View.GONE);
        } else {
            hotTitleLayout.setVisibility(View.VISIBLE);
            rvHotData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only OnSetConfig is handled: options fill the toolkit grid, groups fill the floating
     * buttons, items fill the taskbar badges; any other state is ignored.
     */
    private void dispatchHomeActionState(HomeActionState state) {
        if (state instanceof HomeActionState.OnSetConfig) {
            HomeActionState.OnSetConfig action = (HomeActionState.OnSetConfig) state;
            List<ToolkitConfigObj> listToolkits = action.getOptions();
            List<ToolkitConfigObj> listFloating = action.getGroups();
            List<ToolkitConfigObj> listTaskbar = action.getItems();

            setListToolkits(listToolkits);
            setListFloating(listFloating);
            setListTaskbar(listTaskbar);
        }
    }

    private void tabToViewAllRedeemVoucher() {
        tvViewAllVoucherPointSystem.setOnClickListener(this::onViewAllRedeemVoucherClicked);
    }

    /**
     * Switches HomeActivity to tab 3, then sends NAVIGATE_TO_EXCHANGE_COIN restricted to this
     * app's package so the screen on that tab can react.
     */
    private void onViewAllRedeemVoucherClicked(View view) {
        if (isDoubleClick()) return;

        HomeActivity.changeTab(3);
        Intent intent = new Intent("NAVIGATE_TO_EXCHANGE_COIN");
        intent.setPackage(requireContext().getPackageName());
        requireContext().sendBroadcast(intent);
    }

    private void onCategoryClicked(View view) {
        transferToStoreFragment("Category", ((Category) view.getTag()).getTitle());
    }

    /**
     * For each taskbar entry whose key matches and whose badge is not empty, the badge image is
     * loaded with Glide and its view shown; this method never hides a badge.
     */
    private void initListTaskbars() {
        if (listTaskbars == null) return;
        for (ToolkitConfigObj obj : listTaskbars) {
            if (obj.getKey().equals("exchange_coin") && !obj.getBadge().equals("")) {
                Glide.with(requireActivity()).load(obj.getBadge()).into(badgeChangeCoin);
                badgeChangeCoin.setVisibility(View.VISIBLE);
            } else if (obj.getKey().equals("promotion_list") && !obj.getBadge().equals("")) {
                Glide.with(requireActivity()).load(obj.getBadge()).into(badgePromotion);
                badgePromotion.setVisibility(View.VISIBLE);
            } else if (obj.getKey().equals("voucher_list") && !obj.getBadge().equals("")) {
                Glide.with(requireActivity()).load(obj.getBadge()).into(badgeEVoucher);
                badgeEVoucher.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Rebuilds the floating buttons with a new adapter: directory games first (skipped for mall
     * ids 21 and 22), then the config entries.
     */
    private void initListFloatButton() {
        if (listFloating == null) return;
        ArrayList<ToolkitConfigObj> items = new ArrayList<>();

        if (MallConfigs.getInstance().getMallId() != 21
                && MallConfigs.getInstance().getMallId() != 22) {
            if (directoryObj != null && directoryObj.getGame_list() != null && directoryObj.getGame_list().size() > 0) {
                for (int i = 0; i < directoryObj.getGame_list().size(); i++) {
                    OneGame game = directoryObj.getGame_list().get(i);
                    // Each game becomes an "old_game" item with status 1 that carries the OneGame
                    // so the click handler can read it back.
                    ToolkitConfigObj item = new ToolkitConfigObj("old_game", game.getGame_icon(), 1, game);
                    items.add(item);
                }
            }
        }

        items.addAll(listFloatData);


        FloatButtonHomeAdapter floatButtonHomeAdapter = new FloatButtonHomeAdapter(items);
        listFloating.setAdapter(floatButtonHomeAdapter);
        // Positions index the local items list, which mixes game entries and config entries.
        floatButtonHomeAdapter.floatingListener = new OnItemFloatingListener() {
            @Override
            public void onItemClick(int position) {
                if (isDoubleClick()) return;
                ToolkitConfigObj obj = items.get(position);
                if (obj.getKey().equals("old_game")) {
                    OneGame game = (OneGame) obj.getAttachObject();
                    // Only games whose launcher flag is 1 react to a tap; others do nothing.
                    if (game.getGame_laucher() == 1) {
                        // The user counts as logged in when an access_token is stored in shared
                        // preferences.
                        boolean isLogin = SharedPreferencesUtil.getInstance().sharedPreferences.getString("access_token", null) != null;

                        // Logged-in users reach the game flow. A logged-out user with any schema
                        // other than "hadong_rotategame" or "binhduong_blackfriday" gets the
                        // membership dialog. A logged-out user with either of those two schemas
                        // lands in the else branch, which starts the game with schema
                        // "binhduong_blackfriday". Example: logged out with a null schema makes
                        // both inequality checks true, so the membership dialog is shown.
                        if (isLogin || !"hadong_rotategame".equals(game.getSchema()) && !"binhduong_blackfriday".equals(game.getSchema())) {
                            if (isLogin) {
                                // Only a "tanphu_quizgame" schema, compared without case, starts
                                // GamesActivity directly; null, empty and any other schema go
                                // through HomeActivity's lucky-draw campaign lookup.
                                if (StringUtils.isNullOrEmpty(game.getSchema()) || !"tanphu_quizgame".equalsIgnoreCase(game.getSchema())) {
                                    ((HomeActivity) getActivity()).getListLuckyDrawGameCampaign(game);
                                } else {
                                    GamesActivity.startGameActivity(getActivity(), game.getSourceUrl(), game.getType(), game.getPackage_name(), game.getSchema());
                                }
                            } else {
                                DialogMemberShip dialog = new DialogMemberShip(getActivity());
                                dialog.confirmListener = DirectoryFragment.this;
                                dialog.show();
                            }
                        } else {
                            GamesActivity.startGameActivity(getActivity(), game.getSourceUrl(), game.getType(), game.getPackage_name(), "binhduong_blackfriday");
                        }
                    }

                } else {
                    // "voc" opens HomeVOCActivity with a custom transition; any other key is
                    // forwarded with its status, key and name.
                    if (obj.getKey().equals("voc")) {
                        startActivity(new Intent(getActivity(), HomeVOCActivity.class));
                        requireActivity().overridePendingTransition(R.anim.h_fragment_enter, R.anim.h_fragment_exit);
                    } else if (addScreenToolkitListener != null) {
                        addScreenToolkitListener.onToolkitItemSelected(obj.getStatus(), obj.getKey(), obj.getName());
                    }
                }
            }

            // Removes the item only from the local items list, not from listFloatData, so the next
            // rebuild brings it back.
            @Override
            public void onItemFloating(int position) {
                items.remove(position);
                floatButtonHomeAdapter.notifyDataSetChanged();
            }
        };
    }

    /**
     * Up to 8 items use a 4-column vertical grid in their original order. More than 8 use a
     * two-row horizontal grid with a scroll indicator; getSortListV2 reorders the list so that the
     * horizontal grid, which fills each column top then bottom, shows the first half on the top
     * row. Example: with 10 items the top row shows 0–4 and the bottom row 5–9.
     */
    private void initListToolkit() {
        if (listToolIcon == null) return;

        ToolkitAdapter adapter;
        if (listToolkits.size() <= 8) {
            List<ToolkitConfigObj> newList = listToolkits;
            adapter = new ToolkitAdapter(newList);
            viewIndicator.setVisibility(View.GONE);
            listToolIcon.setLayoutManager(new GridLayoutManager(requireContext(), 4, RecyclerView.VERTICAL, false));
        } else {
            viewIndicator.setVisibility(View.VISIBLE);
            // The reordered list is stored back, so click positions from the adapter index the
            // same order onToolkitItemClicked reads.
            listToolkits = getSortListV2(listToolkits);
            adapter = new ToolkitAdapter(listToolkits);
            listToolIcon.setLayoutManager(new GridLayoutManager(requireContext(), 2, RecyclerView.HORIZONTAL, false));
            // Clearing the listeners stops them from stacking across rebuilds; the offset is reset
            // to match the new listener.
            listToolIcon.clearOnScrollListeners();
            currentOffset = 0;
            listToolIcon.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // The offset is tracked by summing dx, not read back from the RecyclerView.
                    currentOffset += dx;

                    // The scrollable width is the content range minus the screen width. Example: a
                    // range of 1800 on a 1080-wide screen gives 720; an offset of 360 gives
                    // progress 0.5.
                    int totalScrollWidth = recyclerView.computeHorizontalScrollRange() - ViewUtils.getScreenWidth();

                    if (totalScrollWidth > 0) {
                        // Ratio already scrolled
                        float scrollProgress = (float) currentOffset / totalScrollWidth;
                        scrollProgress = Math.max(0, Math.min(1, scrollProgress));

                        Log.e("dx", currentOffset + "--- " + totalScrollWidth + " ratio: " + scrollProgress);

                        // Move the indicator according to the scroll ratio
                        int indicatorParentWidth = ((ViewGroup) viewIndicatorFront.getParent()).getWidth();
                        int indicatorWidth = viewIndicatorFront.getWidth();
                        int maxTranslation = indicatorParentWidth - indicatorWidth;

                        if (maxTranslation > 0) {
                            float translationX = scrollProgress * maxTranslation;
                            translationX = Math.max(0, Math.min(maxTranslation, translationX));
                            viewIndicatorFront.setTranslationX(translationX);
                        }
                    }
                }
            });
        }

        // Removing from the last index down leaves no decorations, so each rebuild ends with
        // exactly one ToolkitDecoration.
        for (int i = listToolIcon.getItemDecorationCount() - 1; i >= 0; i--) {
            listToolIcon.removeItemDecorationAt(i);
        }

        listToolIcon.addItemDecoration(new ToolkitDecoration());
        listToolIcon.setAdapter(adapter);
        adapter.listener = this::onToolkitItemClicked;
    }

    /**
     * Inner class reading mBannerList. A single banner gives one page; more give Integer.MAX_VALUE
     * pages that wrap by modulo, so swiping loops.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mBannerList.size() == 1 ? 1 : Integer.MAX_VALUE;
        }

        @Override
        public Fragment getItem(int i) {
            // Example: with 3 banners, position 3001 shows banner 3001 % 3 = 1. The banner reaches
            // its page fragment as JSON under PARAM_BANNER.
            Banner banner = mBannerList.get(i % mBannerList.size());
            Bundle bundle = new Bundle();
            bundle.putString("PARAM_BANNER", new Gson().toJson(banner, Banner.class));
            Fragment fr = new BannerDirectoryPhotoFragment();
            fr.setArguments(bundle);
            return fr;
        }
    }


    /**
     * Key, status and name come from listToolkits at the given position, while sub-toolkits come
     * from the item passed in. A non-empty sub-toolkit list opens that group through
     * onToolkitConfigChanged instead of selecting the item.
     */
    void onToolkitItemClicked(int position, ToolkitConfigObj obj) {
        if (isDoubleClick()) return;

        String featureEnum = listToolkits.get(position).getKey();
        int status = listToolkits.get(position).getStatus();
        if (addScreenToolkitListener != null) {
            List<ToolkitConfigObj> subToolkits = obj.getSubToolkits();
            if (!subToolkits.isEmpty()) {
                addScreenToolkitListener.onToolkitConfigChanged(listToolkits.get(position), subToolkits);
                return;
            }
            addScreenToolkitListener.onToolkitItemSelected(status, featureEnum, listToolkits.get(position).getName());
        }
    }

    /**
     * Lays items out in pages of 5 columns by 2 rows. Each page fills the top row, then the bottom
     * row; a short last page splits its items evenly across both rows, and an odd count leaves a
     * -1 slot that is skipped. The grid is then read column by column. Example: 12 items give
     * 0,5,1,6,2,7,3,8,4,9,10,11.
     */
    public List<ToolkitConfigObj> getSortList(List<ToolkitConfigObj> listToolkits) {
        List<ToolkitConfigObj> result = new ArrayList<>();
        int total = listToolkits.size();
        int rows = (int) Math.ceil((double) total / 2);

        int[][] grid = new int[2][rows];
        int index = 0;
        int totalRows = (int) Math.ceil((double) total / 10) + 1;

        for (int i = 0; i < totalRows; i++) {
            for (int j = 0; j < 2; j++) {
                int start = i * 5;
                for (int k = start; k < start + 5; k++) {
                    if (total - i * 10 < 10 && k >= start + (int) Math.ceil((double) (total - i * 10) / 2))
                        break;
                    if (index >= total) index = -1;
                    grid[j][k] = index++;
                }
            }
        }

        for (int k = 0; k < rows; k++) {
            for (int j = 0; j < 2; j++) {
                int idx = grid[j][k];
                if (idx != -1) {
                    result.add(listToolkits.get(idx));
                }
            }
        }

        return result;
    }

    /**
     * Splits the list into a first column of ceil(n/2) items and a second column of the rest, then
     * interleaves them. Example: 7 items give half 4, columns 0–3 and 4–6, output 0,4,1,5,2,6,3.
     * Null or empty input gives a new empty list.
     */
    public List<ToolkitConfigObj> getSortListV2(List<ToolkitConfigObj> inputList) {
        List<ToolkitConfigObj> result = new ArrayList<>();

        if (inputList == null || inputList.isEmpty()) {
            return result;
        }

        // Number of items in the first column
        int half = (inputList.size() + 1) / 2;

        // Two temporary lists holding the items of each column
        List<ToolkitConfigObj> column1 = new ArrayList<>();
        List<ToolkitConfigObj> column2 = new ArrayList<>();

        // Put the items into column 1 and column 2
        for (int i = 0; i < inputList.size(); i++) {
            if (i < half) {
                column1.add(inputList.get(i));
            } else {
                column2.add(inputList.get(i));
            }
        }

        // Merge the columns by taking one item from each column in turn
        for (int i = 0; i < column1.size(); i++) {
            result.add(column1.get(i));

            if (i < column2.size()) {
                result.add(column2.get(i));
            }
        }

        return result;
    }

    /**
     * A failed directory load counts as one finished refresh leg; the cached directory and the UI
     * stay as they were.
     */
    @Override
    public void onFailed(Object error) {
        onHomeRealtimeCallFinished();
    }

    /**
     * The directory is cached as JSON and announced by broadcast, so the receiver rebuilds the
     * screen from the cache. Errors are swallowed and the finally block still counts the leg as
     * finished. A detached fragment returns before counting, and onHomeRealtimeCallFinished would
     * also ignore it.
     */
    @Override
    public void onSuccess(DirectoryObj directoryObj) {
        if (!isAdded()) return;

        try {
            Gson directoryParser = new Gson();
            String json = directoryParser.toJson(directoryObj, DirectoryObj.class);
            SharedPreferencesUtil.getInstance().putString("directory", json);
            Intent directoryIntent = new Intent("load_directory");
            directoryIntent.setPackage(requireContext().getPackageName());
            requireContext().sendBroadcast(directoryIntent);
        } catch (Exception ignored) {
        } finally {
            onHomeRealtimeCallFinished();
        }
    }

    /**
     * Rebuilds the directory sections from the cached JSON. The receiver runs on the main thread,
     * so it can touch views and create the banner Handler directly.
     */
    private final BroadcastReceiver mDirectoryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            SharedPreferencesUtil preferencesUtil = SharedPreferencesUtil.getInstance();

            directoryObj = new Gson().fromJson(preferencesUtil.sharedPreferences.getString("directory", ""), DirectoryObj.class);

            // Without banners the carousel is hidden, and setTopBanner and its timer are not run.
            if (directoryObj != null && directoryObj.getBanners() != null && !directoryObj.getBanners().isEmpty()) {
                DirectoryFragment.this.setTopBanner(directoryObj);
            } else {
                viewPagerBannerDirectory.setVisibility(View.GONE);
            }
            DirectoryFragment.this.setHorizontalPromotionList(directoryObj);
            // Requests available vouchers; the result returns through
            // onLoadAvailableVoucherSuccess or onLoadAvailableVoucherFailed.
            mVoucherPresenter.loadAvailableVoucher(0, true);

            HomeViewModel viewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
            // Reapplies toolkit, floating and taskbar config from the mall detail through the same
            // setters as the OnSetConfig action, so whichever arrives last wins. setListFloating
            // also picks up games from the new directory.
            MallDetailObj mallDetailObj = viewModel.getMallDetail();

            if (mallDetailObj != null) {
                List<ToolkitConfigObj> toolkitConfigs = mallDetailObj.toolkitConfig;
                List<ToolkitConfigObj> listFloats = mallDetailObj.buttonFloating;
                List<ToolkitConfigObj> listTaskbar = mallDetailObj.taskbars;

                setListToolkits(toolkitConfigs);
                setListFloating(listFloats);
                setListTaskbar(listTaskbar);
            }
        }
    };

    // Reset Timer ---------------------------------------------------------------------------------
    private void setTopBanner(DirectoryObj directoryObj_1) {
        // -- Reset Timer and Reset variables
        try {
            // Cancels the previous auto-advance loop so that only one timer drives the pager;
            // purge drops the cancelled tasks.
            if (timer != null) {
                timer.cancel();
                timer.purge();
            }
        } catch (Exception ignored) {
        }
        currentPage = 0;
        mBannerList.clear();
        viewPagerBannerDirectory.setVisibility(View.VISIBLE);

        // -- Reset Indicator
        try {
            // Clearing both the indicator's pager listeners and the pager's own removes every
            // listener added by an earlier call, including the idle-state advance.
            if (mIndicator != null)
                mIndicator.viewPager.clearOnPageChangeListeners();
        } catch (Exception ignored) {
        }

        try {
            viewPagerBannerDirectory.clearOnPageChangeListeners();
        } catch (Exception ignored) {
        }

        // Obtain banner ---------------------------------------------------------------------------
        if (directoryObj_1 != null && directoryObj_1.getBanners() != null)
            mBannerList.addAll(directoryObj_1.getBanners());

        // A default Banner keeps the list non-empty, so the adapter's modulo never divides by
        // zero.
        if (mBannerList.isEmpty()) {
            mBannerList.add(0, new Banner());
        }

        // Add new banners -------------------------------------------------------------------------
        FragmentManager fm = getChildFragmentManager();
        // A new adapter on the child fragment manager ties the banner page fragments to this
        // fragment.
        ViewPagerAdapter directoryPagerAdapter1 = new ViewPagerAdapter(fm);
        viewPagerBannerDirectory.setAdapter(directoryPagerAdapter1);
        viewPagerBannerDirectory.setOffscreenPageLimit(mBannerList.size());

        Context context = getContext();
        int indicatorRes = R.drawable.indicator_circle;
        MyPageIndicator indicator = new MyPageIndicator();
        // These checks throw IllegalArgumentException; the adapter was set just above, so the last
        // check holds here.
        if (context == null) {
            throw new IllegalArgumentException("context cannot be null");
        }
        if (mLinearLayout == null) {
            throw new IllegalArgumentException("containerView cannot be null");
        }
        if (viewPagerBannerDirectory == null) {
            throw new IllegalArgumentException("ViewPager cannot be null");
        }
        if (viewPagerBannerDirectory.getAdapter() == null) {
            throw new IllegalArgumentException("ViewPager does not have an adapter set on it.");
        }
        // The indicator is also added as a page-change listener below, so it follows the pager's
        // selection.
        indicator.context = context;
        indicator.containerView = mLinearLayout;
        indicator.drawableRes = indicatorRes;
        indicator.viewPager = viewPagerBannerDirectory;
        mIndicator = indicator;
        mIndicator.pageCount = mBannerList.size();

        // Draw one indicator dot per banner
        ViewGroup container = mIndicator.containerView;
        // One dot per banner. The density is cast to int before multiplying: density 2.75 becomes
        // 2, giving 34 px dots and 24 px gaps.
        if (container != null && mIndicator.pageCount > 0) {
            mIndicator.viewPager.addOnPageChangeListener(mIndicator);
            Context indicatorContext = mIndicator.context;
            Resources resources = indicatorContext.getResources();
            container.removeAllViews();
            for (int i = 0; i < mIndicator.pageCount; i++) {
                View dot = new View(indicatorContext);
                int size = (int) resources.getDisplayMetrics().density * 17;
                int margin = (int) resources.getDisplayMetrics().density * 12;
                ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(size, size);
                // The first dot has no left margin, so gaps only sit between dots.
                if (i == 0) {
                    margin = 0;
                }
                params.setMargins(margin, 0, 0, 0);
                dot.setLayoutParams(params);
                dot.setBackgroundResource(mIndicator.drawableRes);
                dot.setSelected(i == 0);
                container.addView(dot);
            }
        }

        // Select the first dot
        ViewGroup dotsContainer = mIndicator.containerView;
        // Only the first dot is marked selected, matching the start position set at the end: 3
        // banners start at item 3000, and 3000 % 3 = 0.
        if (dotsContainer != null) {
            for (int i = 0; i < dotsContainer.getChildCount(); i++) {
                dotsContainer.getChildAt(i).setSelected(i == 0);
            }
        }

        // onPageSelected records the shown position. When scrolling returns to idle (state 0),
        // advanceBanner passes that same position back and then increments the counter, so the
        // next timer tick moves one page forward.
        viewPagerBannerDirectory.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                currentPage = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                if (i == 0) // stopped
                    advanceBanner();
            }
        });

        // Only a single banner gives a count of 1, so the dots show whenever there are two or more
        // banners.
        if (directoryPagerAdapter1.getCount() <= 1)
            mLinearLayout.setVisibility(View.GONE);
        else
            mLinearLayout.setVisibility(View.VISIBLE);

        // Dragging stops auto-advance. Lifting the finger starts a new timer whose first tick
        // waits a full period. Returning false lets the pager still handle the swipe.
        viewPagerBannerDirectory.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent m) {
                switch (m.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        timer.cancel();
                        timer.purge();
                        break;
                    case MotionEvent.ACTION_UP: {
                        // The Handler is created on the main thread that delivers touch events;
                        // Timer tasks run on their own thread, so they post the advance back to
                        // the main thread.
                        Handler handler = new Handler();
                        Runnable Update = () -> advanceBanner();
                        if (timer != null) timer.cancel();
                        timer = new Timer(); // This will create a new Thread
                        timer.schedule(new TimerTask() { // task to be scheduled
                            @Override
                            public void run() {
                                handler.post(Update);
                            }
                        }, PERIOD_MS, PERIOD_MS);
                        break;
                    }

                }
                return false;
            }

        });

        // Run Timer
        Handler handler = new Handler();
        // setTopBanner runs from the receiver on the main thread, so this Handler posts the
        // advance back to the main thread.
        Runnable Update = this::advanceBanner;
        timer = new Timer();

        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, DELAY_MS, PERIOD_MS);
        // Starting far from zero lets the user swipe backward through the looping pages. Example:
        // 3 banners start at 3000, which is the first banner.
        viewPagerBannerDirectory.setCurrentItem(mBannerList.size() * 1000, true);
    }

    private void advanceBanner() {
        // Passes the value before the increment, so a call made right after a page is selected
        // keeps that page and only moves the counter ahead.
        viewPagerBannerDirectory.setCurrentItem(currentPage++, true);
    }

    /**
     * Hides the title and list when promotions are null or empty; otherwise a new adapter and
     * horizontal layout manager are set on each call.
     */
    private void setHorizontalPromotionList(DirectoryObj directoryObjHL) {

        List<PromotionObj> promotionList = directoryObjHL.getPromotions();
        if (promotionList == null || promotionList.size() == 0) {
            layoutTitleTabPromotion.setVisibility(View.GONE);
            rvPromotion.setVisibility(View.GONE);
        } else {
            layoutTitleTabPromotion.setVisibility(View.VISIBLE);
            rvPromotion.setVisibility(View.VISIBLE);
            tvViewAllPromotion.setOnClickListener(this::onPromotionTitleClicked);

            HorizontalListPromoAdapter horizontalPromoListAdapter = new HorizontalListPromoAdapter(getActivity(), promotionList, this);
            rvPromotion.setHasFixedSize(true);
            rvPromotion.setAdapter(horizontalPromoListAdapter);

            LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            rvPromotion.setLayoutManager(horizontalLayoutManagaer);
        }
    }

    private void onPromotionTitleClicked(View view) {
        if (isDoubleClick()) return;

        // Opens the promotion screen through the listener with status 1, key "promotion" and no
        // name.
        if (addScreenToolkitListener != null)
            addScreenToolkitListener.onToolkitItemSelected(1, "promotion", null);
    }

    /**
     * Same show-or-hide rule as the promotion strip, applied to available vouchers.
     */
    private void setHorizontalVoucherList(List<Obj_Available_Voucher_Item> voucherList) {
        if (voucherList == null || voucherList.size() == 0) {
            layoutTitleTabVoucher.setVisibility(View.GONE);
            rvVoucher.setVisibility(View.GONE);
        } else {
            layoutTitleTabVoucher.setVisibility(View.VISIBLE);
            rvVoucher.setVisibility(View.VISIBLE);
            tvViewAllVoucher.setOnClickListener(this::onViewAllVoucherClick);

            HorizontalListVoucherAdapter horizontalListVoucherAdapter = new HorizontalListVoucherAdapter(getActivity(), voucherList, this);
            rvVoucher.setHasFixedSize(true);
            rvVoucher.setAdapter(horizontalListVoucherAdapter);
            LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            rvVoucher.setLayoutManager(horizontalLayoutManagaer);
        }
    }

    private void onViewAllVoucherClick(View view) {
        if (isDoubleClick()) return;

        // Opens the e-voucher screen with status 1, key "evoucher" and no name.
        if (addScreenToolkitListener != null)
            addScreenToolkitListener.onToolkitItemSelected(1, "evoucher", null);
    }

    /**
     * Type 1 opens the personal challenge detail through its launcher; any other type opens the
     * group detail through the group launcher. Both results reload hot data on RESULT_OK.
     */
    private void showChallenge(int challengeId, int typeChallenges) {
        Intent intent = new Intent(getActivity(),
                typeChallenges == 1 ? DetailChallengeLifeStyleActivity.class : DetailMelveRoLifeStyleActivity.class);
        intent.putExtra(ChallengesActivityLifeStyle.CHALLENGE_ID_PARAM, challengeId);
        if (typeChallenges == 1) {
            mStartPersonalChallengeForResult.launch(intent);
            return;
        }
        mStartGroupChallengeForResult.launch(intent);
    }

    private void showEventById(int eventId) {
        Intent intent = new Intent(getActivity(), DetailEventLifeStyleActivity.class);
        intent.putExtra("EVENT_ID_PARAM", eventId);
        mStartDetailEventForResult.launch(intent);
    }

    private void showEVoucherDetail(PointSystemVoucher voucher) {
        // The membership status from HomeViewModel is set on the voucher before serialization, so
        // the detail screen receives it inside the JSON.
        voucher.setStatusMemberShip(mHomeViewModel.getStatusMemberShip());
        Intent intent = new Intent(requireActivity(), ExchangeCoinDetailActivity.class);
        intent.putExtra(EXTRA_EVOUCHER, new Gson().toJson(voucher, PointSystemVoucher.class));
        startActivity(intent);
    }


    @Override
    public void recyclerViewPromoListClicked(View v, PromotionObj promotion) {
        PromotionDetailActivity.startPromoDetailActivity(getContext(), promotion.getId());
    }

    @Override
    public void recyclerViewVoucherListClicked(View v, Obj_Available_Voucher_Item voucher) {
        CampaignInfoActivity.startCampaignInfoActivity(getActivity(), voucher.campaignId, voucher.tenantId);
    }

    @Override
    public void onLoadAvailableVoucherSuccess(List<Obj_Available_Voucher_Item> vouchersObj) {
        setHorizontalVoucherList(vouchersObj);
    }

    /**
     * A dialog is shown only for an ApiErrorObj and only when no other dialog is showing. Status
     * -2 uses the no-internet title; any other status uses the error title. The voucher section is
     * hidden for every failure.
     */
    @Override
    public void onLoadAvailableVoucherFailed(Object errorObj) {
        if (!isAdded()) return;

        if (errorObj instanceof ApiErrorObj) {
            if (!DialogUtils.isDialogShowing()) {
                ApiObj error = (ApiErrorObj) errorObj;
                if (error.getStatus() == -2) {
                    DialogUtils.showDialogWithTitle(getActivity(), getString(R.string.no_internet),
                            error.getMessage(), getString(R.string.dialog_ok), DirectoryFragment::dismissDialog);
                } else {
                    DialogUtils.showDialogWithTitle(getActivity(), getString(R.string.dialog_title_error),
                            error.getMessage(), getString(R.string.dialog_ok), DirectoryFragment::dismissDialogOnClick);
                }
            }

        }

        layoutTitleTabVoucher.setVisibility(View.GONE);
        rvVoucher.setVisibility(View.GONE);
    }


    /**
     * This screen acts only on available-voucher results; these contract callbacks do nothing.
     */
    @Override
    public void onUpdaeReadSuccess() {

    }

    @Override
    public void onUpdateReadFailed(Object errorObj) {
    }

    @Override
    public void onAssignSuccess(Object assignVoucherResponse) {
    }

    @Override
    public void onAssignFailed(Object errorObj) {
    }

    @Override
    public void onLoadVoucherSuccess(List<Obj_Voucher_Item> vouchersObj) {
    }

    @Override
    public void onLoadVoucherFailed(Object errorObj) {
    }

    @Override
    public void onLoadCampaignInfoSuccess(CampaignInfo campaignInfo) {
    }

    @Override
    public void onLoadCampaignInfoFailed(Object errorObj) {
    }

    @Override
    public void onResume() {
        super.onResume();

        // Screen tracking runs on each resume, subject to the checks in trackingCDPHome.
        trackingCDPHome();
    }

    @Override
    public void onDestroy() {
        if (timer != null) timer.cancel(); // the banner timer's thread would outlive the screen
        // After detach, onHomeRealtimeCallFinished returns early, so an in-flight refresh would
        // never close its progress dialog; it is closed and the counter reset here instead.
        if (isRefreshingHomeRealtime) {
            isRefreshingHomeRealtime = false;
            pendingHomeRealtimeCalls = 0;
            try {
                DialogUtils.showProgress(requireActivity(), false);
            } catch (Exception ignored) {
            }
        }

        try {
            // Undoes the registration made in iniView; a failure is printed, not rethrown.
            requireContext().unregisterReceiver(mDirectoryReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
        try {
            // mIndicator is null when no banner was ever set; the catch covers that case.
            mIndicator.viewPager.clearOnPageChangeListeners();
        } catch (Exception ignored) {
        }
    }

    private void trackingCDPHome() {
        // Tracks only when a parent fragment exists and its child back stack is empty, and only
        // while the application is in the foreground and its background flag is false.
        if (getParentFragment() == null ||
                getParentFragment().getChildFragmentManager().getBackStackEntryCount() != 0)
            return;
        AeonApplication application = (AeonApplication) getActivity().getApplication();
        if (application != null && AeonApplication.isForeGround && !application.wasInBackground()) {
            FenvalorManager.trackCurrentScreen();
        }
    }

    /**
     * Launchers are registered as field initializers, which run during construction, before the
     * fragment is created, as registerForActivityResult requires.
     */
    ActivityResultLauncher<Intent> mStartPersonalChallengeForResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    handleActivityResult(result);
                }

            });

    ActivityResultLauncher<Intent> mStartGroupChallengeForResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    onChangeCoinResult(result);
                }

            });

    ActivityResultLauncher<Intent> mStartDetailEventForResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    onDetailEventResult(result);
                }

            });

    /**
     * Each result handler reloads hot data on RESULT_OK with a null argument; unlike
     * refreshHomeRealtimeData, no DirectoryFragmentAction is passed.
     */
    void handleActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            hotLifeStyleViewModel.loadHotData(null);
        }
    }

    void onChangeCoinResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            hotLifeStyleViewModel.loadHotData(null);
        }
    }

    void onDetailEventResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            hotLifeStyleViewModel.loadHotData(null);
        }
    }

    private void updatePointSystemVouchers(RedeemVoucherAdapter adapter, List<PointSystemVoucher> vouchers) {
        // The section shows only for a non-empty list and only when MallConfigs reports
        // isJoinedWaon as false.
        if (vouchers != null && !vouchers.isEmpty() && !MallConfigs.getInstance().isJoinedWaon()) {
            layoutTitleTabVoucherPointSystem.setVisibility(View.VISIBLE);
            rvVoucherPointSystem.setVisibility(View.VISIBLE);

            adapter.submitList(vouchers);
        } else {
            layoutTitleTabVoucherPointSystem.setVisibility(View.GONE);
            rvVoucherPointSystem.setVisibility(View.GONE);
        }
    }

    private void updateMemberInfo(CustomerInformation member) {
        // The card shows for a loyalty card whose status is set and not 3, or for a Waon card
        // whose member card status is 3. Points come from the Waon total when a Waon card exists,
        // otherwise from the membership balance, and default to "0".
        if ((mHomeViewModel.hasLoyaltyCard() && member.getStatus() != null && member.getStatus() != 3)
                || (mHomeViewModel.hasWaonCard() && member.getCustomerWaon() != null && member.getCustomerWaon().memberCardStatus == 3)
        ) {
            ticketLayout.setVisibility(View.VISIBLE);
            tvNameMember.setText(member.getFullName());

            String totalPoint = "0";
            // handle region waon
            if (mHomeViewModel.hasWaonCard()) {
                if (member.getCustomerWaon() != null && member.getCustomerWaon().totalPoint != null) {
                    totalPoint = String.valueOf(member.getCustomerWaon().totalPoint);
                }
            } else {
                if (member.getMembership() != null) {
                    totalPoint = String.valueOf(member.getMembership().getPointBalance());
                }
            }

            tvNumberCoin.setText(totalPoint);
            handleStatusMemberShip(member);
        } else {
            ticketLayout.setVisibility(View.GONE);
        }
    }

    private void handleClickToTicket() {
        bgTicket.setOnClickListener(this::onTicketClicked);
    }

    private void onTicketClicked(View v) {
        // Ticket taps are handled by HomeActivity.
        if (isDoubleClick()) return;
        ((HomeActivity) getActivity()).handleClickToTicket();
    }

    /**
     * Status 1 gives the active coin in black with the coin view enabled; status 2 gives the
     * inactive coin in grey. Any other non-null status returns without changing the UI. A null
     * status falls back to the Waon member card status: 3 is active, anything else inactive.
     */
    private void handleStatusMemberShip(CustomerInformation dataUser) {
        int res;
        int resColor;
        boolean isEnable = false;
        Integer status = dataUser.getStatus();

        if (status != null) {
            switch (dataUser.getStatus()) {
                case 1:
                    // active
                    res = R.drawable.ic_small_coin;
                    isEnable = true;
                    resColor = R.color.black;
                    break;
                case 2:
                    res = R.drawable.ic_coin_deactive;
                    resColor = R.color.grey_828282;
                    break;
                default:
                    return;
            }
        } else {
            int memberStatus = dataUser.getCustomerWaon().memberCardStatus;
            if (memberStatus == 3) {
                res = R.drawable.ic_small_coin;
                isEnable = true;
                resColor = R.color.black;
            } else {
                res = R.drawable.ic_coin_deactive;
                resColor = R.color.grey_828282;
            }
        }

        updateUI(res, isEnable, resColor);
    }

    /**
     * Loads the coin icon with Glide, enables or disables the coin background and recolours the
     * point count.
     */
    private void updateUI(int res, boolean isEnable, int resColor) {
        Glide.with(requireActivity()).load(res).into(icCoin);
        backgroundCoinMember.setEnabled(isEnable);
        tvNumberCoin.setTextColor(ContextCompat.getColorStateList(requireContext(), resColor));
    }


    /**
     * Keeps only entries with a non-zero status, then rebuilds the grid. Example: statuses 1, 0, 2
     * keep the first and third entries.
     */
    public void setListToolkits(List<ToolkitConfigObj> listToolkits) {
        this.listToolkits.clear();
        if (listToolkits != null) {
            for (ToolkitConfigObj toolkitConfigObj : listToolkits) {
                if (toolkitConfigObj.getStatus() != 0)
                    this.listToolkits.add(toolkitConfigObj);
            }
        }
        initListToolkit();
    }

    /**
     * Same status filter as the toolkit list; the rebuild adds directory games in front of these
     * entries.
     */
    public void setListFloating(List<ToolkitConfigObj> listFloat) {
        this.listFloatData.clear();
        if (listFloat != null) {
            for (ToolkitConfigObj toolkitConfigObj : listFloat) {
                if (toolkitConfigObj.getStatus() != 0)
                    this.listFloatData.add(toolkitConfigObj);
            }
        }
        initListFloatButton();
    }

    /**
     * Same status filter; badges are then reapplied for the kept entries.
     */
    public void setListTaskbar(List<ToolkitConfigObj> listTaskbar) {
        this.listTaskbars.clear();
        if (listTaskbar != null) {
            for (ToolkitConfigObj toolkitConfigObj : listTaskbar) {
                if (toolkitConfigObj.getStatus() != 0)
                    this.listTaskbars.add(toolkitConfigObj);
            }
        }

        initListTaskbars();
    }

    /**
     * The flag blocks overlapping refreshes; the counter holds how many of the two loads have not
     * yet reported back.
     */
    private boolean isRefreshingHomeRealtime = false;
    private int pendingHomeRealtimeCalls = 0;

    /**
     * Starts two loads and shows a progress dialog. The directory load reports through onSuccess
     * or onFailed; the hot-data load reports through DirectoryFragmentAction. If the hot-data view
     * model is null, that load is counted as finished at once. The directory is read from the
     * "mall_url" preference, with an empty default.
     */
    public void refreshHomeRealtimeData() {
        if (!isAdded() || isRefreshingHomeRealtime) return;

        isRefreshingHomeRealtime = true;
        pendingHomeRealtimeCalls = 2;
        DialogUtils.showProgress(requireActivity(), true);

        if (mDirectoryPresenter == null) {
            mDirectoryPresenter = new DirectoryPresenter(this);
        }

        mDirectoryPresenter.loadDirectory(
                SharedPreferencesUtil.getInstance().sharedPreferences.getString("mall_url", "")
        );

        if (hotLifeStyleViewModel != null) {
            hotLifeStyleViewModel.loadHotData(new DirectoryFragmentAction(this));
        } else {
            onHomeRealtimeCallFinished();
        }
    }

    /**
     * Static bridges for DirectoryFragmentAction and VoucherClickListener.
     */
    public static void callOnHomeRealtimeCallFinished(DirectoryFragment fragment) {
        fragment.onHomeRealtimeCallFinished();
    }

    public static void callShowEVoucherDetail(DirectoryFragment fragment, PointSystemVoucher voucher) {
        fragment.showEVoucherDetail(voucher);
    }

    /**
     * Each call decrements the counter, and only reaching zero or below clears the flag and hides
     * the dialog. Example: 2 becomes 1 and returns; 1 becomes 0 and hides. A call outside a
     * refresh takes 0 to -1, then resets to 0.
     */
    private void onHomeRealtimeCallFinished() {
        if (!isAdded()) return;

        pendingHomeRealtimeCalls--;
        if (pendingHomeRealtimeCalls > 0) return;

        isRefreshingHomeRealtime = false;
        pendingHomeRealtimeCalls = 0;
        DialogUtils.showProgress(requireActivity(), false);
    }

    public void setAddScreenToolkitListener(AddScreenToolkitListener addScreenToolkitListener) {
        this.addScreenToolkitListener = addScreenToolkitListener;
    }

    /**
     * Only for mall id 22. Each of the six views is removed and appended to the promotion title's
     * parent, so they end up last there in the listed order. The parent is read first because
     * removing a view detaches it.
     */
    private void adjustLayoutOrderForDanang() {
        if (MallConfigs.getInstance().getMallId() != 22) return;
        ViewGroup parent = (ViewGroup) layoutTitleTabPromotion.getParent();
        if (parent == null) return;

        List<View> elements = new ArrayList<>();
        elements.add(layoutTitleTabPromotion);
        elements.add(rvPromotion);
        elements.add(layoutTitleTabVoucherPointSystem);
        elements.add(rvVoucherPointSystem);
        elements.add(layoutTitleTabVoucher);
        elements.add(rvVoucher);

        for (int i = 0; i < elements.size(); i++) {
            View v = elements.get(i);
            if (v.getParent() != null) {
                ((ViewGroup) v.getParent()).removeView(v);
            }
            parent.addView(v);
        }
    }

    /**
     * Logs the store-screen event, then replaces flContent in the manager that holds this fragment
     * with a StoreFragment filtered by the given key and value, adding the change to the back
     * stack.
     */
    public void transferToStoreFragment(String paramKey, String filterString) {
        new GAManager(getContext()).trackEvent(MallEvents.eventScreenStore);
        Fragment fr = new StoreFragment();
        Bundle bundle = new Bundle();
        bundle.putString(paramKey, filterString);
        bundle.putBoolean("LOAD_ON_CREATE", true);
        fr.setArguments(bundle);
        getFragmentManager().beginTransaction().replace(R.id.flContent, fr).addToBackStack(null).commit();
    }

    /**
     * Dialog button handler that only dismisses the dialog.
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Same as dismissDialog; used for the error-titled dialog.
     */
    private static void dismissDialogOnClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
