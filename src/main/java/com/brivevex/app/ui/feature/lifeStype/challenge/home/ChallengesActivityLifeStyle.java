/*
 * Runs the challenge home screen: a header with two tab titles and an auto-cycling banner slider,
 * above a paged list of challenges fed by ChallengesViewModel. initView builds the header,
 * observes banners, builds the list and registers a broadcast receiver, while bindStateView
 * observes the list, loading state and selected tab through ChallengeActivityObserver instances. A
 * tap on a banner or list row records a position and opens one of two detail screens chosen by
 * type. A later UPDATE_CHALLENGE_FLAG broadcast marks the recorded row as registered. Scrolling to
 * the last row and pull to refresh both end in loadNextPage.
 */
package com.brivevex.app.ui.feature.lifeStype.challenge.home;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import challenge.home.listeners.ChallengeActivityObserver;
import challenge.home.listeners.ChallengeClickListener;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.GAManager;
import com.brivevex.app.common.utils.MallEvents;
import com.brivevex.app.databinding.ActivityChallengesLifeStyleBinding;
import com.brivevex.app.databinding.ItemHeaderHomeChallengeBinding;
import com.brivevex.app.network.lifeStyle.model.Challenge;
import com.brivevex.app.network.lifeStyle.model.RegistrationInformationChallenge;
import com.brivevex.app.ui.base.mvvm.BaseMVVMActivity;
import com.brivevex.app.ui.feature.lifeStype.challenge.adapters.ChallengeViewAdapter;
import com.brivevex.app.ui.feature.lifeStype.challenge.details.DetailChallengeLifeStyleActivity;
import com.brivevex.app.ui.feature.lifeStype.challenge.group.DetailMelveRoLifeStyleActivity;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;

import java.util.ArrayList;

/**
 * Activity chứa tất cả thông tin về chức năng
 */
public class ChallengesActivityLifeStyle extends BaseMVVMActivity<ActivityChallengesLifeStyleBinding, ChallengesViewModel> {
    /**
     * Intent extra key for the challenge id: detail intents carry it, and the update broadcast is
     * expected to carry it too.
     */
    public static String CHALLENGE_ID_PARAM = "CHALLENGE_ID_PARAM";
    /**
     * Action string the update receiver filters on.
     */
    public static String UPDATE_CHALLENGE_FLAG = "UPDATE_CHALLENGE_FLAG";
    private ItemHeaderHomeChallengeBinding headerBinding;
    private ChallengeSliderAdapter sliderAdapter;
    private ChallengeViewAdapter challengeViewAdapter;

