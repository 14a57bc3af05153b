package vn.obranix.sdk.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import standin.StandIn;
import vn.obranix.sdk.R;
import vn.obranix.sdk.basic.BasicProvider;
import vn.obranix.sdk.basic.socket.StompSocket;
import vn.obranix.sdk.booking.BookingProvider;
import vn.obranix.sdk.booking.LockerBookingTest;
import vn.obranix.sdk.payment.entity.IlogicPaymentBus;
import vn.obranix.sdk.payment.ui.paymentMain.PaymentActivity;
import vn.obranix.sdk.payment.ui.paymentMain.PaymentConfig;

/**
 * Paying a booking through PaymentConfig and PaymentActivity, as the booking form starts it,
 * against the stand-in booking server: the VNPay page is paid and its return page hands the paid
 * transaction back; the MoMo wallet's token is verified by the server into a paid transaction;
 * a QR paid by a wallet is reported on the booking server's STOMP topic and the screen shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentFlowTest {

    @BeforeClass
    public static void server() {
        StandIn.ensureStarted();
    }

    @Before
    public void sdk() throws Exception {
        Robolectric.setupContentProvider(BookingProvider.class);
        BasicProvider.getInstance().PartnerKey = LockerBookingTest.lockerKey();
    }

    private static PaymentActivity pay(String type) {
        return pay(PaymentConfig.newBuilder().setPaymentType(type));
    }

    private static PaymentActivity pay(PaymentConfig.Builder builder) {
        Intent intent = builder
                .setAmount(22000L)
                .setOrderType("billpayment")
                .setSenderName("Demo User")
                .setMerchantName("Locker")
                .setBuildType("DEV")
                .build()
                .getIntent(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
    }

    private static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    private static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString("UTF-8");
        }
    }

    private static IlogicPaymentBus result(PaymentActivity activity) throws InterruptedException {
        LockerBookingTest.await(activity::isFinishing);
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        return shadow.getResultIntent().getExtras().getParcelable("data");
    }

    @Test
    public void vnpayPageHandsBackThePaidTransaction() throws Exception {
        PaymentActivity activity = pay("VNPAY");
        WebView web = LockerBookingTest.await(() -> {
            WebView w = webView(activity.getWindow().getDecorView());
            return w != null && shadowOf(w).getLastLoadedUrl() != null ? w : null;
        });
        String payUrl = shadowOf(web).getLastLoadedUrl();
        assertTrue(payUrl, payUrl.startsWith("https://booking.example:8080/vnpay/pay?txn="));

        // The browser side: the page pays and sends the WebView to the return address.
        Matcher back = Pattern.compile("url=([^\"]+)\"").matcher(fetch(payUrl));
        assertTrue(back.find());
        shadowOf(web).getWebViewClient().onPageFinished(web, back.group(1));

        IlogicPaymentBus bus = result(activity);
        assertEquals("VNPAY", bus.getPaymentType());
        assertEquals(Long.parseLong(payUrl.substring(payUrl.indexOf('=') + 1)), bus.getTransId());
        assertNull(bus.getError());
    }

    @Test
    public void momoWalletTokenIsVerifiedIntoAPaidTransaction() throws Exception {
        PaymentActivity activity = pay("MOMO");
        ShadowActivity shadow = shadowOf(activity);
        Intent wallet = LockerBookingTest.await(shadow::getNextStartedActivityForResult).intent;
        assertEquals("com.android.momo.PAYMENT", wallet.getAction());
        assertEquals(22000L, wallet.getExtras().getLong("amount"));

        Intent answer = new Intent();
        answer.putExtra("status", 0);
        answer.putExtra("data", LockerBookingTest.momoToken());
        answer.putExtra("phonenumber", "0901234567");
        shadow.receiveResult(wallet, Activity.RESULT_OK, answer);

        IlogicPaymentBus bus = result(activity);
        assertEquals("MOMO", bus.getPaymentType());
        assertTrue(bus.isSuccess());
        assertTrue(bus.getTransId() > 0);
    }

    @Test
    public void qrPaidByAWalletIsReportedOverStomp() throws Exception {
        // The booking form opens the SDK's socket (HomePresenter.startSocket) before it pays.
        StompSocket.getInstance().connect(null);
        PaymentActivity activity = pay(PaymentConfig.newBuilder().setPaymentType("VNPAYQR").setJsonData("{\"waybill\":\"W1\"}"));
        ImageView qr = LockerBookingTest.await(() -> {
            ImageView v = activity.findViewById(R.id.iliv_qr);
            return v != null && v.getDrawable() != null ? v : null;
        });

        // The screen subscribes to the payment topic once the QR is shown; a customer takes a while
        // to scan it, and the server announces the payment only to the subscribers it has then.
        LockerBookingTest.await(() -> {
            try {
                return !"0".equals(fetch("https://booking.example:8080/__standin/locker/subscribers/payment"));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // The customer's wallet reads the QR and pays it.
        Bitmap image = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        String code = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
        assertTrue(code, code.startsWith("VNPAYQR|"));
        String transId = code.split("\\|")[1];
        HttpURLConnection c = (HttpURLConnection) new URL("https://booking.example:8080/__standin/locker/pay/" + transId).openConnection();
        c.setRequestMethod("POST");
        assertEquals(200, c.getResponseCode());

        TextView paid = activity.findViewById(R.id.lztv_trans);
        LockerBookingTest.await(() -> transId.equals(paid.getText().toString()));
    }
}
