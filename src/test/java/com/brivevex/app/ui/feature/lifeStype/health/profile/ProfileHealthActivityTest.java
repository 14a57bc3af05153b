package com.brivevex.app.ui.feature.lifeStype.health.profile;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.feature.lifeStype.LifestyleJobs;
import com.brivevex.app.ui.feature.lifeStype.health.introduce.IntroduceBmiActivity;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Health profile and step target: from the home grid's BMI key and its
 * introduction's profile button, the member types the targets (weight, height,
 * BMI and steps a day) and saves; the lifestyle server keeps them as the member's targets, and
 * the screen opened again shows them and saves again.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileHealthActivityTest {

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    @Test
    public void theTypedTargetsAreKept() throws Exception {
        HomeActivity home = HomeJobs.openHome("demo@shop.example", "Demo@1234", 0);
        String token = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null);
        IntroduceBmiActivity intro = HomeJobs.openKey(HomeJobs.homeTab(home), "bmi", IntroduceBmiActivity.class);
        VoucherJobs.click(intro.binding.btnProfile);
        ProfileHealthActivity screen = HomeJobs.keep(Robolectric.buildActivity(ProfileHealthActivity.class,
                HomeJobs.started(intro, ProfileHealthActivity.class.getName()))).setup().get();
        VoucherJobs.await(() -> Boolean.FALSE.equals(screen.viewModel.loading.getValue()));

        // The member types into the boxes beside the weight, height, BMI and steps labels.
        ((EditText) screen.findViewById(R.id.edtWeight)).setText("64.5");
        ((EditText) screen.findViewById(R.id.edtHeight)).setText("168");
        ((EditText) screen.findViewById(R.id.edtBMI)).setText("22.8");
        ((EditText) screen.findViewById(R.id.edtStep)).setText("9000");
        VoucherJobs.click(screen.binding.btnSave);

        JsonObject target = VoucherJobs.await(() -> {
            try {
                JsonObject t = LifestyleJobs.call("GET", "api/lifestyles/targets", null, token).getAsJsonObject("data");
                return t.has("step_per_day") && t.get("step_per_day").getAsInt() == 9000 ? t : null;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        assertEquals(64.5f, target.get("weight").getAsFloat(), 0.01f);
        assertEquals(168f, target.get("height").getAsFloat(), 0.01f);
        assertEquals(22.8f, target.get("bmi").getAsFloat(), 0.01f);

        // Opened again, the screen shows the kept targets, and a second save keeps them with the new steps.
        VoucherJobs.click(intro.binding.btnProfile);
        ProfileHealthActivity again = HomeJobs.keep(Robolectric.buildActivity(ProfileHealthActivity.class,
                HomeJobs.started(intro, ProfileHealthActivity.class.getName()))).setup().get();
        EditText height = again.findViewById(R.id.edtHeight);
        VoucherJobs.await(() -> height.getText().length() > 0);
        assertEquals("168", height.getText().toString());
        ((EditText) again.findViewById(R.id.edtStep)).setText("9500");
        VoucherJobs.click(again.binding.btnSave);
        VoucherJobs.await(() -> {
            try {
                return LifestyleJobs.call("GET", "api/lifestyles/targets", null, token).getAsJsonObject("data").get("step_per_day").getAsInt() == 9500;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