    /**
     * Both click listeners write this just before opening a detail screen: the list row index
     * after a list tap, or -1 after a slider tap.
     */
    private int position; // vị trí của challenge đang được đăng ký tại list hiển thị
    /**
     * The id defaults to 0 when the extra is absent, so only a positive id triggers the update.
     * The id is not matched against any challenge; the patch goes to the row saved in position.
     */
    private final BroadcastReceiver updateChallengeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int mId = intent.getIntExtra(CHALLENGE_ID_PARAM, 0);
            if (mId > 0) {
                updateChallengeIsRegistered();
            }
        }
    };

    /**
     * Cập nhật thuộc tính isRegistered của challenge được đăng ký
     */
    private void updateChallengeIsRegistered() {
        ChallengeViewAdapter adapter = challengeViewAdapter;
        int position = this.position;
        // A slider tap leaves position at -1, and a list that shrank after the tap can leave it
        // past the end; both cases skip the row patch.
        if (position >= 0 && position < adapter.getItemCount() && adapter.getCurrentList().get(position) != null) {
            Challenge challenge = adapter.getCurrentList().get(position);
            // Attaching a fresh RegistrationInformationChallenge is how the row is marked
            // registered here; notifyItemChanged then rebinds just that row.
            challenge.setRegistrationInformationChallenge(new RegistrationInformationChallenge());
            adapter.notifyItemChanged(position);
        }
        ChallengesViewModel vm = viewModel;
        int pos = this.position;
        if (vm.registeredPage == 0) return; // bỏ qua nếu list challenge đã đăng ký chưa được tải
        Integer tab = vm.selectedTab.getValue();
        // The saved position only indexes the upcoming list while tab 0 is selected, so on any
        // other tab nothing is copied into the registered list.
        if (pos < 0 || tab == null || tab != 0) return;

        ArrayList<Challenge> upcoming = vm.upcomingChallenges;
        if (pos >= upcoming.size()) return; // kiểm tra biên

        Challenge challenge = upcoming.get(pos);
        challenge.setRegistrationInformationChallenge(new RegistrationInformationChallenge());
        // Added at the end with no duplicate check, so each qualifying broadcast adds one more
        // entry.
        vm.registeredChallenges.add(challenge);
    }

    private void initHeaderView() {
        // Clearing the container first keeps a repeated call from stacking a second header.
        binding.headerContainer.removeAllViews();

        // attachToRoot is true, so the inflated header is added straight into headerContainer.
        headerBinding = DataBindingUtil.inflate(
                LayoutInflater.from(this),
                R.layout.item_header_home_challenge,
                binding.headerContainer,
                true
        );

        headerBinding.lifeStyleTitle.setOnClickListener(new ChallengeClickListener(this, 0));
        headerBinding.myChallengesTitle.setOnClickListener(new ChallengeClickListener(this, 1));

        OnClickChallengeListener listener = (id, type, pos) -> {
            // A double tap opens only one detail screen.
            if (isDoubleClick()) return;
            // A banner index is not a list row, so the update broadcast patches no list item.
            position = -1;
            // Type 1 opens DetailChallengeLifeStyleActivity; every other type opens
            // DetailMelveRoLifeStyleActivity. The list listener uses the same rule.
            Intent intent = type == 1
                    ? new Intent(ChallengesActivityLifeStyle.this, DetailChallengeLifeStyleActivity.class)
                    : new Intent(ChallengesActivityLifeStyle.this, DetailMelveRoLifeStyleActivity.class);
            intent.putExtra(CHALLENGE_ID_PARAM, id);
            startActivity(intent);
        };

        ChallengeSliderAdapter adapter = new ChallengeSliderAdapter();
        // The slider starts with an empty list until handleUpdateBanners supplies the banners.
        adapter.challenges = new ArrayList<>();
        adapter.onClickListener = listener;
        sliderAdapter = adapter;

        headerBinding.imageSlider.setSliderAdapter(adapter);
        headerBinding.imageSlider.setIndicatorAnimation(IndicatorAnimationType.NONE);
        headerBinding.imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);

        headerBinding.imageSlider.setAutoCycleDirection(0);
        // Auto cycling starts here, whether or not any banners have arrived yet.
        headerBinding.imageSlider.startAutoCycle();
    }


    private void initListChallenge() {
        ChallengeViewAdapter adapter = new ChallengeViewAdapter(false);
        binding.challengeRecycler.setAdapter(adapter);
        challengeViewAdapter = adapter;
        // Saving pos lets the update broadcast patch this row after registration on the detail
        // screen.
        adapter.listener = (id, type, pos) -> {
            if (isDoubleClick()) return;
            position = pos;
            Intent intent = type == 1
                    ? new Intent(this, DetailChallengeLifeStyleActivity.class)
                    : new Intent(this, DetailMelveRoLifeStyleActivity.class);
            intent.putExtra(CHALLENGE_ID_PARAM, id);
            startActivity(intent);
        };
        binding.challengeRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getLayoutManager() != null) {
                    // The cast requires the RecyclerView to use a LinearLayoutManager.
                    int visiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager())
                            .findLastCompletelyVisibleItemPosition();

                    // This fires on each scroll event while the last row is fully visible;
                    // loadNextPage stops repeat requests once the page counter reaches the last
                    // known page.
                    if (visiblePosition == challengeViewAdapter.getItemCount() - 1) {
                        viewModel.loadNextPage();
                    }
                }
            }
        });
        binding.swipeRefresh.setColorSchemeResources(R.color.color_main_life_style);
        // Pull to refresh clears the selected tab's list and reloads it from page 1.
        binding.swipeRefresh.setOnRefreshListener(this::handleReloadChallenges);
    }

    /**
     * Cập nhật UI dựa trên tab đang chọn
     */
    private void handleTabSelected(Integer selectedTab) {
        if (selectedTab == null) return;
        // Tab 1 highlights the my-challenges title; any other value, including the initial -1,
        // highlights the upcoming title.
        if (selectedTab == 1) {
            selectTab(-2);
        } else {
            selectTab(-1);
        }
    }

    private void handleSubmitChallengeList(ArrayList list) {
        // A submission is dropped until the list adapter exists and a tab value is set.
        if (challengeViewAdapter != null && viewModel.selectedTab.getValue() != null) {
            challengeViewAdapter.submitList(list);
        }
    }

    private void handleRefreshingChanged(Boolean isRefreshing) {
        // isRefreshing is unboxed here, so a null value would throw.
        if (isRefreshing) {
            binding.loadingView.show();
        } else {
            binding.loadingView.hide();
        }
    }

    /**
     * These static forwarders give other classes access to the private handlers.
     */
    public static void onTabSelected(ChallengesActivityLifeStyle owner, Integer selectedTab) {
        owner.handleTabSelected(selectedTab);
    }

    /**
     * Submit challenge list của tab đang chọn
     */
    public static void submitChallengeList(ChallengesActivityLifeStyle lifeStyle, ArrayList list) {
        lifeStyle.handleSubmitChallengeList(list);
    }

    /**
     * Observe cập nhật banner
     */
    private void setUpBanners() {
        // Banner updates reach handleUpdateBanners, which needs headerBinding and sliderAdapter,
        // so initHeaderView must run before this.
        viewModel.banners.observe(this, new ChallengeActivityObserver(this, 0));
    }

    private void handleUpcomingTabClick(View v) {
        // The title highlight changes at once; switchTab returns early when this tab is already
        // selected.
        if (isDoubleClick()) return;
        selectTab(-1);
        viewModel.switchTab(0);
    }

    private void handleRegisteredTabClick(View v) {
        if (isDoubleClick()) return;
        selectTab(-2);
        viewModel.switchTab(1);
    }

    /**
     * Tải lại list của tab đang chọn, thực hiện khi người dùng pull to refresh
     */
    private void handleReloadChallenges() {
        // The swipe spinner is stopped at once; page progress is shown through pageLoading and
        // loadingView.
        binding.swipeRefresh.setRefreshing(false);
        ChallengesViewModel vm = viewModel;
        // Unboxing needs a non-null tab. Tab 0 resets the upcoming list, and any other value
        // resets the registered list.
        final int selectedTab = vm.selectedTab.getValue();
        final ArrayList<Challenge> upcoming = vm.upcomingChallenges;
        if (selectedTab == 0) {
            vm.upcomingPage = 0;
            // With page 0 and last page 1, loadNextPage sees 0 < 1, moves to page 1 and requests
            // it.
            vm.upcomingLastPage = 1; // để loadNextPage có thể gọi API
            upcoming.clear();
        } else {
            vm.registeredPage = 0;
            vm.registeredLastPage = 1; // để loadNextPage có thể gọi API
            vm.registeredChallenges.clear();
        }

        // Publishing the emptied list clears the screen before page 1 arrives.
        vm.challengeList.setValue(selectedTab == 0 ? upcoming : vm.registeredChallenges);

        vm.loadNextPage();
    }

    public static void onRegisteredTabClick(ChallengesActivityLifeStyle owner, View v) {
        owner.handleRegisteredTabClick(v);
    }

    public static void onUpcomingTabClick(ChallengesActivityLifeStyle owner, View v) {
        owner.handleUpcomingTabClick(v);
    }

    public static void onRefreshingChanged(ChallengesActivityLifeStyle owner, Boolean isRefreshing) {
        owner.handleRefreshingChanged(isRefreshing);
    }

    /**
     * Observe challenge list, trạng thái loading và tab đang chọn
     */
    @Override
    public void bindStateView() {
        super.bindStateView();
        viewModel.challengeList.observe(this, new ChallengeActivityObserver(this, 1));
        viewModel.pageLoading.observe(this, new ChallengeActivityObserver(this, 2));
        viewModel.selectedTab.observe(this, new ChallengeActivityObserver(this, 3));
    }

    /**
     * -2 highlights the my-challenges title and indicator; any other value highlights the upcoming
     * ones. Nothing happens before the header is inflated.
     */
    public void selectTab(int page) {
        if (headerBinding == null) return;
        // My challenges selected
        if (page == -2) {
            headerBinding.lifeStyleTitle.setTextColor(getResources().getColor(R.color.grey_light));
            headerBinding.myChallengesTitle.setTextColor(getResources().getColor(R.color.color_main_life_style));
            headerBinding.lifeStyleIndicator.setVisibility(View.INVISIBLE);
            headerBinding.myIndicator.setVisibility(View.VISIBLE);
        } else {
            headerBinding.lifeStyleTitle.setTextColor(getResources().getColor(R.color.color_main_life_style));
            headerBinding.myChallengesTitle.setTextColor(getResources().getColor(R.color.grey_light));
            headerBinding.myIndicator.setVisibility(View.INVISIBLE);
            headerBinding.lifeStyleIndicator.setVisibility(View.VISIBLE);
        }
    }

    public static void onBackClicked(ChallengesActivityLifeStyle owner, View v) {
        owner.handleBackClicked(v);
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    @Override
    public void initView(Bundle savedInstanceState) {
        // The header must be built before setUpBanners, because banner updates use headerBinding
        // and sliderAdapter.
        super.initView(savedInstanceState);
        new GAManager(this).trackEvent(MallEvents.CHALLENGES_SCREEN);
        initHeaderView();
        setUpBanners();
        initListChallenge();
        IntentFilter filter = new IntentFilter(UPDATE_CHALLENGE_FLAG);
        // From Android 13 a context-registered receiver must declare whether it is exported;
        // RECEIVER_NOT_EXPORTED keeps out broadcasts from other apps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                    updateChallengeReceiver,
                    filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(updateChallengeReceiver, filter);
        }
    }

    private void handleBackClicked(View v) {
        finish();
    }

    private void handleUpdateBanners(ArrayList banners) {
        if (headerBinding == null) return;
        // A null or empty banner list hides the slider and leaves the adapter's old list in place.
        if (banners == null || banners.size() == 0) {
            headerBinding.imageSlider.setVisibility(View.GONE);
        } else {
            headerBinding.imageSlider.setVisibility(View.VISIBLE);
            // Swapping the list reference is enough for clicks too, since
            // ChallengeSliderClickListener reads adapter.challenges at tap time.
            sliderAdapter.challenges = banners;
            sliderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setOnClick() {
        super.setOnClick();
        binding.toolbar.setOnClickBackListener(new ChallengeClickListener(this, 2));
    }

    public static void updateBanners(ChallengesActivityLifeStyle owner, ArrayList l) {
        owner.handleUpdateBanners(l);
    }

    public static void reloadChallenges(ChallengesActivityLifeStyle owner) {
        owner.handleReloadChallenges();
    }

    @Override
    public Class<ChallengesViewModel> modelClass() {
        return ChallengesViewModel.class;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_challenges_life_style;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This balances the registration made in initView.
        unregisterReceiver(updateChallengeReceiver);
    }
}
