package com.brivevex.app.ui.feature.tabstores.listservices.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.SharedPreferencesUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.StandIn;

/**
 * Mall services (job 4): the services screen opened by the toolkit's service key lists the mall's
 * services, and the one tapped opens its detail, loaded from the mall web server.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceDetailTest {

    @BeforeClass
    public static void startServer() {
        StandIn.ensureStarted();
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // Advances the clock too, so the list's layout frames run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    @Test
    public void theTappedServiceIsShown() throws Exception {
        // A fresh install: no mall config (its services would come first) or session left by an earlier test.
        com.brivevex.app.VoucherJobs.settle();
        SharedPreferencesUtil.getInstance().preferences.edit().clear().commit();
        SharedPreferencesUtil.getInstance().putString("selected_mall",
                "{\"id\":1,\"web_url\":\"central.malls.example\"}");
        ServiceFragment services = new ServiceFragment();
        Bundle args = new Bundle();
        args.putBoolean("LOAD_ON_CREATE", true);
        services.setArguments(args);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, services).commitNow();

        RecyclerView list = host.findViewById(R.id.rvService);
        idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.serviceItemBackground).performClick();

        Intent next = shadowOf(host).getNextStartedActivity();
        ServiceDetailActivity detail = Robolectric.buildActivity(ServiceDetailActivity.class, next).setup().get();
        TextView name = detail.findViewById(R.id.tvServiceName);
        idleUntil(() -> name.getText().length() > 0);
        assertEquals("Baby room", name.getText().toString());
    }
}
