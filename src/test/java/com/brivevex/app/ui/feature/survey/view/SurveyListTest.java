package com.brivevex.app.ui.feature.survey.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.VoucherJobs;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;

/**
 * Surveys (job 8): the survey dialog lists the open surveys, and a survey opens its web page with
 * the address the server made for the signed-in customer.
 */
@RunWith(RobolectricTestRunner.class)
public class SurveyListTest {

    @BeforeClass
    public static void startServer() {
        StandIn.ensureStarted();
    }

    @Test
    public void aListedSurveyOpensItsPageForTheCustomer() throws Exception {
        VoucherJobs.signInDemo();
        SharedPreferencesUtil.getInstance().putString("selected_mall", "{\"id\":1,\"web_url\":\"central.malls.example\"}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SurveyDialogFragment dialog = new SurveyDialogFragment();
        dialog.show(host.getSupportFragmentManager(), SurveyDialogFragment.TAG);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = dialog.requireView().findViewById(R.id.rvSurvey);
        VoucherJobs.await(() -> list.findViewHolderForAdapterPosition(0) instanceof SurveyAdapter.SurveyViewHolder);
        android.widget.TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvTitle);
        assertNotEquals("", title.getText().toString()); // the survey's title in the row's title view
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        VoucherJobs.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SurveyWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://mall-portal.example/mobile/survey/51?customer_id=1", next.getStringExtra("SURVEY_URL"));
    }
}
