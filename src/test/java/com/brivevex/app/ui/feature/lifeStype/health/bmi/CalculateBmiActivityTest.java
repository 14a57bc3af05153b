package com.brivevex.app.ui.feature.lifeStype.health.bmi;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.feature.lifeStype.LifestyleJobs;
import com.brivevex.app.ui.feature.lifeStype.health.introduce.IntroduceBmiActivity;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * BMI: from the home grid's BMI key and its introduction, the member types weight and height on the calculator and saves; the stand-in keeps
 * the record in the member's BMI history with the score computed from what was typed.
 */
@RunWith(RobolectricTestRunner.class)
public class CalculateBmiActivityTest {

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    @Test
    public void aCalculatedBmiIsSavedToTheHistory() throws Exception {
        HomeActivity home = HomeJobs.openHome("demo@shop.example", "Demo@1234", 0);
        String token = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null);
        int before = history(token).size();
        IntroduceBmiActivity intro = HomeJobs.openKey(HomeJobs.homeTab(home), "bmi", IntroduceBmiActivity.class);
        VoucherJobs.click(intro.binding.btnCalculate);
        CalculateBmiActivity screen = HomeJobs.keep(Robolectric.buildActivity(CalculateBmiActivity.class,
                HomeJobs.started(intro, CalculateBmiActivity.class.getName()))).setup().get();

        screen.binding.edtWeight.setText("70");
        screen.binding.edtHeight.setText("0");
        VoucherJobs.click(screen.findViewById(R.id.btnCaculateBMI));
        // A height of 0 is refused on the height's error line.
        assertEquals(screen.getString(R.string.heightMoreZero), ((TextView) screen.findViewById(R.id.tvErrorHeight)).getText().toString());
        screen.binding.edtHeight.setText("175");
        // A weight of only a decimal point is refused on the weight's error line, as 0 is.
        screen.binding.edtWeight.setText(".");
        VoucherJobs.click(screen.findViewById(R.id.btnCaculateBMI));
        assertEquals(screen.getString(R.string.weightMoreZero), screen.binding.tvWeight.getText().toString());
        screen.binding.edtWeight.setText("70");
        VoucherJobs.click(screen.findViewById(R.id.btnSaveHistory));

        JsonArray saved = VoucherJobs.await(() -> {
            try {
                JsonArray h = history(token);
                return h.size() > before ? h : null;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        JsonObject newest = saved.get(0).getAsJsonObject();
        assertEquals(70f, newest.get("weight").getAsFloat(), 0.01f);
        assertEquals(22.9f, newest.get("score").getAsFloat(), 0.1f);
    }

    private static JsonArray history(String token) throws Exception {
        return LifestyleJobs.call("GET", "api/lifestyles/bmi-histories?page=1&per_page=10", null, token)
                .getAsJsonObject("data").getAsJsonArray("data");
    }
}
