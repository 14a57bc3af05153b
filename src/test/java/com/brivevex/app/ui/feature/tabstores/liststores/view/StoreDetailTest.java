package com.brivevex.app.ui.feature.tabstores.liststores.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.ui.feature.lifeStype.LifestyleJobs;
import com.brivevex.app.ui.feature.lifeStype.event.HomeLifeStyleActivity;
import com.brivevex.app.ui.feature.lifeStype.fanclub.add.AddFanClubActivity;
import com.brivevex.app.ui.feature.screen_notification.view.NotificationActivity;
import com.brivevex.app.ui.feature.screen_notification.view.Noti_MemberdayFragment;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.HomeFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIn;

/**
 * Store detail: opened from the mall's store list (the home grid's shops key), the screen
 * shows the store and then its offers from the mall web server; its heart saves the store
 * among the signed-in customer's favourites on the server, and a second tap removes it. Its
 * reviews (from the lifestyle server's fan club, once the lifestyle hub has loaded the mall's
 * lifestyle config) show their overview and list, a like is kept for the customer, and "write a
 * review" sends one and thanks the customer. A store the mall does not list closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreDetailTest {

    @BeforeClass
    public static void startServer() {
        StandIn.ensureStarted();
    }

    /** Signs in, picks Central Mall, taps the home grid's shops key and the store's row: the detail screen it opens. */
    private static StoreDetailActivity open(String email, String password, String store) throws Exception {
        return store(HomeJobs.openHome(email, password, 0), store);
    }

    /** Taps the home grid's shops key and the store's row: the detail screen it opens. */
    private static StoreDetailActivity store(HomeActivity app, String store) throws Exception {
        HomeFragment home = HomeJobs.homeTab(app);
        HomeJobs.tapKey(home, "shops");
        RecyclerView stores = HomeJobs.page(home, StoreFragment.class).requireView().findViewById(R.id.rvStore);
        VoucherJobs.await(() -> stores.getAdapter() != null && stores.getAdapter().getItemCount() > 0);
        int row = 0;
        while (!HomeJobs.texts(VoucherJobs.row(stores, row)).contains(store)) row++;
        VoucherJobs.click(VoucherJobs.row(stores, row).findViewById(R.id.storeItemBackground));
        return HomeJobs.keep(Robolectric.buildActivity(StoreDetailActivity.class, HomeJobs.started(app, StoreDetailActivity.class.getName()))).setup().get();
    }

    /**
     * Signs in (a null email as a guest), picks Central Mall, opens the lifestyle hub from home's
     * button until it shows its entries (the fan club among them: the mall has store reviews), goes
     * back and opens the store from the shops key.
     */
    private static StoreDetailActivity openAfterLifestyle(String email, String password, String store) throws Exception {
        HomeActivity app = HomeJobs.openHome(email, password, 0);
        LifestyleJobs.tapFloating(app, "lifestyle");
        HomeLifeStyleActivity hub = HomeJobs.page(HomeJobs.homeTab(app), HomeLifeStyleActivity.class);
        LifestyleJobs.row(hub.getBinding().rvEventConfig, 1); // its first row shows events and the fan club
        VoucherJobs.click(hub.getBinding().header.findViewById(R.id.btnBack));
        return store(app, store);
    }

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    @Test
    public void aStoreShowsItsNameFloorAndOffers() throws Exception {
        StoreDetailActivity activity = open("demo@shop.example", "Demo@1234", "Blue Jeans Co.");

        RecyclerView offers = activity.findViewById(R.id.rvOffers);
        VoucherJobs.await(() -> offers.getAdapter() != null && activity.findViewById(R.id.offer_Layout).getVisibility() == View.VISIBLE);
        assertEquals("Blue Jeans Co.", ((TextView) activity.findViewById(R.id.tvStoreName)).getText().toString());
        assertEquals(activity.getString(R.string.ffloor), ((TextView) activity.findViewById(R.id.tvStoreLocation)).getText().toString());
        assertEquals(1, offers.getAdapter().getItemCount());
    }

    /** Whether the server keeps the store among the customer's favourites. */
    private static boolean favourite(String token, int storeId) {
        try {
            for (com.google.gson.JsonElement id : VoucherJobs.call("GET", "api/malls/central.malls.example/store", null, token)
                    .getAsJsonObject("data").getAsJsonArray("favourites")) {
                if (id.getAsInt() == storeId) return true;
            }
            return false;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void theHeartSavesTheStoreAsAFavouriteAndRemovesIt() throws Exception {
        JsonObject account = VoucherJobs.newAccount();
        String token = account.get("token").getAsString();
        StoreDetailActivity activity = open(account.get("email").getAsString(), account.get("password").getAsString(), "Red Shoes");
        TextView name = activity.findViewById(R.id.tvStoreName);
        VoucherJobs.await(() -> "Red Shoes".contentEquals(name.getText()));

        CompoundButton heart = activity.findViewById(R.id.btnFavorite);
        VoucherJobs.click(heart);
        assertTrue(heart.isChecked());
        VoucherJobs.await(() -> favourite(token, 12));
        assertTrue(favourite(token, 12));

        VoucherJobs.click(heart);
        assertFalse(heart.isChecked());
        VoucherJobs.await(() -> !favourite(token, 12));
        assertFalse(favourite(token, 12));
    }

    @Test
    public void theReviewsShowTheirOverviewAndALikeIsKeptForTheCustomer() throws Exception {
        String author = VoucherJobs.newAccount().get("token").getAsString();
        // With no language chosen (a new install) the screen takes the device language, English,
        // and keys a store's reviews by its id: 14 for Quick Repair.
        int id = LifestyleJobs.postReview("store_id=14&rating=4&content=Fixed+my+phone+in+an+hour", author);
        LifestyleJobs.approveReview(id);
        JsonObject reader = VoucherJobs.newAccount();
        String token = reader.get("token").getAsString();
        StoreDetailActivity activity = openAfterLifestyle(reader.get("email").getAsString(), reader.get("password").getAsString(), "Quick Repair");

        TextView total = activity.findViewById(R.id.tvTotalReview);
        VoucherJobs.await(() -> total.getText().toString().startsWith("1 "));
        assertEquals("4/5", ((TextView) activity.findViewById(R.id.tvAverageRating)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.rvReviewStore);
        VoucherJobs.await(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(HomeJobs.texts(row).contains("Fixed my phone in an hour"));

        VoucherJobs.click(row.findViewById(R.id.ivLike));
        VoucherJobs.await(() -> liked(id, token));
        assertTrue(liked(id, token));
        assertFalse(liked(id, author));
    }

    private static boolean liked(int review, String token) {
        try {
            return LifestyleJobs.call("GET", "api/lifestyles/fanclub/" + review, null, token)
                    .getAsJsonObject("data").get("is_favorited").getAsInt() == 1;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void writingAReviewSendsItAndThanksTheCustomer() throws Exception {
        JsonObject writer = VoucherJobs.newAccount();
        String token = writer.get("token").getAsString();
        StoreDetailActivity activity = openAfterLifestyle(writer.get("email").getAsString(), writer.get("password").getAsString(), "Fresh Market");
        TextView name = activity.findViewById(R.id.tvStoreName);
        VoucherJobs.await(() -> "Fresh Market".contentEquals(name.getText()));

        VoucherJobs.click(activity.findViewById(R.id.btnAddReview));
        Intent write = HomeJobs.started(activity, AddFanClubActivity.class.getName());
        AddFanClubActivity form = HomeJobs.keep(Robolectric.buildActivity(AddFanClubActivity.class, write)).setup().get();
        form.binding.ratingBar.setRating(5);
        form.binding.contentEditText.setText("Fresh fruit every morning");
        VoucherJobs.click(form.binding.addButton);
        VoucherJobs.await(form::isFinishing);
        JsonObject mine = LifestyleJobs.call("GET", "api/lifestyles/fanclub/my?page=1&per_page=1", null, token)
                .getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(15, mine.get("store_id").getAsInt()); // Fresh Market's id, as above
        assertEquals("Fresh fruit every morning", mine.get("content").getAsString());

        shadowOf(activity).receiveResult(write, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        Dialog thanks = VoucherJobs.await(ShadowDialog::getLatestDialog);
        assertTrue(thanks.isShowing());
        assertTrue(HomeJobs.texts(thanks.getWindow().getDecorView()).contains("Fresh Market"));
    }

    @Test
    public void aGuestIsAskedToSignInInsteadOfWritingAReview() throws Exception {
        StoreDetailActivity activity = openAfterLifestyle(null, null, "Green Tea House");
        TextView name = activity.findViewById(R.id.tvStoreName);
        VoucherJobs.await(() -> "Green Tea House".contentEquals(name.getText()));

        VoucherJobs.click(activity.findViewById(R.id.btnAddReview));
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.brivevex.app.ui.feature.s0200_create_account.DialogMemberShip);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        for (Intent i = shadowOf(activity).getNextStartedActivity(); i != null; i = shadowOf(activity).getNextStartedActivity()) {
            assertFalse(i.toString(), i.getComponent() != null && AddFanClubActivity.class.getName().equals(i.getComponent().getClassName()));
        }
    }

    /** A member-day notice of a store the mall does not list (the server's notice names store 4) opens its detail, which closes. */
    @Test
    public void aStoreTheMallDoesNotHaveClosesTheScreen() throws Exception {
        HomeActivity app = HomeJobs.openHome("demo@shop.example", "Demo@1234", 0);
        NotificationActivity notices = HomeJobs.openNotifications(app);
        Noti_MemberdayFragment tab = VoucherJobs.tab(notices, notices.tabLayout, notices.getString(R.string.tab_member), Noti_MemberdayFragment.class);
        RecyclerView list = tab.requireView().findViewById(R.id.rvEvent);
        VoucherJobs.await(() -> list.getAdapter().getItemCount() > 0);
        assertTrue(HomeJobs.texts(VoucherJobs.row(list, 0)).contains("Member day at Store A"));
        VoucherJobs.click(VoucherJobs.row(list, 0).findViewById(R.id.relativeLayout));
        StoreDetailActivity activity = HomeJobs.keep(Robolectric.buildActivity(StoreDetailActivity.class,
                HomeJobs.started(notices, StoreDetailActivity.class.getName()))).setup().get();
        VoucherJobs.await(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }
}
