package com.brivevex.app.ui.feature.survey.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Surveys: the home grid's survey key shows the survey dialog, which lists the open
 * surveys, and a survey opens its web page with the address the server made for the signed-in
 * customer.
 */
@RunWith(RobolectricTestRunner.class)
public class SurveyListTest {

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    @Test
    public void aListedSurveyOpensItsPageForTheCustomer() throws Exception {
        HomeActivity home = HomeJobs.openHome("demo@shop.example", "Demo@1234", 0); // Central Mall
        HomeJobs.tapKey(HomeJobs.homeTab(home), "survey");
        SurveyDialogFragment dialog = VoucherJobs.await(() -> (SurveyDialogFragment) home.getSupportFragmentManager().findFragmentByTag("SurveyDialogFragment"));
        RecyclerView list = VoucherJobs.await(() -> dialog.getView() != null ? dialog.getView().findViewById(R.id.rvSurvey) : null);
        // The survey's row (a loading row stands first while the list loads).
        TextView title = VoucherJobs.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                ? VoucherJobs.row(list, 0).findViewById(R.id.tvTitle) : null);
        assertNotEquals("", title.getText().toString()); // the survey's title in the row's title view
        VoucherJobs.click(VoucherJobs.row(list, 0));

        Intent next = HomeJobs.started(home, SurveyWebViewActivity.class.getName());
        assertEquals("https://mall-portal.example/mobile/survey/51?customer_id=1", next.getStringExtra("SURVEY_URL"));
    }
}
