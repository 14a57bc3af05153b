package vn.wellaren.paymentsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.wellaren.paymentsdk.PaymentJobs.await;
import static vn.wellaren.paymentsdk.PaymentJobs.collect;
import static vn.wellaren.paymentsdk.PaymentJobs.destroy;
import static vn.wellaren.paymentsdk.PaymentJobs.methodList;
import static vn.wellaren.paymentsdk.PaymentJobs.pickFirstBank;
import static vn.wellaren.paymentsdk.PaymentJobs.row;
import static vn.wellaren.paymentsdk.PaymentJobs.says;
import static vn.wellaren.paymentsdk.PaymentJobs.sdkScreen;
import static vn.wellaren.paymentsdk.PaymentJobs.config;
import static vn.wellaren.paymentsdk.PaymentJobs.openShop;
import static vn.wellaren.paymentsdk.PaymentJobs.outcome;
import static vn.wellaren.paymentsdk.PaymentJobs.pay;
import static vn.wellaren.paymentsdk.PaymentJobs.shown;
import static vn.wellaren.paymentsdk.PaymentJobs.payOn;
import static vn.wellaren.paymentsdk.PaymentJobs.type;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.IdResources;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.ui.feature.tabhome.HomeActivity;
import com.example.flutter_wellaren_sdk.WellarenActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import vn.wellaren.paymentsdk.data.model.PaymentOption;
import vn.wellaren.paymentsdk.data.model.PaymentToken;
import vn.wellaren.paymentsdk.data.model.ResponseObject;
import vn.wellaren.paymentsdk.data.model.TokenManagerListener;
import vn.wellaren.paymentsdk.ui.home.WellarenPaymentSDKActivity;

/**
 * The payment SDK's saved cards, paid through the shop tab's pay call against the stand-in payment
 * server: a card kept on the card form (its save switch and terms) is listed for the device, and
 * clearing the auth token the SDK kept takes it away, as another user's payment on the device
 * does; a saved card shown on the method screen pays without a card form; paying at a store shows
 * the bill code and hands the open order to the shop.
 */
