package payment.voucher.select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.wellaren.paymentsdk.PaymentJobs.await;
import static vn.wellaren.paymentsdk.PaymentJobs.destroy;
import static vn.wellaren.paymentsdk.PaymentJobs.methodList;
import static vn.wellaren.paymentsdk.PaymentJobs.row;
import static vn.wellaren.paymentsdk.PaymentJobs.sdkScreen;
import static vn.wellaren.paymentsdk.PaymentJobs.config;
import static vn.wellaren.paymentsdk.PaymentJobs.openShop;
import static vn.wellaren.paymentsdk.PaymentJobs.outcome;
import static vn.wellaren.paymentsdk.PaymentJobs.pay;
import static vn.wellaren.paymentsdk.PaymentJobs.shown;
import static vn.wellaren.paymentsdk.PaymentJobs.type;
import static vn.wellaren.paymentsdk.PaymentJobs.payOn;
import static vn.wellaren.paymentsdk.PaymentJobs.pickFirstBank;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.IdResources;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.VoucherJobs;
import com.example.flutter_wellaren_sdk.WellarenActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import vn.wellaren.paymentsdk.data.model.ResponseObject;
import vn.wellaren.paymentsdk.ui.home.WellarenPaymentSDKActivity;

/**
 * Applying a voucher on the payment confirm screen, against the stand-in payment server: a card
 * payment reaches the confirm screen, whose voucher row opens the voucher sheet; it offers the
 * seed's SHOP20K (20,000 VND off orders of 100,000 or more), and applying it brings the total down.
 */
@RunWith(RobolectricTestRunner.class)
public class VoucherSelectTest {
    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    @Test
    public void aVoucherFromTheSheetLowersTheTotal() throws Exception {
        String orderInfo = "{\"OrderNo\":\"VOUCHER-" + System.nanoTime() + "\",\"Amount\":150000,\"Description\":\"a bag\"}";
        WellarenActivity shop = pay(openShop(), "device-voucher-payer", orderInfo, 150000.0, config("voucher-payer", 2));

        // The domestic card method, Vietcombank, the card form, then the confirm screen.
        ActivityController<WellarenPaymentSDKActivity> sdkScreen = sdkScreen(shop);
        WellarenPaymentSDKActivity sdk = sdkScreen.get();
        FragmentManager fm = sdk.getSupportFragmentManager();
        RecyclerView methodList = methodList(sdk);
        VoucherJobs.click(methodList.getChildAt(0));
        pickFirstBank(methodList);
        View form = await(() -> shown(fm, "card.form.CardInputFragment")).requireView();
        type(form, IdResources.et_card_number, "9704361234567895");
        type(form, IdResources.et_card_holder_name, "NGUYEN VAN A");
        // The user keeps no card (the form offers it, switched on).
        VoucherJobs.click(await(() -> form.findViewById(IdResources.sw_save_card).isShown() ? form.findViewById(IdResources.sw_save_card) : null));
        View pay = form.findViewById(IdResources.btn_next);
        await(() -> pay.isEnabled() ? true : null);
        VoucherJobs.click(pay);
        Fragment confirm = await(() -> shown(fm, "app.payment.confirm.PaymentConfirmFragment"));

        // The voucher row opens the sheet, which lists SHOP20K; the user applies it.
        VoucherJobs.click(confirm.requireView().findViewById(IdResources.layout_promotion));
        Fragment sheet = await(() -> shown(fm, VoucherSelectDialog.class.getName()));
        RecyclerView vouchers = await(() -> {
            RecyclerView list = sheet.requireView().findViewById(IdResources.rv_vouchers);
            return list != null && list.getChildCount() > 0 ? list : null;
        });
        View voucher = row(vouchers, "20.000");
        VoucherJobs.click(voucher.findViewById(IdResources.tv_voucher_apply));
        await(() -> sheet.isAdded() ? null : true);

        // The total is the order less the voucher's 20,000, plus Vietcombank's fee (1,100 + 1.1 %).
        TextView total = confirm.requireView().findViewById(IdResources.tv_total_amount_description);
        String expected = String.format("%,d", 150000 - 20000 + 1100 + 1650).replace(',', '.');
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(total.getText().toString(), total.getText().toString().startsWith(expected));

        // Paying reserves the voucher for the order: the shop gets the paid order at
        // that discounted total.
        payOn(confirm);
        View done = await(() -> shown(fm, "wellaren.paymentsdk.result.PaymentResultFragment")).requireView();
        VoucherJobs.click(done.findViewById(IdResources.btn_continue));
        ResponseObject result = outcome(shop);
        assertEquals(150000.0 - 20000 + 1100 + 1650, result.getData().getTotalAmount(), 0.5);
        // The finished SDK screen goes, and its redirect countdown with it.
        destroy(sdkScreen);
    }
}
