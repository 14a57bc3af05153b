/*
 * Fragment for the lifestyle home screen: a banner carousel that moves on by itself every four
 * seconds, two horizontal rows of toolkit icons, and lists of upcoming events and challenges.
 * initView wires the carousel, the icon rows and the observers that the view model's LiveData
 * feeds, and each list is redrawn when its value arrives. Taps on banners, icons, events,
 * challenges, the view-all links and the privacy link all pass the isDoubleClick guard and then
 * open another activity. The carousel position is held in the static currentPage, which
 * advanceBanner, the page-change callback and setupCurrentIndicator all read and write.
 * onDestroyView stops the timer and drops pending ticks before the view goes away.
 */
package com.brivevex.app.ui.feature.lifeStype.event;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.FenvalorManager;
import com.brivevex.app.common.utils.GAManager;
import com.brivevex.app.common.utils.MallEvents;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.common.utils.TrackingScreen;
import com.brivevex.app.databinding.ActivityHomeLifeStyleBinding;
import com.brivevex.app.ui.base.mvvm.BaseMVVMFragment;
import com.brivevex.app.ui.feature.lifeStype.challenge.adapters.ChallengeViewAdapter;
import com.brivevex.app.ui.feature.lifeStype.challenge.details.DetailChallengeLifeStyleActivity;
import com.brivevex.app.ui.feature.lifeStype.challenge.group.DetailMelveRoLifeStyleActivity;
import com.brivevex.app.ui.feature.lifeStype.challenge.home.ChallengesActivityLifeStyle;
import com.brivevex.app.ui.feature.lifeStype.event.adapters.EventViewAdapter;
import com.brivevex.app.ui.feature.lifeStype.event.adapters.IconConfigHomeAdapter;
import com.brivevex.app.ui.feature.lifeStype.event.adapters.SliderBannerAdapter;
import com.brivevex.app.ui.feature.lifeStype.events.AllEventsActivity;
import com.brivevex.app.ui.feature.lifeStype.events.details.DetailEventLifeStyleActivity;
import com.brivevex.app.ui.feature.lifeStype.fanclub.home.HomeFanClubActivity;
import com.brivevex.app.ui.feature.lifeStype.health.introduce.IntroduceBmiActivity;
import com.brivevex.app.ui.feature.lifeStype.stepGuide.StepGuideActivity;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * This is a fragment, since it extends BaseMVVMFragment. Its banners, toolkit rows, events and
 * challenges all come from view-model LiveData observed with this fragment, or for banners its
 * view, as the owner.
 */
public class HomeLifeStyleActivity extends BaseMVVMFragment<ActivityHomeLifeStyleBinding, HomeLifeStyleViewModel> {
    public static final String TAG = HomeLifeStyleActivity.class.getSimpleName();

    /**
     * Banner count that advanceBanner uses to wrap. It is static, so every instance shares it, and
     * it stays 0 until handleBanners runs, so until then each tick wraps straight back to page 0.
     */
    private static int NUM_PAGES_BANNERS = 0;

    /**
     * The handler is bound to the looper of the thread that creates the fragment. Timer ticks are
     * posted through it so that advanceBanner touches the ViewPager2 on that thread and not on the
     * Timer's own thread.
     */
    final android.os.Handler handler = new android.os.Handler();
    /**
     * Index of the banner on screen, shared across instances; setupCurrentIndicator overwrites it
     * on every page selection and advanceBanner steps it.
     */
    private static int currentPage = 0;
    /**
     * Set in setUpBanners and cleared in onDetach; advanceBanner wraps to page 0 only while it is
     * set.
     */
    private Runnable updateBannerRunnable;
    private Timer timer;