@RunWith(RobolectricTestRunner.class)
public class SavedTokenPaymentTest {
    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    /** The user pays an order by a Vietcombank card on the SDK's card form and keeps the card. */
    private static void payAndSaveCard(HomeActivity home, String user) throws Exception {
        String info = "{\"OrderNo\":\"SAVE-" + System.nanoTime() + "\",\"Amount\":100000,\"Description\":\"a cap\"}";
        WellarenActivity shop = pay(home, user, info, 100000.0, config(user, 2));
        RecyclerView methods = methodScreen(shop);
        VoucherJobs.click(methods.getChildAt(0));
        pickFirstBank(methods);
        FragmentActivity sdk = (FragmentActivity) methods.getContext();
        View form = shown(sdk, "card.form.CardInputFragment").requireView();
        type(form, IdResources.et_card_number, "9704361234567895");
        type(form, IdResources.et_card_holder_name, "NGUYEN VAN A");
        // The form offers to keep the card (switched on): the user accepts its terms.
        View terms = await(() -> form.findViewById(IdResources.cb_term).isShown() ? form.findViewById(IdResources.cb_term) : null);
        VoucherJobs.click(terms);
        View pay = form.findViewById(IdResources.btn_next);
        await(() -> pay.isEnabled() ? true : null);
        VoucherJobs.click(pay);
        payOn(shown(sdk, "app.payment.confirm.PaymentConfirmFragment"));
        ResponseObject result = outcome(shop);
        destroy(sdkScreen);
        assertEquals(result.getMessage(), 0, result.getCode());
        // The SDK ignores a call within 1.5 s of the last one (its double-tap guard).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static List<PaymentToken> tokens(Activity shop, PaymentOption option) throws InterruptedException {
        List<Object> answers = new ArrayList<>();
        WellarenPaymentSDK.getPaymentTokens(shop, option, new OnPaymentTokenListener() {
            @Override
            public void onTokens(List<PaymentToken> tokens) {
                answers.add(tokens);
            }

            @Override
            public void onError(Throwable error) {
                answers.add(error);
            }

            @Override
            public void onTokensLoaded(int code, ResponseObject response) {
                answers.add(response);
            }
        });
        Object answer = await(() -> answers.isEmpty() ? null : answers.get(0));
        assertTrue(String.valueOf(answer), answer instanceof List);
        // The SDK's waiting dialog goes once the cards have come back.
        assertFalse(WellarenPaymentSDK.getInstance().getProgressDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        @SuppressWarnings("unchecked") List<PaymentToken> list = (List<PaymentToken>) answer;
        return list;
    }

    private static ActivityController<WellarenPaymentSDKActivity> sdkScreen;

    /** The SDK's screen that pay opened, with its method list filled. */
    private static RecyclerView methodScreen(AppCompatActivity shop) throws InterruptedException {
        sdkScreen = sdkScreen(shop);
        return methodList(sdkScreen.get());
    }

    @Test
    public void savedCardsAreListedAndCleared() throws Exception {
        String user = "token-owner-" + System.nanoTime();
        HomeActivity shop = openShop();
        payAndSaveCard(shop, user);
        PaymentOption option = PaymentOption.newBuilder().withUserId(user).build();

        // The device's saved card comes back masked, with its bank.
        List<PaymentToken> saved = tokens(shop, option);
        assertEquals(1, saved.size());
        assertEquals("970436******7895", saved.get(0).getBankNumber());
        assertEquals("VCB", saved.get(0).getBankCode());
        assertTrue(saved.get(0).getPaymentTokenId().startsWith("TK"));

        // The payment that kept the card left the user's auth token on the device; clearing it
        // revokes it on the server.
        List<Object> outcome = new ArrayList<>();
        WellarenPaymentSDK.clearToken(option, new TokenManagerListener() {
            @Override
            public void onRemoveSuccess() {
                outcome.add(true);
            }

            @Override
            public void onRemoveFailed(Throwable error) {
                outcome.add(error);
            }
        });
        assertEquals(true, await(() -> outcome.isEmpty() ? null : outcome.get(0)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(tokens(shop, option).isEmpty());
    }

    @Test
    public void anotherUserPayingOnTheDeviceTakesAwayTheCardItKept() throws Exception {
        String keeper = "token-keeper-" + System.nanoTime();
        HomeActivity home = openShop();
        payAndSaveCard(home, keeper);

        // Another user opens the saved-card method on the same device: the SDK finds the keeper's
        // auth token there, wipes it and revokes it on the server, so the keeper's card goes too.
        String orderInfo = "{\"OrderNo\":\"GUEST-" + System.nanoTime() + "\",\"Amount\":120000,\"Description\":\"a belt\"}";
        methodScreen(pay(home, keeper, orderInfo, 120000.0, config("token-guest-" + System.nanoTime(), 2 | 16)));
        destroy(sdkScreen);
        // The SDK ignores a call within 1.5 s of the last one (its double-tap guard).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        PaymentOption option = PaymentOption.newBuilder().withUserId(keeper).build();
        List<PaymentToken> kept = tokens(home, option);
        // The revocation runs beside the SDK's other calls; the list is asked again until it lands.
        for (int i = 0; i < 10 && !kept.isEmpty(); i++) kept = tokens(home, option);
        assertTrue(kept.toString(), kept.isEmpty());
    }

    @Test
    public void aSavedCardOnTheMethodScreenPaysWithoutTheCardForm() throws Exception {
        String user = "token-payer-" + System.nanoTime();
        HomeActivity home = openShop();
        payAndSaveCard(home, user);

        String orderInfo = "{\"OrderNo\":\"TOKEN-" + System.nanoTime() + "\",\"Amount\":150000,\"Description\":\"a bag\"}";
        // Token (16) and domestic card (2); the SDK lists the cards with the auth token it kept.
        WellarenActivity shop = pay(home, user, orderInfo, 150000.0, config(user, 2 | 16));

        // The method screen lists the saved cards; the row opens with the card, and choosing it
        // leads to the confirmation without the card form.
        RecyclerView methods = methodScreen(shop);
        View saved = row(methods, "Saved card");
        VoucherJobs.click(saved);
        View card = await(() -> {
            List<View> found = new ArrayList<>();
            collect(saved, IdResources.textView_bank_number, found);
            for (View v : found) if (says(v, "7895")) return v;
            return null;
        });
        while (!(card.getParent() instanceof RecyclerView)) card = (View) card.getParent();
        VoucherJobs.click(card);
        FragmentActivity sdk = (FragmentActivity) methods.getContext();
        Fragment confirm = shown(sdk, "app.payment.confirm.PaymentConfirmFragment");
        payOn(confirm);
        // After the result screen the shop gets the paid order.
        ResponseObject result = outcome(shop);
        assertNotNull(result.getData());
        // The order amount + Vietcombank's fee (1,100 + 1.1 %).
        assertEquals(150000.0 + 1100 + 1650, result.getData().getTotalAmount(), 0.5);
        // The finished SDK screen goes, and its redirect countdown with it.
        destroy(sdkScreen);
    }

    @Test
    public void payAtTheStoreShowsTheBillCodeAndHandsTheOrderToTheShop() throws Exception {
        String orderInfo = "{\"OrderNo\":\"STORE-" + System.nanoTime() + "\",\"Amount\":90000,\"Description\":\"socks\"}";
        WellarenActivity shop = pay(openShop(), "store-payer", orderInfo, 90000.0, config("store-payer", 2 | 8));

        // The method screen lists paying at the store; choosing it opens the order there.
        RecyclerView methods = methodScreen(shop);
        // The row is titled with the name the payment server gives the method.
        String atStore = "Pay at a store";
        View row = row(methods, atStore);
        VoucherJobs.click(row);

        // The screen shows the bill code the cashier takes, the order and its amount.
        Fragment store = shown((FragmentActivity) methods.getContext(), "paymentdetails.PayAtStoreFragment");
        View root = store.requireView();
        String code = ((TextView) root.findViewById(IdResources.tv_payment_code)).getText().toString();
        assertTrue(code, code.startsWith("PC"));
        String orderId = ((TextView) root.findViewById(IdResources.tv_order_no_desc)).getText().toString();
        assertEquals("PC" + orderId, code);
        assertTrue(says(root, "90.000 đ")); // the amount in its currency's unit

        // "Find a nearby store" opens the page of the stores that take payment at the till.
        FragmentActivity sdk = (FragmentActivity) methods.getContext();
        VoucherJobs.click(root.findViewById(IdResources.btn_find_store));
        Fragment web = shown(sdk, "paymentdetails.PaymentWebFragment");
        String page = shadowOf((WebView) web.requireView().findViewById(IdResources.web_view)).getLastLoadedUrl();
        try (InputStream in = new URL(page).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Central Mall, cashier desk 1"));
        }
        // Turned, the SDK's screen is made again with the page, and the order under it.
        sdk = sdkScreen.recreate().get();
        web = shown(sdk, "paymentdetails.PaymentWebFragment");
        assertEquals(page, shadowOf((WebView) web.requireView().findViewById(IdResources.web_view)).getLastLoadedUrl());
        sdk.getOnBackPressedDispatcher().onBackPressed();
        root = shown(sdk, "paymentdetails.PayAtStoreFragment").requireView();

        // Closing the screen hands the open order to the shop.
        VoucherJobs.click(root.findViewById(IdResources.btn_close));
        ResponseObject result = outcome(shop);
        assertEquals(10500, result.getCode());
        assertEquals(orderId, result.getData().getOrderId());
        assertEquals(code, result.getData().getPaymentCode());
    }
}
