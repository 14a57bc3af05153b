package com.brivevex.app.ui.feature.redeem.memberShip;

import androidx.recyclerview.widget.RecyclerView;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.brivevex.app.VoucherJobs;
import com.google.gson.JsonObject;
import com.brivevex.app.ui.feature.tabhome.HomeViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Member card and points (job 8): once the member's profile is loaded, the card shows the
 * member's name and the coin balance the loyalty server keeps (welcome points included).
 */
@RunWith(RobolectricTestRunner.class)
public class MembershipInfoFragmentTest {

    @Test
    public void theCardShowsTheMembersBalance() throws Exception {
        JsonObject account = VoucherJobs.signInNew();
        String token = account.get("token").getAsString();
        VoucherJobs.joinMembership(token, account.get("full_name").getAsString(), account.get("phone").getAsString());
        int balance = VoucherJobs.call("GET", "api/loyalty/app/membership/point-information", null, token)
                .getAsJsonObject("data").get("point_balance").getAsInt();

        MembershipInfoFragment card = VoucherJobs.host(new MembershipInfoFragment());
        new ViewModelProvider(card.requireActivity()).get(HomeViewModel.class).refreshCustomerInfo(false);

        TextView coins = card.getBinding().tvNumberCoin;
        String shown = VoucherJobs.await(() -> coins.getText().length() > 0 ? coins.getText().toString() : null);
        assertEquals(String.valueOf(balance), shown.split(" ")[0]);
        assertEquals(account.get("full_name").getAsString().toUpperCase(), card.getBinding().txtUserName.getText().toString());
        // The card's shortcut row shows its items (the list lays them out).
        RecyclerView shortcuts = card.getBinding().rvItems;
        assertNotNull(VoucherJobs.await(() -> { shortcuts.measure(0, 0); shortcuts.layout(0, 0, 1080, 1920); return shortcuts.getChildAt(0); }));
    }
}
