package com.brivevex.app;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.ui.AeonApplication;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.Predicate;
import java.util.function.Supplier;


import standin.StandIn;

/**
 * Shared steps of the voucher, notification and membership job tests: make accounts and set up
 * server state through the stand-in's API, read the OTP the stand-in sent, and run the main
 * looper until the screen shows what a job waits for.
 */
public final class VoucherJobs {
    public static final String MAIN = "https://api.shop.example/";

    private VoucherJobs() {
    }

    /**
     * Ends what an earlier test of the same JVM left in flight: its screens' calls would otherwise
     * answer on this test's main looper, against this test's stored session (a stale home screen
     * reading a cleared mall, a stale mall picker saving its mall with the new token). The calls are
     * cancelled and their answers run (and are dropped) before the test sets up its own state.
     */
    public static void settle() throws InterruptedException {
        // Twice: an answer run by the first round may start another call (home's mall detail, then
        // its directory).
        for (int round = 0; round < 2; round++) {
            AeonApplication.cancelAllRequest();
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The app shows one error dialog at a time (DialogUtils.isDialogShowing): an earlier test's
        // dialog still up would hold back this test's.
        if (com.brivevex.app.common.utils.DialogUtils.isDialogShowing()) {
            com.brivevex.app.common.utils.DialogUtils.alertDialog.dismiss();
        }
    }

    /** The login answer's data (access_token, profile) for the account, leaving the app signed out. */
    public static JsonObject login(String email, String password) throws Exception {
        StandIn.ensureStarted();
        JsonObject body = new JsonObject();
        body.addProperty("email", email);
        body.addProperty("password", password);
        return call("POST", "api/login", body.toString(), null).getAsJsonObject("data");
    }

    /**
     * A new account of the test's own, which the stand-in makes (full_name, email, phone,
     * password), with an access token under "token" for the test's set-up calls; the app stays
     * signed out.
     */
    public static JsonObject newAccount() throws Exception {
        StandIn.ensureStarted();
        JsonObject account = call("POST", "__standin/accounts", "", null).getAsJsonObject("data");
        account.addProperty("token", login(account.get("email").getAsString(), account.get("password").getAsString())
                .get("access_token").getAsString());
        return account;
    }

    /** One request to the stand-in; body is JSON when it starts with '{', else a form or query. */
    public static JsonObject call(String method, String path, String body, String token) throws Exception {
        return request(method, MAIN + path, body, token);
    }

    /** One request to the stand-in server at url, as call. */
    public static JsonObject request(String method, String url, String body, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (body != null) {
            c.setRequestProperty("Content-Type", body.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
            c.setDoOutput(true);
            try (OutputStream o = c.getOutputStream()) {
                o.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        try (InputStream i = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            i.transferTo(out);
            return JsonParser.parseString(out.toString("UTF-8")).getAsJsonObject();
        }
    }

    /** Claims a voucher of the campaign for the user and returns its code. */
    public static String claim(String token, int campaignId) throws Exception {
        return call("POST", "api/v1/vouchers/assign?campaign_id=" + campaignId, "", token)
                .getAsJsonObject("data").get("code").getAsString();
    }

    /** Registers the user as a loyalty member (register-otp, then otp-confirm with the sent code). */
    public static void joinMembership(String token, String fullName, String phone) throws Exception {
        JsonObject form = new JsonObject();
        form.addProperty("full_name", fullName);
        form.addProperty("phone", phone);
        call("POST", "api/loyalty/app/membership/register-otp", form.toString(), token);
        JsonObject otp = new JsonObject();
        otp.addProperty("otp", otp(token));
        call("POST", "api/loyalty/app/membership/otp-confirm", otp.toString(), token);
    }

    /** The OTP the stand-in last sent to the user (its stand-in for the SMS). */
    public static String otp(String token) throws Exception {
        return call("GET", "__standin/otp", null, token).getAsJsonObject("data").get("otp").getAsString();
    }

    /**
     * Clicks as a user does: a second later than the last click, so no double-click guard drops it,
     * and only on a view laid out on screen (scrolled to first when a scroll view holds it).
     */
    public static void click(View view) {
        reach(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's tap (down and up at its middle) on a view that answers touches only, after the same check as click. */
    public static void touch(View view) {
        reach(view);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void reach(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // A frame drawn as the screen draws one: pagers finish the scroll to the page they show.
        View root = view.getRootView();
        for (int frame = 0; frame < 10 && root.isLayoutRequested(); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        root.draw(new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888)));
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Rect shown = new Rect();
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0 || !view.getGlobalVisibleRect(shown)) {
            StringBuilder where = new StringBuilder("not on screen: " + view);
            for (Object v = view.getParent(); v instanceof View; v = ((View) v).getParent()) {
                where.append("\n  in ").append(v).append(" scrolled ").append(((View) v).getScrollX()).append(",").append(((View) v).getScrollY());
            }
            throw new AssertionError(where.toString());
        }
    }

    /** The first view under root (root included, depth first) that matches, or null. */
    @SuppressWarnings("unchecked")
    public static <V extends View> V find(View root, Predicate<View> match) {
        if (match.test(root)) return (V) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            V found = find(((ViewGroup) root).getChildAt(i), match);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the screen's tab that shows title and returns its page of that type once the screen shows it (resumed). */
    public static <F extends Fragment> F tab(FragmentActivity screen, TabLayout tabs, String title, Class<F> type) throws InterruptedException {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (HomeJobs.texts(tabs.getTabAt(i).view).contains(title)) click(tabs.getTabAt(i).view);
        }
        return await(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.isResumed() && f.getView() != null) return type.cast(f);
            }
            return null;
        });
    }

    /**
     * The row (or cell) at position of the list, scrolled to and laid out as the screen shows it a
     * second later, when a user taps it.
     */
    public static View row(RecyclerView list, int position) {
        try {
            return await(() -> {
                list.scrollToPosition(position);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
                return holder == null ? null : holder.itemView;
            });
        } catch (InterruptedException | AssertionError e) {
            throw new AssertionError("the list shows no row " + position + " (" + list.getWidth() + "x" + list.getHeight()
                    + ", " + list.getChildCount() + " of " + (list.getAdapter() == null ? 0 : list.getAdapter().getItemCount()) + " rows laid out)");
        }
    }

    /** The shown dialog that holds the view, once it shows. */
    public static android.app.Dialog shownDialogWith(int viewId) throws InterruptedException {
        return await(() -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(viewId) != null).findFirst().orElse(null));
    }

    /** The shown dialog whose words hold the text, once it shows. */
    public static android.app.Dialog dialogSaying(String text) throws InterruptedException {
        // Any shown dialog, not just the latest: screens of earlier tests in the JVM may show one later.
        return await(() -> {
            for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && HomeJobs.texts(d.getWindow().getDecorView()).contains(text)) return d;
            }
            return null;
        });
    }

    /** Runs the main looper until value gives a non-null, non-false answer (at most 15 s, else fails). */

    public static <T> T await(Supplier<T> value) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            T v = value.get();
            if (v != null && !Boolean.FALSE.equals(v)) return v;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
