/*
 * Signs in as the demo user, waits until the home screen has stored the mall's game list in shared
 * preferences, then opens the game key's page and taps the second of its two rows. The
 * GamesActivity started from that tap is built and run. Each test makes the game's WebViewClient
 * override a trigger URL, which starts a helper activity for a result: the QR scanner, or the
 * picture uploader. It then feeds that helper's result back into the game. The expected result is
 * that the game page reloads with its original URL plus a query part: the scanned code, or an
 * upload error. The token field is written by openQuizGame and read by the URL check.
 */
package com.brivevex.app.ui.feature.tabhome.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.common.utils.SimpleScannerActivity;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.HomeFragment;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.games.view.GameFragment;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Games: the home tab's game key lists the mall's games from its top screen; a tap opens
 * the quiz game's web page for the customer, and when the page asks for a QR code the scanner's
 * code goes back into the game's page (a picture from the gallery without a code is reported).
 */
@RunWith(RobolectricTestRunner.class)
public class GamesQrCodeTest {

    /**
     * The access token saved at sign-in; the game URL must carry it, so it is read before the game
     * opens.
     */
    private String token;

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    /** Signs in, opens the game list from the home tab and taps the quiz game. */
    private GamesActivity openQuizGame() throws Exception {
        // The third argument is passed to HomeJobs.openHome as the other tests in this package
        // pass it.
        HomeFragment home = HomeJobs.homeTab(HomeJobs.openHome("demo@shop.example", "Demo@1234", 0));
        // Read straight from the preferences after sign-in, so the check compares against the
        // token the app itself stored.
        token = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null);
        // the top screen keeps the mall's games for the game list
        VoucherJobs.await(() -> SharedPreferencesUtil.getInstance().preferences.getString("hplc_list_game", null));

        // The game list is built from the stored list of games, which is why the wait above has to
        // finish before the key is tapped.
        HomeJobs.tapKey(home, "game");
        RecyclerView list = HomeJobs.page(home, GameFragment.class).requireView().findViewById(R.id.rvListGames);
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 1 is the quiz game named in the method's description; row 0 would open a different
        // game.
        VoucherJobs.click(VoucherJobs.row(list, 1));

        // Picks out the GamesActivity intent that the tap started, which is then built with
        // Robolectric below.
        Intent open = HomeJobs.started(home.requireActivity(), GamesActivity.class.getName());
        return HomeJobs.keep(Robolectric.buildActivity(GamesActivity.class, open)).setup().get();
    }

    @Test
    public void aWebGameGetsTheCodeTheScannerRead() throws Exception {
        GamesActivity game = openQuizGame();
        WebView page = game.findViewById(R.id.wvContent);
        // The URL the game loaded on creation; each test compares the page's later reload against
        // this base.
        String gameUrl = shadowOf(page).getLastLoadedUrl();
        // The URL is passed as the failure message, so a mismatch prints what was actually loaded.
        assertTrue(gameUrl, gameUrl.startsWith("https://web-game.example/direct/quiz?id_mall=1&token=" + token));

        // the page asks for a QR code; the camera reads one
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://qr-code.com/");
        // Overriding the qr-code URL is what makes the game start the scanner for a result; this
        // picks up that request.
        ShadowActivity.IntentForResult scan = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(SimpleScannerActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The camera permission is granted before setup, so the scanner finds it already in place
        // when it is created.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SimpleScannerActivity scanner = HomeJobs.keep(Robolectric.buildActivity(SimpleScannerActivity.class, scan.intent)).setup().get();
        // The handler lives in the view's private field, so reflection is used to hand it a
        // decoded result directly, with no camera frame.
        Field handler = ZXingScannerView.class.getDeclaredField("mResultHandler");
        handler.setAccessible(true);
        // The scanner view is taken as the first child of the activity's content frame.
        ZXingScannerView view = (ZXingScannerView) ((android.view.ViewGroup) scanner.findViewById(android.R.id.content)).getChildAt(0);
        ((ZXingScannerView.ResultHandler) handler.get(view)).handleResult(new Result("GIFT-2026", null, null, BarcodeFormat.QR_CODE));
        // Runs the main looper's pending tasks, so any work the handler posted, such as finishing
        // the scanner, completes before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(scanner.isFinishing());

        // Delivers the scanner's result code and intent to the game as its activity result, the
        // same way the platform returns it.
        shadowOf(game).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        // The reload must be the original URL with the read code appended as qr, which shows the
        // code reached the game page.
        assertEquals(gameUrl + "&qr=GIFT-2026", shadowOf(page).getLastLoadedUrl());
    }

    /** A picture picked from the gallery instead, which holds no code: the game is told so. */
    @Test
    public void aPictureWithoutACodeTellsTheGameSo() throws Exception {
        GamesActivity game = openQuizGame();
        WebView page = game.findViewById(R.id.wvContent);
        String gameUrl = shadowOf(page).getLastLoadedUrl();
        // A blank 200 by 200 PNG written to the cache directory is an image that holds no QR code.
        File file = new File(game.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://upload-qr-code.com/");
        // The upload-qr-code URL starts the uploader for a result instead of the scanner.
        ShadowActivity.IntentForResult upload = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(UploadQRCodeActivity.class.getName(), upload.intent.getComponent().getClassName());
        // Storage read permission is granted before setup, since the uploader goes straight to a
        // gallery pick.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        UploadQRCodeActivity uploader = HomeJobs.keep(Robolectric.buildActivity(UploadQRCodeActivity.class, upload.intent)).setup().get();
        // The gallery request that the uploader made during setup; answering it stands in for the
        // user picking the file.
        ShadowActivity.IntentForResult gallery = shadowOf(uploader).getNextStartedActivityForResult();
        shadowOf(uploader).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The uploader finishes as soon as it has handled the picked image, even though no code
        // was found in it.
        assertTrue(uploader.isFinishing());

        shadowOf(game).receiveResult(upload.intent, shadowOf(uploader).getResultCode(), shadowOf(uploader).getResultIntent());
        // With no code in the picture, the game is reloaded with up=error added to its original
        // URL.
        assertEquals(gameUrl + "&up=error", shadowOf(page).getLastLoadedUrl());
    }
}
