package com.brivevex.app.ui.feature.tabstores.searchstore.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.MemberCardJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.databinding.FragmentEnterMemberInfoBinding;
import com.brivevex.app.ui.base.dialog.ConfirmDialogHasHeader;
import com.brivevex.app.ui.feature.point_system.register_member.enter_info.EnterMemberInfoFragment;
import com.brivevex.app.ui.feature.point_system.register_member.register_member.RegisterMemberActivity;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Store search as the introducer-store picker, opened from the membership registration
 * form's introducer-store field: only the stores that can be named as introducer are offered,
 * typing filters them by name, and the store tapped lands in the form.
 */
@RunWith(RobolectricTestRunner.class)
public class IntroducerStoreSearchTest {

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    @Test
    public void typingFiltersTheIntroducerStores() throws Exception {
        JsonObject account = VoucherJobs.newAccount();
        // Tan Phu (the picker's row 3) has both introducer stores
        HomeActivity home = HomeJobs.openHome(account.get("email").getAsString(), account.get("password").getAsString(), 3);
        MemberCardJobs.tapTab(home, HomeActivity.POSITION_TAB_MEMBER_CARD);
        ConfirmDialogHasHeader offer = VoucherJobs.await(() -> (ConfirmDialogHasHeader) home.getSupportFragmentManager().findFragmentByTag("ConfirmDialogHasHeader"));
        VoucherJobs.click(VoucherJobs.await(() -> offer.getDialog() != null ? offer.getDialog().findViewById(R.id.buttonRight) : null));
        EnterMemberInfoFragment step = MemberCardJobs.memberForm(home);
        RegisterMemberActivity register = (RegisterMemberActivity) step.requireActivity();
        FragmentEnterMemberInfoBinding info = DataBindingUtil.getBinding(step.getView());
        VoucherJobs.await(() -> account.get("full_name").getAsString().equals(info.edtName.getText().toString()));
        // The form shows no mall for a new account, and its store field asks for one first: the
        // user picks one in the form's picker once the form has its mall list.
        VoucherJobs.await(() -> step.getViewModel().mallsJson);
        VoucherJobs.click(info.edtMall);
        HomeJobs.pickMall(step.getChildFragmentManager(), "SELECT_MALL", 0);
        VoucherJobs.click(info.edtIntroductoryStore);
        Intent open = HomeJobs.started(register, SearchStoreActivity.class.getName());
        SearchStoreActivity activity = HomeJobs.keep(Robolectric.buildActivity(SearchStoreActivity.class, open)).setup().get();

        RecyclerView results = activity.findViewById(R.id.rvResultSearch);
        VoucherJobs.await(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 2);
        ((EditText) activity.findViewById(R.id.etSearch)).setText("fresh");
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView suggestions = activity.findViewById(R.id.rvSuggestSearch);
        assertEquals(1, suggestions.getAdapter().getItemCount());

        VoucherJobs.click(VoucherJobs.row(suggestions, 0).findViewById(R.id.searchSuggestItemBackground));
        assertTrue(activity.isFinishing());
        shadowOf(register).receiveResult(open, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        assertEquals("Fresh Market", info.edtIntroductoryStore.getText().toString());
    }
}