    private SliderBannerAdapter sliderAdapter;
    private EventViewAdapter eventViewAdapter;
    private ChallengeViewAdapter challengeViewAdapter;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_home_life_style;
    }

    @Override
    public Class<HomeLifeStyleViewModel> modelClass() {
        return HomeLifeStyleViewModel.class;
    }

    @Override
    public void initView(View fragmentView) {
        super.initView(fragmentView);
        new GAManager(getActivity()).trackEvent(MallEvents.eventScreenHomeLifeStyle);
        setUpBanners();
        initObservers();

        getBinding().header.setOnClickBackListener(v -> onBackClick(v));
        setUpConfig();
        getBinding().tvViewAllEvents.setOnClickListener(v -> onEventsClick(v));
        getBinding().tvViewAllChallenges.setOnClickListener(v -> onChallengesClick(v));

        // The whole privacy-policy title is underlined, from index 0 to its full length.
        String titleStr = getString(R.string.privacy_policy);
        SpannableString underlinedString = new SpannableString(titleStr);
        underlinedString.setSpan(new UnderlineSpan(), 0, titleStr.length(), 0);
        getBinding().tvPrivacyPolicy.setText(underlinedString);
        // The "lang_code" preference wins when present; otherwise "language_key" is used, with the
        // device locale's language as its default.
        final String currentLang = SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null) != null
                ? SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null)
                : SharedPreferencesUtil.getInstance().preferences.getString("language_key", Locale.getDefault().getLanguage());
        // The language is read once here, so a later change reaches the privacy link only when the
        // view is built again.
        getBinding().tvPrivacyPolicy.setOnClickListener(v -> onPrivacyClick(currentLang, v));

        eventViewAdapter = new EventViewAdapter(true);
        // The check-in setting is passed along, but onEventClicked opens the event by its id
        // alone.
        eventViewAdapter.listener = (eventId, currentLocationCheckInSetting) -> onEventClicked(eventId, currentLocationCheckInSetting);

        getBinding().rvEvents.setAdapter(eventViewAdapter);
        challengeViewAdapter = new ChallengeViewAdapter(true);
        // Only the id and the type matter here; the type picks the screen in showChallenge and the
        // status is not used.
        challengeViewAdapter.listener = (challengeId, challengeType, status) -> {
            if (!isDoubleClick()) {
                showChallenge(challengeId, challengeType);
            }
        };
        FenvalorManager.trackScreenView(TrackingScreen.mallLifestyleScreen);
        getBinding().rvChallenges.setAdapter(challengeViewAdapter);
    }

    /**
     * Events and challenges are observed with the fragment as owner, while banners use the view
     * lifecycle owner.
     */
    private void initObservers() {
        viewModel.eventsLiveData.observe(this, events -> handleEvents(events));
        viewModel.challengesLiveData.observe(this, challenges -> handleChallenges(challenges));
    }

    /**
     * The list goes to the adapter as it is, even null. The title and view-all link are hidden
     * only for an empty, non-null list, and nothing here shows them again.
     */
    void handleChallenges(ArrayList challenges) {
        challengeViewAdapter.submitList(challenges);
        if (challenges != null) {
            if (challenges.size() == 0) {
                getBinding().tvChallengesTitle.setVisibility(View.GONE);
                getBinding().tvViewAllChallenges.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same rule as for challenges: only an empty, non-null list hides the events title and its
     * view-all link.
     */
    void handleEvents(ArrayList events) {
        eventViewAdapter.submitList(events);
        if (events != null) {
            if (events.size() == 0) {
                getBinding().tvEventsTitle.setVisibility(View.GONE);
                getBinding().tvViewAllEvents.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Back has no double-click guard and hands off to the host activity's back handling.
     */
    void onBackClick(View v) {
        getActivity().onBackPressed();
    }

    void onEventsClick(View v) {
        if (!isDoubleClick()) {
            Intent intent = new Intent(getActivity(), AllEventsActivity.class);
            startActivity(intent);
        }
    }

    void onChallengesClick(View v) {
        if (!isDoubleClick()) {
            Intent intent = new Intent(getActivity(), ChallengesActivityLifeStyle.class);
            startActivity(intent);
        }
    }

    /**
     * Only a language code of exactly "vi" picks the Vietnamese page; any other code gets the
     * English one, opened through ACTION_VIEW in whatever app handles it.
     */
    private void onPrivacyClick(final String currentLang, View v) {
        if (!isDoubleClick()) {
            String url = currentLang.equals("vi") ?
                    "https://api.mall-app.example/static/vi/lifestyle_privacy_policy.html"
                    : "https://api.mall-app.example/static/en/lifestyle_privacy_policy.html";
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }
    }

    private void onEventClicked(int eventId, int currentLocationCheckInSetting) {
        if (!isDoubleClick()) {
            showEventById(eventId);
        }
    }

    /**
     * Steps the page and wraps when it reaches the banner count; with 3 banners the pages go 0, 1,
     * 2, 0. The animated setCurrentItem then fires onPageSelected, which writes the same index
     * back through setupCurrentIndicator.
     */
    private void advanceBanner() {
        HomeLifeStyleActivity.currentPage++;
        if (HomeLifeStyleActivity.currentPage >= NUM_PAGES_BANNERS && updateBannerRunnable != null) {
            HomeLifeStyleActivity.currentPage = 0;
        }
        getBinding().vpBanners.setCurrentItem(HomeLifeStyleActivity.currentPage, true);
    }

    /**
     * Needs a non-empty type and a non-null id. "individual_challenge" maps to type 1 (individual
     * screen), "team_challenge" to type 2 (group screen), "event" to event details, and any other
     * type does nothing.
     */
    private void handleBannerClick(String moduleType, Integer moduleId) {
        if (!isDoubleClick() && !TextUtils.isEmpty(moduleType) && moduleId != null) {
            switch (moduleType) {
                case "individual_challenge":
                    showChallenge(moduleId, 1);
                    break;
                case "team_challenge":
                    showChallenge(moduleId, 2);
                    break;
                case "event":
                    showEventById(moduleId);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Each new list builds a fresh adapter, so banners are replaced, not appended. The count is
     * stored before the adapter is set so that ticks wrap at the new size, and the indicator is
     * rebuilt with the first dot lit, which also resets currentPage to 0.
     */
    void handleBanners(ArrayList banners) {
        if (banners == null) return;
        if (banners.size() < 2) {
            getBinding().layoutIndicator.setVisibility(View.GONE);
        }
        this.sliderAdapter =
                new SliderBannerAdapter(requireContext(), banners,
                        (moduleType, moduleId) -> {
                            handleBannerClick(moduleType, moduleId);
                        });
        NUM_PAGES_BANNERS = banners.size();
        getBinding().vpBanners.setAdapter(sliderAdapter);
        setupIndicator();
        setupCurrentIndicator(0);
        // Turns off the over-scroll effect on the pager's first child view.
        getBinding().vpBanners.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    private void setUpBanners() {
        // The callback keeps the dots and currentPage in step with both swipes and timer ticks.
        getBinding().vpBanners.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                setupCurrentIndicator(position);
            }
        });

        updateBannerRunnable = this::advanceBanner;
        timer = new Timer();

        // Repeat it every 4 seconds
        timer.schedule(new TimerTask() {
            public void run() {
                handler.post(updateBannerRunnable);
            }
        }, 0L, 4000L);

        // Because banners are observed with the view lifecycle owner, the observation ends with
        // the view.
        viewModel.bannersLiveData.observe(getViewLifecycleOwner(), banners -> handleBanners(banners));
    }

    /**
     * A status of 2 shows the coming-soon dialog. Otherwise the key picks the screen, and an
     * unknown key opens nothing.
     */
    private void handleConfigClick(String configKey, int status) {
        if (isDoubleClick()) return;
        // Status 2 marks a feature that is not available yet
        if (status == 2) {
            showDialogComingSoon();
            return;
        }
        Intent intent = null;
        // "event" and "challenge" open the same list screens as the two view-all links, and
        // "review" opens the fan club home.
        switch (configKey) {
            case "step":
                intent = new Intent(getActivity(), StepGuideActivity.class);
                break;
            case "bmi":
                intent = new Intent(getActivity(), IntroduceBmiActivity.class);
                break;
            case "event":
                intent = new Intent(getActivity(), AllEventsActivity.class);
                break;
            case "challenge":
                intent = new Intent(getActivity(), ChallengesActivityLifeStyle.class);
                break;
            case "review":
                intent = new Intent(getActivity(), HomeFanClubActivity.class);
                break;
            default:
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Both rows get the same width: screen width minus 32 dp in pixels, so 1080 px at density 3.0
     * gives 1080 - 96 = 984. dpFromPx is the density cut to a whole number, so 2.625 becomes 2.
     */
    private void setUpConfig() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int dpFromPx = (int) dm.density;
        final LinearLayoutManager eventLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        final LinearLayoutManager iconLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

        final IconConfigHomeAdapter eventAdapter = new IconConfigHomeAdapter(dm.widthPixels - (int) (dm.density * 32), dpFromPx);
        final IconConfigHomeAdapter iconConfigAdapter = new IconConfigHomeAdapter(dm.widthPixels - (int) (dm.density * 32), dpFromPx);
        getBinding().rvIconConfig.setLayoutManager(iconLayoutManager);
        getBinding().rvIconConfig.setAdapter(iconConfigAdapter);

        getBinding().rvEventConfig.setLayoutManager(eventLayoutManager);
        getBinding().rvEventConfig.setAdapter(eventAdapter);
        // Both rows share one LifeStyleEventListener that holds this fragment.
        iconConfigAdapter.listener = eventAdapter.listener = new LifeStyleEventListener(this);
        // Row 1 (rvEventConfig) gets the "event" and "review" items, and row 2 (rvIconConfig) gets
        // every other enabled item.
        viewModel.eventConfigsLiveData.observe(this, (configs) -> addIconsToRow1(eventAdapter, configs));
        viewModel.iconConfigsLiveData.observe(this, (configs) -> addIconsToRow2(iconConfigAdapter, configs));
    }

    /**
     * onDestroyView runs before onDetach, so removeCallbacks there still sees the runnable before
     * it is cleared here.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        updateBannerRunnable = null;
    }


    /**
     * Appends without clearing, so each new value adds to the items already shown; null is
     * ignored.
     */
    static void addIconsToRow1(IconConfigHomeAdapter eventAdapter, ArrayList configs) {
        if (configs != null) {
            eventAdapter.items.addAll(configs);
            eventAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same append-only rule as row 1, applied to the icon row.
     */
    static void addIconsToRow2(IconConfigHomeAdapter iconConfigAdapter, ArrayList configs) {
        if (configs != null) {
            iconConfigAdapter.items.addAll(configs);
            iconConfigAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Records the position and lights only the dot at that index; a position past the last dot
     * lights none. Each child is cast to ImageView, which holds because setupIndicator adds only
     * ImageViews.
     */
    private void setupCurrentIndicator(int position) {
        HomeLifeStyleActivity.currentPage = position;
        int childCount = getBinding().layoutIndicator.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ImageView imageView = (ImageView) getBinding().layoutIndicator.getChildAt(i);
            if (i == position) {
                imageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.indicator_banner_lifestyle_active));
            } else {
                imageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.indicator_banner_life_style_inactive));
            }
        }
    }

    /**
     * The event id travels under the "EVENT_ID_PARAM" extra.
     */
    private void showEventById(int eventId) {
        Intent intent = new Intent(getActivity(), DetailEventLifeStyleActivity.class);
        intent.putExtra("EVENT_ID_PARAM", eventId);
        startActivity(intent);
    }

    /**
     * Builds one inactive dot per banner, taking the count from the adapter's list, so
     * setupCurrentIndicator must run afterwards to light one.
     */
    private void setupIndicator() {
        int count = sliderAdapter.banners.size();
        ImageView[] indicators = new ImageView[count];

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are raw pixels, not dp, and the same params object is shared by every dot.
        params.setMargins(6, 0, 6, 0);
        getBinding().layoutIndicator.removeAllViews();

        for (int i = 0; i < count; i++) {
            // Dots are appended to layoutIndicator. Existing children are removed before the loop.
            indicators[i] = new ImageView(requireContext());
            indicators[i].setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.indicator_banner_life_style_inactive));
            indicators[i].setLayoutParams(params);
            getBinding().layoutIndicator.addView(indicators[i]);
        }
    }

    /**
     * Any type other than 1 opens the group screen; the id travels under CHALLENGE_ID_PARAM.
     */
    private void showChallenge(int challengeId, int challengeType) {
        Intent intent;
        // Individual
        if (challengeType == 1) {
            intent = new Intent(getActivity(), DetailChallengeLifeStyleActivity.class);
        } else { // Group
            intent = new Intent(getActivity(), DetailMelveRoLifeStyleActivity.class);
        }
        intent.putExtra(ChallengesActivityLifeStyle.CHALLENGE_ID_PARAM, challengeId);
        startActivity(intent);
    }


    /**
     * Inflates the under-development layout into a dialog whose window background is transparent,
     * so only the layout's own drawing shows; its Done button dismisses it, and it is shown only
     * while the activity is not finishing.
     */
    private void showDialogComingSoon() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        View view = getLayoutInflater().inflate(R.layout.dialog_function_under_development, null);
        builder.setView(view);
        AlertDialog alertDialog = builder.create();
        view.findViewById(R.id.btnDone).setOnClickListener(v -> dismissDialog(alertDialog, v));
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (!requireActivity().isFinishing() && !alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    static void dismissDialog(AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
    }

    @Override
    public void onDestroyView() {
        // Stops the banner timer and drops pending banner ticks so that advanceBanner does not run
        // against a destroyed view binding. This must run before super.onDestroyView.
        if (timer != null) {
            timer.cancel();
        }
        handler.removeCallbacks(updateBannerRunnable);
        super.onDestroyView();
    }

    /**
     * Entry points for the listener classes of this screen, which hold the fragment.
     */
    public static void handleConfigClick(HomeLifeStyleActivity fragment, String configKey, int status) {
        fragment.handleConfigClick(configKey, status);
    }

    public static void handleBannerClick(HomeLifeStyleActivity fragment, String moduleType, Integer moduleId) {
        fragment.handleBannerClick(moduleType, moduleId);
    }

    public static void onEventClicked(HomeLifeStyleActivity fragment, int eventId, int currentLocationCheckInSetting) {
        fragment.onEventClicked(eventId, currentLocationCheckInSetting);
    }
}
