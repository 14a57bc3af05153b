/*
 * Shows the BMI introduction screen. It displays the formula labels and a cited source line whose
 * URL opens in the app's in-app web view screen. It also offers buttons to calculate BMI, see
 * history, or edit the health profile. Guest mode is decided once in onCreate from the stored
 * access token. When in guest mode, the history and profile buttons show a membership dialog
 * instead of opening their screens. onCreate logs an analytics event, reads the mode, then wires
 * listeners before filling text.
 */
package com.brivevex.app.ui.feature.lifeStype.health.introduce;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;


import com.brivevex.app.R;
import com.brivevex.app.common.utils.GAManager;
import com.brivevex.app.common.utils.MallEvents;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.databinding.ActivityIntroduceBmiBinding;
import com.brivevex.app.ui.base.mvvm.BaseMVVMActivity;
import com.brivevex.app.ui.feature.lifeStype.health.bmi.CalculateBmiActivity;
import com.brivevex.app.ui.feature.lifeStype.health.history.BmiHistoryActivity;
import com.brivevex.app.ui.feature.lifeStype.health.profile.ProfileHealthActivity;
import com.brivevex.app.ui.feature.s0200_create_account.DialogMemberShip;
import com.brivevex.app.ui.feature.survey.view.SurveyWebViewActivity;


public class IntroduceBmiActivity extends BaseMVVMActivity<ActivityIntroduceBmiBinding, IntroduceBmiViewmodel> {
    /**
     * True when no access_token is stored. It is only read in onCreate, so signing in from the
     * dialog does not update it for this instance.
     */
    private boolean mIsGuestMode;

    @Override
    public int getContentView() {
        return R.layout.activity_introduce_bmi;
    }

    @Override
    public Class<IntroduceBmiViewmodel> modelClass() {
        return IntroduceBmiViewmodel.class;
    }
    private void initBmiSource(){
        // Text is the source label, a space, the WHO label, then the URL on its own line.
        String strSource = getString(R.string.bmi_source) + " " + getString(R.string.bmi_source_who);
        String url = "https://www.who.int/news-room/fact-sheets/detail/obesity-and-overweight";
        strSource = strSource + "\n" + url;

        SpannableString spannableString = new SpannableString(strSource);

        // The URL was just appended, so indexOf finds it and the guard below normally passes. The
        // span covers exactly the URL, e.g. start s to s + url.length().
        int indexOfUrlStart = strSource.indexOf(url);
        int indexOfUrlEnd = indexOfUrlStart + url.length();
        if (indexOfUrlStart >= 0) {
            // Thiết lập ClickableSpan để mở liên kết khi người dùng nhấn vào nó
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Opens the link inside SurveyWebViewActivity, passing the address as
                    // SURVEY_URL and the BMI string as TITLE, rather than handing it to an
                    // external browser.
                    Intent intentHelpOzon = new Intent(IntroduceBmiActivity.this, SurveyWebViewActivity.class);
                    intentHelpOzon.putExtra("SURVEY_URL", url);
                    intentHelpOzon.putExtra("TITLE", getString(R.string.bmi));
                    startActivity(intentHelpOzon);
                }
            };

            // Thiết lập ClickableSpan và thay đổi màu chữ và kiểu gạch dưới của phần text-link
            spannableString.setSpan(clickableSpan, indexOfUrlStart, indexOfUrlEnd, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new UnderlineSpan(), indexOfUrlStart, indexOfUrlEnd, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The text must be set before the movement method. Without LinkMovementMethod the TextView
        // ignores taps on the ClickableSpan.
        binding.tvBmiSource.setText(spannableString);
        binding.tvBmiSource.setMovementMethod(LinkMovementMethod.getInstance()); // Kích hoạt tính năng nhấn vào liên kết
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GAManager gaManager = new GAManager(this.getApplicationContext());
        gaManager.trackEvent(MallEvents.eventScreenIntroduceBmi);
        // A null token means guest. Any stored value, even empty, counts as signed in.
        mIsGuestMode = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null) == null;

        // Listeners are wired before the formula text and source link are filled.
        iniEvent();
        initData();
    }

    private void iniEvent() {
        binding.btnHistory.setOnClickListener(v -> {
            // Guests get the membership dialog with this activity as its confirm listener, and
            // history is not opened.
            if (mIsGuestMode){
                DialogMemberShip dialogGuestMode = new DialogMemberShip(this);
                dialogGuestMode.confirmListener = this;
                dialogGuestMode.show();
                return;
            }
            startActivity(new Intent(IntroduceBmiActivity.this, BmiHistoryActivity.class));
        });
        // Calculating BMI is open to guests and has no double-click guard.
        binding.btnCalculate.setOnClickListener(v -> {
            startActivity(new Intent(IntroduceBmiActivity.this, CalculateBmiActivity.class));
        });

        binding.toolbar.setOnClickBackListener(v -> finish());
        binding.btnProfile.setOnClickListener(v -> {
            // Only the profile button ignores rapid repeat taps. It checks this before the guest
            // check, so a double tap opens neither the dialog nor the screen twice.
            if ( isDoubleClick()) {
                return;
            }
            if (mIsGuestMode){
                DialogMemberShip dialogGuestMode = new DialogMemberShip(this);
                dialogGuestMode.confirmListener = this;
                dialogGuestMode.show();
                return;
            }
            startActivity(new Intent(IntroduceBmiActivity.this, ProfileHealthActivity.class));
        });
    }

    private void initData() {
        binding.layoutFormula.tvWeight
                .setText(getString(R.string.weight) + " (kg)");
        // The denominator reads as height x height in metres, matching BMI = weight (kg) / height²
        // (m²).
        binding.layoutFormula.tvHeight
                .setText(getString(R.string.height) + " x " + getString(R.string.height) + " (m)");
        initBmiSource();
    }
}
