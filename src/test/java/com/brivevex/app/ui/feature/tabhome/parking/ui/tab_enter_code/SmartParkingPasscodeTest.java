package com.brivevex.app.ui.feature.tabhome.parking.ui.tab_enter_code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.ui.feature.tabhome.parking.ContainerSmartParkingFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.StandIn;

/**
 * Smart parking (job 7): once the user has made a QR code with a passcode, the smart-parking page
 * of a registered user asks for the passcode; the right one shows the QR code and a wrong one
 * shows the server's refusal.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartParkingPasscodeTest {

    @BeforeClass
    public static void startServer() {
        StandIn.ensureStarted();
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    private static String signInWithPasscode(String passcode) throws Exception {
        String token = VoucherJobs.signInDemo();
        return VoucherJobs.request("POST", "https://api.shopping-mall.example/api/lifestyles/customer-qr",
                "{\"passcode\":\"" + passcode + "\",\"repasscode\":\"" + passcode + "\"}", token)
                .getAsJsonObject("data").get("qr_code").getAsString();
    }

    @Test
    public void theRightPasscodeShowsTheQrCode() throws Exception {
        String qrCode = signInWithPasscode("2468");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ContainerSmartParkingFragment page = new ContainerSmartParkingFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // What the parking screen does once check-customer-qr says the user is registered.
        page.showStatusRegister(true);
        idleUntil(() -> host.findViewById(R.id.etFourCode) != null);

        int[] fields = {R.id.etFirstCode, R.id.etSecondCode, R.id.etThirdCode, R.id.etFourCode};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) host.findViewById(fields[i])).setText(String.valueOf("2468".charAt(i)));
        }
        idleUntil(() -> host.findViewById(R.id.tvCode) != null);

        assertEquals(qrCode, ((TextView) host.findViewById(R.id.tvCode)).getText().toString());
        assertEquals(host.getString(R.string.not_parked_yet_status),
                ((TextView) host.findViewById(R.id.tvStatus)).getText().toString());
        // Not parked: the status shows and the parking lot's line is hidden.
        assertTrue(host.findViewById(R.id.tvStatus).isShown());
        assertFalse(host.findViewById(R.id.tvParkingLocation).isShown());
    }

    @Test
    public void aWrongPasscodeIsRefused() throws Exception {
        signInWithPasscode("2468");
        EnterCodeViewModel viewModel = new EnterCodeViewModel();
        viewModel.fetchCustomerQr("1111");
        idleUntil(() -> viewModel.actionEvent.getValue() != null);
        assertTrue(viewModel.actionEvent.getValue() instanceof EnterCodeActionState.Failure);
    }
}
