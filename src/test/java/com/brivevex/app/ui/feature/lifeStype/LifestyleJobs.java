package com.brivevex.app.ui.feature.lifeStype;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.network.lifeStyle.model.Challenge;
import com.brivevex.app.network.lifeStyle.model.response.ReviewResponse;
import com.brivevex.app.ui.adapter.FloatButtonHomeAdapter;
import com.brivevex.app.ui.feature.lifeStype.challenge.adapters.ChallengeViewAdapter;
import com.brivevex.app.ui.feature.lifeStype.challenge.home.ChallengesActivityLifeStyle;
import com.brivevex.app.ui.feature.screen_select_location.model.ToolkitConfigObj;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.HomeFragment;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Shared steps of the lifestyle, locker and feedback job tests: read or set the lifestyle
 * stand-in's state through its API, and tap the home screen's floating buttons and list rows as a
 * user does.
 */
public final class LifestyleJobs {
    public static final String LIFESTYLE = "https://api.mall-app.example/";

    private LifestyleJobs() {
    }

    /** One request to the lifestyle stand-in; a body is sent as a form. */
    public static JsonObject call(String method, String path, String form, String token) throws Exception {
        return VoucherJobs.request(method, LIFESTYLE + path, form, token);
    }

    /** Taps the home tab's floating button of the key. */
    public static void tapFloating(HomeActivity home, String key) throws Exception {
        HomeFragment tab = HomeJobs.homeTab(home);
        RecyclerView list = VoucherJobs.await(() -> {
            RecyclerView l = tab.requireView().findViewById(R.id.listFloating);
            return l != null && l.getAdapter() != null && position(l, key) >= 0 ? l : null;
        });
        tapRow(list, position(list, key));
    }

    /**
     * Taps the home grid's challenges key, then the challenge's row on the challenges screen, and
     * gives the screen that row starts.
     */
    public static Intent openChallenge(HomeActivity home, int id) throws Exception {
        ChallengesActivityLifeStyle challenges = HomeJobs.openKey(HomeJobs.homeTab(home), "lifestyle_challenge", ChallengesActivityLifeStyle.class);
        ChallengeViewAdapter list = (ChallengeViewAdapter) challenges.binding.challengeRecycler.getAdapter();
        int row = VoucherJobs.await(() -> {
            for (int i = 0; i < list.getItemCount(); i++) if (((Challenge) list.getCurrentList().get(i)).getId() == id) return i;
            return null;
        });
        tapRow(challenges.binding.challengeRecycler, row);
        return VoucherJobs.await(() -> shadowOf(challenges).getNextStartedActivity());
    }

    private static int position(RecyclerView list, String key) {
        List<?> items = ((FloatButtonHomeAdapter) list.getAdapter()).items;
        for (int i = 0; i < items.size(); i++) if (key.equals(((ToolkitConfigObj) items.get(i)).getKey())) return i;
        return -1;
    }

    /** Taps the list's row at the position as a user does (VoucherJobs.row, then VoucherJobs.click). */
    public static void tapRow(RecyclerView list, int position) throws Exception {
        VoucherJobs.click(row(list, position));
    }

    /** The list's row at the position, as VoucherJobs.row finds it. */
    public static View row(RecyclerView list, int position) throws Exception {
        return VoucherJobs.row(list, position);
    }

    /** Taps the category's name in the fan club's open category dialog (the row's name takes the tap). */
    public static void pickCategory(String name) throws Exception {
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.storeRecyclerView);
        for (int row = 1; ; row++) {
            View named = VoucherJobs.row(list, row).findViewById(R.id.storeMall);
            if (HomeJobs.texts(named).contains(name)) {
                VoucherJobs.click(named);
                return;
            }
        }
    }

    /** Posts a review (the form's fields) as the token's member; returns its id. */
    public static int postReview(String form, String token) throws Exception {
        return call("POST", "api/lifestyles/fanclub", form, token).getAsJsonObject("data").get("id").getAsInt();
    }

    /** Approves the review, as the mall does; only approved reviews stand in the public lists. */
    public static void approveReview(int id) throws Exception {
        call("POST", "__standin/fanclub/" + id + "/status", "status=1", null);
    }

    /** The ids of the reviews a fan club list shows, sorted, once it shows count of them (never, and it fails). */
    public static List<Integer> shownReviews(RecyclerView list, List<ReviewResponse> reviews, int count) throws InterruptedException {
        HomeJobs.waitFor(() -> list.getAdapter().getItemCount() == count ? true : null);
        return reviewIds(reviews).stream().sorted().collect(Collectors.toList());
    }

    /** The ids of the reviews, in the list's order (the loading row's null left out). */
    public static List<Integer> reviewIds(List<ReviewResponse> reviews) {
        return reviews.stream().filter(Objects::nonNull).map(ReviewResponse::getId).collect(Collectors.toList());
    }
}
