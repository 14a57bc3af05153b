/*
 * Drives the sign-up flow through Robolectric screens and checks the result against the server's
 * answers. The signUp helper starts from cleared preferences, follows the login screen's register
 * link into CreateAccountActivity, fills the user-info fragment and waits for the code fragment.
 * The tests then read the issued code with sentCode and type it, or a code built to differ from
 * it, through confirm. One test ends with a stored access token and a started HomeActivity, one
 * uses up the resends and completes the account-request dialog, and one opens the terms page from
 * the form.
 */
package com.brivevex.app.ui.feature.s0200_create_account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.databinding.DialogSubmitInfoBinding;
import com.brivevex.app.databinding.FragmentEnterMemberCodeBinding;
import com.brivevex.app.databinding.FragmentEnterUserInfoBinding;
import com.brivevex.app.ui.feature.s0101_login.view.LoginActivity;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.brivevex.app.ui.feature.tabmore.view.term_and_conditions.FragmentTermAndConditions;


import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIn;

/**
 * Creating an account from the login screen: the form is sent, the server texts a code to
 * the phone, the code screen confirms it, and the new account is signed in on the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateAccountActivityTest {

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    /** From the login's register link, fills the sign-up form with the e-mail and phone and sends it: the code screen. */
    private static Fragment signUp(String email, String phone) throws Exception {
        StandIn.ensureStarted();
        // Clearing the shared preferences first means no access_token left by an earlier test can
        // survive, so the token checked after confirming can only come from this sign-up.
        SharedPreferencesUtil.getInstance().preferences.edit().clear().commit();
        LoginActivity login = HomeJobs.keep(Robolectric.buildActivity(LoginActivity.class)).setup().get();
        VoucherJobs.click(login.findViewById(R.id.tvRegister));
        // Robolectric records the intents an activity starts, and getNextStartedActivity gives
        // null until the register tap has started one. The recorded intent is then used to build
        // CreateAccountActivity, so that activity gets whatever extras the login screen put in it.
        Intent open = VoucherJobs.await(() -> shadowOf(login).getNextStartedActivity());
        CreateAccountActivity activity = HomeJobs.keep(Robolectric.buildActivity(CreateAccountActivity.class, open)).setup().get();
        // The lambda gives null until the fragment tagged EnterUserInfoFragment exists and has its
        // view, because the binding lookup below needs that view.
        Fragment info = VoucherJobs.await(() -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag("EnterUserInfoFragment");
            return f != null && f.getView() != null ? f : null;
        });
        // getBinding returns the binding attached to the fragment's root view, and the fields are
        // filled through it directly rather than by key events.
        FragmentEnterUserInfoBinding form = DataBindingUtil.getBinding(info.getView());
        form.z.setText("New Shopper");
        form.u.setText(email);
        form.Z.setText(phone);
        form.X.setText("Shopper@123");
        form.s.setText("5 Market Street");
        form.cbAgree.setChecked(true);
        VoucherJobs.click(form.buttonRegister);

        // The code fragment is looked up by tag on the same activity's fragment manager, so
        // callers only get a screen that appears after the form was sent.
        return VoucherJobs.await(() -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag("EnterCodeFragment");
            return f != null && f.getView() != null ? f : null;
        });
    }

    @Test
    public void formThenCodeCreatesAccount() throws Exception {
        Fragment codeScreen = signUp("newshopper@shop.example", "0901112223");
        CreateAccountActivity activity = (CreateAccountActivity) codeScreen.requireActivity();
        FragmentEnterMemberCodeBinding code = DataBindingUtil.getBinding(codeScreen.getView());
        // The code the server issued for this phone is read back and typed in, so this path
        // confirms the right code.
        confirm(codeScreen, sentCode("0901112223"));
        // Only a dialog that is showing and holds buttonOK is taken, so a different dialog still
        // reported as the latest one is not tapped.
        Dialog done = VoucherJobs.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.buttonOK) != null ? d : null;
        });
        VoucherJobs.click(done.findViewById(R.id.buttonOK));

        // The token is awaited before the assertion, so the check does not run ahead of the work
        // the OK tap starts.
        VoucherJobs.await(() -> SharedPreferencesUtil.getInstance().preferences.getString("access_token", null));
        assertNotNull(SharedPreferencesUtil.getInstance().preferences.getString("access_token", null));
        // signed in, the new account lands on the home screen of the mall it registered at
        assertNotNull(HomeJobs.started(activity, HomeActivity.class.getName()));
        // Logging in with the e-mail and password typed into the form and reading
        // profile.full_name shows that the server stored the name from the form, not only that it
        // issued a token.
        assertEquals("New Shopper", VoucherJobs.login("newshopper@shop.example", "Shopper@123")
                .getAsJsonObject("profile").get("full_name").getAsString());
    }

    /**
     * Asks the server's registration-code endpoint, without a token, for the code issued to the
     * phone and returns data.otp as text.
     */
    private static String sentCode(String phone) throws Exception {
        return VoucherJobs.call("GET", "__standin/registration-otp?phone=" + phone, null, null).getAsJsonObject("data").get("otp").getAsString();
    }

    /** Types the code into the boxes and confirms it. */
    private static void confirm(Fragment codeScreen, String otp) {
        // Each of the six boxes gets one character in order: code 482913 puts 4 in the first box
        // and 3 in the sixth. A code shorter than six characters makes substring throw
        // StringIndexOutOfBoundsException before confirm is tapped.
        int[] boxes = {R.id.etFirstCode, R.id.etSecondCode, R.id.etThirdCode, R.id.etFourCode, R.id.etFifthCode, R.id.etSixthCode};
        for (int i = 0; i < 6; i++) ((EditText) codeScreen.requireView().findViewById(boxes[i])).setText(otp.substring(i, i + 1));
        VoucherJobs.click(codeScreen.requireView().findViewById(R.id.buttonConfirm));
    }

    /**
     * A wrong code shows the server's refusal with the seconds it counts down; once the two resends
     * are used, a wrong code ends the sign-up by code, and the dialog it opens sends the request for
     * an account to the mall and closes.
     */
    @Test
    public void aWrongCodeCountsDownAndTheLastOneOpensTheAccountRequest() throws Exception {
        Fragment codeScreen = signUp("runout@shop.example", "0901112224");
        FragmentEnterMemberCodeBinding code = DataBindingUtil.getBinding(codeScreen.getView());
        String otp = sentCode("0901112224");
        // The test types 000000, or 111111 when 000000 was the code sent, so the typed code can
        // never match the issued one.
        confirm(codeScreen, otp.equals("000000") ? "111111" : "000000");
        // Only the prefix of the refusal text is matched, because the seconds that follow it
        // change as the timer counts down.
        VoucherJobs.await(() -> code.textViewTimer.isShown() && code.textViewTimer.getText().toString().startsWith("The OTP code is not correct. Try again in"));

        for (int i = 0; i < 2; i++) { // once each wait is over, the two resends the server allows
            // Advancing the main looper's clock by 121 seconds runs any delayed work posted there
            // with a shorter delay, so the wait is over before each resend tap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
            VoucherJobs.click(code.buttonReSend);
            // The loop moves on only after the resend button turns disabled, which shows that the
            // tap took effect before the clock is advanced again.
            VoucherJobs.await(() -> !code.buttonReSend.isEnabled());
        }
        // The code is read again because each resend can issue a new one. It is read only to pick
        // a wrong code that differs from the latest one.
        otp = sentCode("0901112224");
        confirm(codeScreen, otp.equals("000000") ? "111111" : "000000");
        // The account-request dialog belongs to the code fragment, not to the activity, so it is
        // found by its tag through the child fragment manager.
        DialogFragment request = VoucherJobs.await(() -> (DialogFragment) codeScreen.getChildFragmentManager().findFragmentByTag("SUBMIT_INFO_DIALOG"));
        DialogSubmitInfoBinding form = VoucherJobs.await(() -> request.getView() != null ? DataBindingUtil.getBinding(request.getView()) : null);
        form.etName.setText("Run Out");
        form.etEmail.setText("runout@shop.example");
        form.etPhoneNumber.setText("0901112224");
        VoucherJobs.click(form.edtMall);
        // Tapping the mall field opens an AlertDialog list. performItemClick on the first row at
        // position 0 selects the first mall offered.
        ListView malls = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        malls.performItemClick(malls.getAdapter().getView(0, null, malls), 0, 0);
        VoucherJobs.click(form.btnAgree);
        // This path counts as done when the dialog is gone or hidden. No server record is checked.
        VoucherJobs.await(() -> request.getDialog() == null || !request.getDialog().isShowing());
    }

    /**
     * This test reaches the form through HomeJobs.openLogin and HomeJobs.started, not through the
     * shadow's next started intent as signUp does.
     */
    @Test
    public void termsLinkOpensTheTermsPage() throws Exception {
        LoginActivity login = HomeJobs.openLogin();
        VoucherJobs.click(login.findViewById(R.id.tvRegister));
        CreateAccountActivity activity = HomeJobs.keep(Robolectric.buildActivity(CreateAccountActivity.class,
                HomeJobs.started(login, CreateAccountActivity.class.getName()))).setup().get();
        Fragment info = VoucherJobs.await(() -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag("EnterUserInfoFragment");
            return f != null && f.getView() != null ? f : null;
        });
        VoucherJobs.click(info.requireView().findViewById(R.id.tvTermsAndConditions));
        FragmentTermAndConditions terms = VoucherJobs.await(() -> {
            // The terms page is placed in the register_Layout container, so the fragment there is
            // checked by its type and view rather than by a tag.
            Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.register_Layout);
            return f instanceof FragmentTermAndConditions && f.getView() != null ? (FragmentTermAndConditions) f : null;
        });
        // the form offers membership with the account, so the page shows the member account terms
        assertEquals(activity.getString(R.string.register_acc_loyalty_member_policy),
                shadowOf((android.webkit.WebView) terms.requireView().findViewById(R.id.wvTernAndConditions)).getLastLoadedUrl());
    }
}
