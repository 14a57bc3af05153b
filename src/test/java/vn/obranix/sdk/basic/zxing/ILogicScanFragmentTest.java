package vn.obranix.sdk.basic.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brivevex.app.HomeJobs;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import vn.obranix.sdk.R;

/**
 * The SDK's QR scanner in multi-code mode: each code the camera reads is counted once (a repeat is
 * refused), and back hands the host every code read, then stops.
 */
@RunWith(RobolectricTestRunner.class)
public class ILogicScanFragmentTest {

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    /** The camera stand-in: hands the scanner's result handler a decoded code, as its preview would. */
    private static void cameraReads(ZXingScannerView scanner, String code) throws Exception {
        Field handler = ZXingScannerView.class.getDeclaredField("mResultHandler");
        handler.setAccessible(true);
        ((ZXingScannerView.ResultHandler) handler.get(scanner)).handleResult(new Result(code, null, null, BarcodeFormat.QR_CODE));
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void codesReadAreCountedOnceAndHandedBackOnBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The device's media player knows the scanner's beep.
        Uri beep = Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.thin);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, beep), new ShadowMediaPlayer.MediaInfo(200, 0));
        ActivityController<AppCompatActivity> host = HomeJobs.keep(Robolectric.buildActivity(AppCompatActivity.class));
        host.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        host.setup();
        List<Object> got = new ArrayList<>();
        ILogicScanFragment scan = ILogicScanFragment.newInstance(true, "BX");
        scan.setOnListener(new ILogicScanListener() {
            @Override
            public void onResult(String code, boolean isDuplicate) {
            }

            @Override
            public void onSuccess(String code) {
                got.add(code);
            }

            @Override
            public void onStop() {
                got.add("stop");
            }

            @Override
            public void onSuccess(List<String> codes) {
                got.add(new ArrayList<>(codes));
            }
        });
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, scan).commitNow();
        ZXingScannerView scanner = scan.requireView().findViewById(R.id.zxing_view);

        cameraReads(scanner, "BX0001");
        cameraReads(scanner, "BX0002");
        cameraReads(scanner, "BX0001");
        assertEquals("2", ((TextView) scan.requireView().findViewById(R.id.tv_count)).getText().toString());

        scan.requireView().findViewById(R.id.ib_back).performClick();
        assertEquals(List.of("BX0001", "BX0002", List.of("BX0001", "BX0002"), "stop"), got);
    }
}
