// Stand-in for the app's servers (see stubs/standin/StandInServer.java): the payment SDK's server
// (vn.wellaren, payment.PaymentApi: sdk/* on api.wellaren.vn and sandbox.wellaren.vn).
package standin.routes;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import standin.Request;
import standin.Response;
import standin.Router;
import standin.Routes;
import standin.State;

/**
 * Every body carries "authorize": {"checksum", "merchantId"}, the HMAC-SHA256 (key secretKey +
 * ":KEY_SEPARATOR:" + merchantId, Base64) of the body without it, as AuthorizeInterceptor signs
 * it; an unknown merchant or a wrong checksum gets Code 9002 (or HTTP 401 where the SDK reads the
 * body without the envelope). Envelope {"Code": 0 ok, "Message", "Data"} where PaymentApi answers
 * a WellarenResponse, else the data alone.
 * A merchant's order is OrderInfo (its JSON text {"OrderNo", "Amount", "Description"}) with
 * CheckSum = the same HMAC of OrderInfo. pre-order opens it (amount from OrderInfo); payment-fee
 * computes the bank's fee (fixed + percent, installment percent per month) and rejects a whole card
 * number that fails the Luhn check (10216), matches no bank (10104) or whose bank does not take
 * the method (10105); enroll pays the pre-order by card (Luhn, expiry not past), by a saved token
 * or by QR / transfer (these stay PROCESSING until POST __standin/payment/pay/{orderId} pays them
 * as the customer's bank would); a card paid with IsSaveCard becomes a token of the user, whose
 * auth token then lists and revokes the user's cards; a card of a bank's secure_bin first gets
 * 9028 with the bank page, whose outcome comes back on the order's payment link (GET pay/{id});
 * payment-status and order-info report it. vouchers/reserve holds a verified voucher for a
 * pre-order, which enroll then charges less. Methods and banks: "payment" section of seed.json.
 */
public final class PaymentRoutes implements Routes {
    private static final Gson GSON = new Gson();
    private final Map<String, String> sdkUsers = new HashMap<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final List<JsonObject> tokens = new ArrayList<>();
    /** The auth token each merchant's user got with a saved card ("merchant/user"), which lists and revokes the user's cards. */
    private final Map<String, String> authTokens = new HashMap<>();
    private JsonObject seed;
    private State state;

    @Override
    public void register(Router r, State s) {
        seed = s.seedObject("payment");
        state = s;

        r.post("sdk/activate", req -> signed(req, true, (b, m) -> {
            String udid = str(b, "UDID", str(b, "PartnerReferer", "device"));
            String user = sdkUsers.computeIfAbsent(m + "/" + udid, k -> "SDK" + s.nextId("payment-sdk-user"));
            JsonObject d = new JsonObject();
            d.addProperty("OsVersion", str(b, "OsVersion", ""));
            d.addProperty("UUID", udid);
            d.addProperty("SDKUserID", user);
            d.addProperty("Tag", str(b, "Tag", ""));
            d.addProperty("PartnerReferer", str(b, "PartnerReferer", ""));
            return ok(d);
        }));
        r.post("sdk/payment-methods", req -> signed(req, false, (b, m) -> {
            JsonObject d = new JsonObject();
            d.add("Methods", seed.getAsJsonArray("methods"));
            d.addProperty("IsSupportTokenization", true);
            d.addProperty("OffCopyright", false);
            return d;
        }));
        Router.Handler banks = req -> signed(req, false, (b, m) -> {
            JsonArray out = new JsonArray();
            for (JsonObject bank : banks(b.has("PaymentMethod") ? b.get("PaymentMethod").getAsInt() : -1)) out.add(publicBank(bank));
            return out;
        });
        r.post("sdk/banks", banks);
        r.post("sdk/banks/list", banks);
        Router.Handler preOrder = req -> signed(req, true, (b, m) -> preOrder(b, m, req.path("id")));
        r.post("sdk/pre-order", preOrder);
        r.post("sdk/pre-order/{id}", preOrder);
        Router.Handler fee = req -> signed(req, true, (b, m) -> fee(b, m));
        r.post("sdk/payment-fee", fee);
        r.post("sdk/payment-fee/recurring", fee);
        r.post("sdk/enroll", req -> signed(req, true, (b, m) -> enroll(b, m)));
        r.post("sdk/payment-status", req -> signed(req, false, (b, m) -> {
            JsonObject o = order(b.has("PaymentInfo") ? b.getAsJsonObject("PaymentInfo") : b);
            JsonObject d = new JsonObject();
            int st = o == null ? 3 : o.get("Status").getAsInt();
            d.addProperty("Status", st == 5 || st == 6 ? 1 : st);
            if (o != null) d.addProperty("BankResponseData", GSON.toJson(o));
            return d;
        }));
        r.post("sdk/order-info", req -> signed(req, false, (b, m) -> {
            JsonObject o = order(b);
            if (o == null) return Response.json(404, fail(10200, "Unknown order"));
            JsonObject d = new JsonObject();
            d.addProperty("Status", o.get("Status").getAsInt());
            d.addProperty("OrderID", o.get("OrderID").getAsString());
            d.addProperty("OrderCash", o.get("Amount").getAsDouble());
            d.addProperty("ReceivedAmount", o.get("Received").getAsDouble());
            return d;
        }));
        r.post("sdk/qr-transfer", req -> signed(req, false, (b, m) -> {
            JsonObject o = order(b);
            JsonObject acc = seed.getAsJsonObject("transfer_account");
            JsonObject d = acc.deepCopy();
            if (o != null) {
                o.addProperty("Method", 9);
                d.addProperty("MinAmount", o.get("Amount").getAsLong());
                d.addProperty("MaxAmount", o.get("Amount").getAsLong());
                d.addProperty("Content", o.get("PayTransferRefNo").getAsString());
            }
            return d;
        }));
        r.post("sdk/qr-setting", req -> signed(req, false, (b, m) -> {
            JsonObject d = new JsonObject();
            d.add("PaymentSystems", seed.getAsJsonArray("qr_systems"));
            d.addProperty("PartnerName", merchant(m).get("name").getAsString());
            d.addProperty("PartnerLogo", "");
            return d;
        }));
        r.post("sdk/promotion-setting", req -> signed(req, false, (b, m) -> {
            // The merchant's promotion (seed), for an order it signed that reaches its minimum; else none.
            JsonObject d = new JsonObject();
            JsonObject promo = merchant(m).has("promotion") ? merchant(m).getAsJsonObject("promotion").deepCopy() : null;
            String info = str(b, "OrderInfo", "");
            if (promo == null || !hmac(merchant(m), info).equals(str(b, "CheckSum", ""))
                    || num(JsonParser.parseString(info).getAsJsonObject(), "Amount") < promo.remove("MinOrder").getAsDouble()) return d;
            d.add("PromotionType", promo.remove("PromotionType"));
            d.add("Promotions", promo);
            return d;
        }));
        r.post("sdk/vouchers", req -> signed(req, false, (b, m) -> {
            JsonObject d = new JsonObject();
            JsonArray out = new JsonArray();
            double cash = num(b, "OrderCash");
            for (JsonElement e : seed.getAsJsonArray("vouchers")) {
                if (cash >= e.getAsJsonObject().get("MinOrder").getAsDouble()) out.add(voucherInfo(e.getAsJsonObject(), cash));
            }
            d.add("Vouchers", out);
            return d;
        }));
        r.post("sdk/vouchers/verify", req -> signed(req, false, (b, m) -> {
            // A voucher chosen from the list comes as Vouchers [VoucherInfo], a typed one as VoucherCode.
            JsonElement chosen = b.has("Vouchers") && b.get("Vouchers").isJsonArray() && b.getAsJsonArray("Vouchers").size() > 0 ? b.getAsJsonArray("Vouchers").get(0) : null;
            String code = chosen != null && chosen.isJsonObject() ? str(chosen.getAsJsonObject(), "Code", "") : str(b, "VoucherCode", "");
            double cash = num(b, "OrderCash");
            JsonArray verified = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("vouchers")) {
                JsonObject v = e.getAsJsonObject();
                if (!v.get("Code").getAsString().equals(code) || cash < v.get("MinOrder").getAsDouble()) continue;
                verified.add(voucherInfo(v, cash));
            }
            JsonObject d = new JsonObject();
            d.add("VouchersVerified", verified);
            return d;
        }));
        r.post("sdk/vouchers/reserve", req -> signed(req, true, (b, m) -> {
            // OrderInfo / CheckSum name the pre-order (its id and checksum); the verified voucher is held for it and enroll charges the order less it.
            String id = str(b, "OrderInfo", "");
            JsonObject o = orders.get(id);
            if (o == null || !o.get("merchant").getAsString().equals(m) || !hmac(merchant(m), id).equals(str(b, "CheckSum", ""))) return fail(10200, "Unknown order");
            JsonElement chosen = b.has("VouchersVerified") && b.get("VouchersVerified").isJsonArray() && b.getAsJsonArray("VouchersVerified").size() > 0 ? b.getAsJsonArray("VouchersVerified").get(0) : null;
            String code = chosen != null && chosen.isJsonObject() ? str(chosen.getAsJsonObject(), "Code", "") : "";
            double cash = o.get("Amount").getAsDouble();
            JsonArray reserved = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("vouchers")) {
                JsonObject v = e.getAsJsonObject();
                if (v.get("Code").getAsString().equals(code) && cash >= v.get("MinOrder").getAsDouble()) reserved.add(voucherInfo(v, cash));
            }
            if (reserved.size() == 0) return fail(10259, "The voucher cannot be used");
            double discount = reserved.get(0).getAsJsonObject().get("Amount").getAsDouble();
            o.addProperty("Voucher", code);
            o.addProperty("Discount", discount);
            JsonObject info = new JsonObject();
            info.addProperty("CanRetry", true);
            info.addProperty("CashAmount", cash - discount);
            info.addProperty("OrderID", id);
            info.addProperty("PreOrderID", id);
            info.addProperty("PreOrderIDChecksum", hmac(merchant(m), id));
            info.addProperty("PaymentCode", "PC" + id);
            info.addProperty("PreOrderDesc", o.get("Description").getAsString());
            JsonObject d = new JsonObject();
            d.add("VouchersVerified", reserved);
            d.add("OrderInfo", info);
            return ok(d);
        }));
        r.post("sdk/payment-tokens", req -> signed(req, false, (b, m) -> tokensOf(m, str(b, "DeviceCode", "").isEmpty() ? str(b, "UserID", "") : str(b, "DeviceCode", ""))));
        r.post("sdk/payment-token", req -> signed(req, false, (b, m) -> {
            String user = str(b, "UserID", "");
            if (!str(b, "AuthToken", "").equals(authTokens.get(m + "/" + user))) return Response.json(401, fail(10301, "Invalid auth token"));
            return tokensOf(m, user);
        }));
        r.post("sdk/payment-token/remove", req -> signed(req, true, (b, m) -> {
            String id = str(b, "PaymentTokenID", "");
            // Without a token id the user's auth token is revoked (AuthToken + UserID): all the user's cards go.
            String user = id.isEmpty() && authTokens.remove(m + "/" + str(b, "UserID", ""), str(b, "AuthToken", "")) ? str(b, "UserID", "") : "";
            boolean removed = tokens.removeIf(t -> t.get("merchant").getAsString().equals(m)
                    && (id.isEmpty() ? !user.isEmpty() && t.get("user").getAsString().equals(user) : t.get("PaymentTokenID").getAsString().equals(id)));
            return removed ? ok(new JsonObject()) : fail(10300, "Unknown payment token");
        }));
        r.post("sdk/app-link", req -> signed(req, false, (b, m) -> {
            // The bank's app opens the order by its deep link; without the app, its store page.
            JsonObject bank = bank(str(b, "AppCode", ""));
            JsonObject o = orders.get(str(b, "OrderNo", ""));
            if (bank == null || !bank.has("app_link")) return Response.json(404, fail(10105, "The app is not supported"));
            JsonObject d = new JsonObject();
            d.addProperty("AppLinkUrl", bank.get("app_link").getAsString() + (o == null ? "" : "?order=" + o.get("OrderID").getAsString() + "&amount=" + o.get("Amount").getAsLong()));
            d.addProperty("AppDownloadUrl", bank.get("app_download").getAsString());
            return d;
        }));
        r.post("sdk/recurring/verify", req -> signed(req, true, (b, m) -> {
            // The new card of a recurring payment (CardNo, encrypted as enroll reads it) must be a card of a bank that takes recurring payments (10).
            JsonObject card = new JsonObject();
            card.addProperty("CardNumber", str(b, "CardNo", ""));
            String number = cardNumber(card, m);
            if (!luhn(number)) return fail(10216, "Invalid card number");
            JsonObject bank = bankOfCard(number);
            if (bank == null) return fail(10104, "The card's bank is not known");
            return takes(bank, 10) ? ok(new JsonObject()) : fail(10105, "The card is not supported");
        }));
        // The payment link (PaymentURL), where the bank page of a 3-D Secure card returns with its outcome (response_code 00 approves).
        r.get("pay/{orderId}", req -> {
            JsonObject o = orders.get(req.path("orderId"));
            if (o == null) return Response.json(404, fail(10200, "Unknown order"));
            if ("pending".equals(str(o, "Secure", "")) && req.query("response_code") != null) o.addProperty("Secure", req.query("response_code"));
            return Response.text(200, "text/html", "<html><body>Order " + o.get("OrderID").getAsString() + "</body></html>");
        });
        // The pay-at-store method's "find a nearby store" page (text_at_store_url_map): the stores that take payment at the till.
        r.get("at-store/stores", req -> Response.storeList("Stores that take payment at the till", seed.getAsJsonArray("till_stores")));
        // What the customer's bank does for a QR code or a transfer: pays the whole order.
        r.post("__standin/payment/pay/{orderId}", req -> {
            JsonObject o = orders.get(req.path("orderId"));
            if (o == null) return Response.json(404, fail(10200, "Unknown order"));
            o.addProperty("Received", o.get("Amount").getAsDouble() + o.get("Fee").getAsDouble());
            o.addProperty("Status", 1);
            return ok(o);
        });
    }

    private interface Body {
        Object answer(JsonObject body, String merchantId) throws Exception;
    }

    /** Checks the body's signature, then answers; envelope says how a refusal is sent. */
    private Object signed(Request req, boolean envelope, Body h) throws Exception {
        JsonObject b = req.json != null && req.json.isJsonObject() ? req.json.getAsJsonObject().deepCopy() : new JsonObject();
        JsonObject auth = b.has("authorize") && b.get("authorize").isJsonObject() ? b.remove("authorize").getAsJsonObject() : null;
        String m = auth == null ? "" : str(auth, "merchantId", "");
        JsonObject merchant = merchant(m);
        if (auth == null || merchant == null || !hmac(merchant, GSON.toJson(b)).equals(str(auth, "checksum", ""))) {
            JsonObject f = fail(9002, "Unauthorized");
            return envelope ? f : Response.json(401, f);
        }
        return h.answer(b, m);
    }

    private JsonObject merchant(String id) {
        for (JsonElement e : seed.getAsJsonArray("merchants")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * The card number as the SDK's EncryptionService sends it: AES/CBC of the number with the key
     * PBKDF2 derives from the merchant's secret, Base64; a plain number is taken as it is.
     */
    private String cardNumber(JsonObject card, String m) throws Exception {
        String n = str(card, "CardNumber", "").replace(" ", "");
        if (n.matches("\\d*")) return n;
        byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(new PBEKeySpec(
                merchant(m).get("secret").getAsString().toCharArray(), "SALT_PLACEHOLDER".getBytes(StandardCharsets.UTF_8), 4096, 256)).getEncoded();
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec("IV_PLACEHOLDER00".getBytes(StandardCharsets.UTF_8)));
        return new String(c.doFinal(Base64.getMimeDecoder().decode(n)), StandardCharsets.UTF_8);
    }

    private static String hmac(JsonObject merchant, String data) throws Exception {
        String key = merchant.get("secret").getAsString() + ":KEY_SEPARATOR:" + merchant.get("id").getAsString();
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        return Base64.getEncoder().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
    }

    private Object preOrder(JsonObject b, String m, String requestedId) throws Exception {
        String info = str(b, "OrderInfo", null);
        if (info == null || !hmac(merchant(m), info).equals(str(b, "CheckSum", ""))) {
            JsonObject d = new JsonObject();
            d.addProperty("CanRetry", false);
            JsonObject f = fail(10001, "The order's checksum is wrong");
            f.add("Data", d);
            return f;
        }
        JsonObject order = JsonParser.parseString(info).getAsJsonObject();
        String id = requestedId != null ? requestedId : String.valueOf(state.nextId("payment-order"));
        JsonObject o = orders.get(id);
        if (o == null) {
            o = new JsonObject();
            o.addProperty("OrderID", id);
            o.addProperty("merchant", m);
            o.addProperty("OrderNo", str(order, "OrderNo", id));
            o.addProperty("Amount", num(order, "Amount"));
            o.addProperty("Description", str(order, "Description", ""));
            o.addProperty("Status", 4);
            o.addProperty("Received", 0.0);
            o.addProperty("Fee", 0.0);
            o.addProperty("PayTransferRefNo", "PT" + id);
            orders.put(id, o);
        }
        JsonObject d = new JsonObject();
        d.addProperty("CanRetry", true);
        d.addProperty("CashAmount", o.get("Amount").getAsDouble());
        d.addProperty("OrderID", id);
        d.addProperty("PreOrderID", id);
        d.addProperty("PreOrderIDChecksum", hmac(merchant(m), id));
        d.addProperty("PaymentCode", "PC" + id);
        d.addProperty("PreOrderDesc", o.get("Description").getAsString());
        d.addProperty("PayTransferRefNo", o.get("PayTransferRefNo").getAsString());
        d.addProperty("PaymentURL", "https://api.wellaren.vn/pay/" + id);
        int method = b.has("PaymentMethod") && b.get("PaymentMethod").isJsonPrimitive() ? b.get("PaymentMethod").getAsInt() : 0;
        // A card of a bank that keeps tokens may be saved for the user who pays (TokenType 1 domestic, 2 credit card).
        JsonObject chosen = bank(str(b, "BankCode", ""));
        boolean user = b.has("TokenizationInfo") && b.get("TokenizationInfo").isJsonObject() && !str(b.getAsJsonObject("TokenizationInfo"), "UserID", "").isEmpty();
        if (method <= 1 && user && chosen != null && chosen.get("IsSupportToken").getAsBoolean()) d.addProperty("TokenType", method == 1 ? "2" : "1");
        if (method == 6 || method == 9) d.add("QRInfo", qrInfo(o, method, b.has("PaymentSystemsInfo") && b.get("PaymentSystemsInfo").isJsonObject() ? b.getAsJsonObject("PaymentSystemsInfo") : null));
        if (method == 9) {
            // The shop's account the customer transfers the order's amount to (PreOrderInfoEx.PayTransferInfo).
            JsonObject acc = seed.getAsJsonObject("transfer_account").deepCopy();
            acc.addProperty("MinAmount", o.get("Amount").getAsLong());
            acc.addProperty("MaxAmount", o.get("Amount").getAsLong());
            JsonObject ex = new JsonObject();
            ex.add("PayTransferInfo", acc);
            d.add("InfoEx", ex);
            // The banking apps that make such a transfer: those of the banks that hold accounts (domestic cards, 0).
            JsonArray apps = new JsonArray();
            for (JsonObject bank : banks(0)) {
                JsonObject a = new JsonObject();
                a.addProperty("AppCode", bank.get("BankCode").getAsString());
                a.addProperty("ApplicationName", bank.get("BankName").getAsString());
                a.addProperty("Logo", bank.get("LogoUrl").getAsString());
                a.addProperty("IsSupportDeeplink", false);
                apps.add(a);
            }
            d.add("AppSupports", apps);
        }
        return ok(d);
    }

    /**
     * The codes a banking app scans for the order (SupportedQR): by QR (type 6) one for the QR system
     * the body names (else each seeded one), by transfer (type 9) the shop's account with the amount
     * and the transfer's reference.
     */
    private JsonArray qrInfo(JsonObject o, int method, JsonObject system) {
        JsonArray out = new JsonArray();
        String id = o.get("OrderID").getAsString();
        long amount = o.get("Amount").getAsLong();
        List<JsonObject> providers = new ArrayList<>();
        if (method == 9) {
            JsonObject acc = seed.getAsJsonObject("transfer_account");
            JsonObject p = new JsonObject();
            p.addProperty("SystemCode", acc.get("BankCode").getAsString());
            p.addProperty("PaymentSourceTypeName", acc.get("BankName").getAsString());
            p.addProperty("value", acc.get("BankCode").getAsString() + "|" + acc.get("AccountNo").getAsString() + "|" + amount + "|" + o.get("PayTransferRefNo").getAsString());
            providers.add(p);
        } else {
            for (JsonElement e : seed.getAsJsonArray("qr_systems")) {
                JsonObject q = e.getAsJsonObject();
                if (system == null || str(system, "SystemCode", "").equals(q.get("SystemCode").getAsString())) providers.add(q);
            }
        }
        for (JsonObject p : providers) {
            JsonObject qr = new JsonObject();
            qr.addProperty("OrderNo", id);
            qr.addProperty("ProviderCode", p.get("SystemCode").getAsString());
            qr.addProperty("ProviderName", p.get("PaymentSourceTypeName").getAsString());
            qr.addProperty("QRType", "1");
            qr.addProperty("QRValue", p.has("value") ? p.get("value").getAsString() : p.get("SystemCode").getAsString() + "|" + id + "|" + amount);
            if (p.has("EcoSystemId")) qr.addProperty("EcoSystemId", p.get("EcoSystemId").getAsInt());
            out.add(qr);
        }
        return out;
    }

    /** The seeded bank that takes a card number (its BIN prefixes), or null. */
    private JsonObject bankOfCard(String card) {
        for (JsonElement e : seed.getAsJsonArray("banks")) {
            for (JsonElement bin : e.getAsJsonObject().getAsJsonArray("bins")) {
                if (card.startsWith(bin.getAsString())) return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject bank(String code) {
        for (JsonElement e : seed.getAsJsonArray("banks")) {
            if (e.getAsJsonObject().get("BankCode").getAsString().equals(code)) return e.getAsJsonObject();
        }
        return null;
    }

    private List<JsonObject> banks(int method) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("banks")) {
            JsonObject b = e.getAsJsonObject();
            if (method < 0 || takes(b, method)) out.add(b);
        }
        return out;
    }

    private static boolean takes(JsonObject bank, int method) {
        for (JsonElement e : bank.getAsJsonArray("methods")) if (e.getAsInt() == method) return true;
        return false;
    }

    /** The bank as the SDK reads it (Bank), without the stand-in's own keys. */
    private static JsonObject publicBank(JsonObject bank) {
        JsonObject o = bank.deepCopy();
        for (String k : new String[]{"bins", "methods", "fee_fixed", "fee_percent", "installment_percent", "secure_bin", "app_link", "app_download"}) o.remove(k);
        return o;
    }

    static boolean luhn(String number) {
        if (!number.matches("\\d{12,19}")) return false;
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    private static double feeOf(JsonObject bank, double cash, int period) {
        double pct = bank.get("fee_percent").getAsDouble() + (period > 0 ? period * bank.get("installment_percent").getAsDouble() : 0);
        return Math.round(bank.get("fee_fixed").getAsDouble() + cash * pct / 100);
    }

    /** Installments (5) asked without a period get a fee for each of the bank's periods (PeriodDetails, in order), else the asked one. */
    private static List<Integer> periodsOf(JsonObject bank, int method, int period) {
        List<Integer> out = new ArrayList<>();
        if (method == 5 && period == 0 && bank.has("PeriodDetails")) for (JsonElement e : bank.getAsJsonArray("PeriodDetails")) out.add(e.getAsJsonObject().get("Period").getAsInt());
        else out.add(period);
        return out;
    }

    private Object fee(JsonObject b, String m) throws Exception {
        int method = b.has("PaymentMethod") ? b.get("PaymentMethod").getAsInt() : 0;
        double cash = num(b, "CashAmount");
        if (cash == 0 && b.has("OrderInfo") && b.get("OrderInfo").isJsonObject()) cash = num(b.getAsJsonObject("OrderInfo"), "CashAmount");
        int period = b.has("InstallmentPeriod") ? b.get("InstallmentPeriod").getAsInt() : 0;
        String card = str(b, "CardNumber", "").replace(" ", "");
        // The installment screen sends the whole number encrypted (EncryptionService), as enroll reads it.
        if (!card.matches("[\\d*]*")) card = cardNumber(b, m);
        List<JsonObject> chosen = new ArrayList<>();
        if (!card.isEmpty()) {
            // The SDK sends the card's first 8 characters (its BIN, or a saved card's masked number): only a whole number has a check digit.
            if (card.length() > 8 && !luhn(card)) return fail(10216, "Invalid card number");
            JsonObject bank = bankOfCard(card);
            if (bank == null) return fail(10104, "The card's bank is not known");
            if (!takes(bank, method)) return fail(10105, "The card is not supported");
            chosen.add(bank);
        } else if (b.has("BankCode")) {
            JsonObject bank = bank(str(b, "BankCode", ""));
            if (bank == null || !takes(bank, method)) return fail(10105, "The bank is not supported");
            chosen.add(bank);
        } else {
            chosen.addAll(banks(method));
        }
        JsonArray out = new JsonArray();
        for (JsonObject bank : chosen) for (int p : periodsOf(bank, method, period)) {
            double fee = feeOf(bank, cash, p);
            JsonObject f = new JsonObject();
            f.addProperty("BankCode", bank.get("BankCode").getAsString());
            f.addProperty("BankName", bank.get("BankName").getAsString());
            f.addProperty("BankFee", fee);
            f.addProperty("FeeTotal", fee);
            f.addProperty("FeeTotalFormular", bank.get("fee_fixed").getAsLong() + " + " + bank.get("fee_percent").getAsString() + "%");
            f.addProperty("PartnerFeeFormular", "0");
            f.addProperty("IsRegister", false);
            if (p > 0) {
                // The period's share of the order with its fee, and the fee (InstallmentFeeInfo), which the installment screen lists.
                JsonObject i = new JsonObject();
                i.addProperty("InstallmentPeriod", p);
                i.addProperty("BankInstallmentPeriodAmount", Math.round((cash + fee) / p));
                i.addProperty("BankInstallmentFee", fee);
                f.add("InstallmentFeeInfo", i);
            }
            out.add(f);
        }
        return ok(out);
    }

    private Object enroll(JsonObject b, String m) throws Exception {
        JsonObject o = order(b.has("OrderInfo") && b.get("OrderInfo").isJsonObject() ? b.getAsJsonObject("OrderInfo") : b);
        if (o == null || !o.get("merchant").getAsString().equals(m)) return fail(10200, "Unknown order");
        if (o.get("Status").getAsInt() == 1) return fail(10201, "The order is already paid");
        int method = b.has("PaymentMethod") ? b.get("PaymentMethod").getAsInt() : 0;
        double cash = o.get("Amount").getAsDouble();
        JsonObject token = b.has("TokenizationInfo") && b.get("TokenizationInfo").isJsonObject() ? b.getAsJsonObject("TokenizationInfo") : new JsonObject();
        JsonObject card = b.has("CardInfo") && b.get("CardInfo").isJsonObject() ? b.getAsJsonObject("CardInfo") : null;
        JsonObject bank = null;
        JsonObject saved = null;
        String tokenId = str(token, "PaymentTokenID", "");
        if (!tokenId.isEmpty()) {
            for (JsonObject t : tokens) if (t.get("PaymentTokenID").getAsString().equals(tokenId) && t.get("merchant").getAsString().equals(m)) saved = t;
            if (saved == null) return fail(10300, "Unknown payment token");
            bank = bank(saved.get("BankCode").getAsString());
        } else if (card != null) {
            String number = cardNumber(card, m);
            if (!luhn(number)) return fail(10216, "Invalid card number");
            bank = bankOfCard(number);
            if (bank == null) return fail(10104, "The card's bank is not known");
            if (!takes(bank, method)) return fail(10105, "The card is not supported");
            // A card the bank secures is paid once its bank page approved it (AuthenticationInfo names 3-D Secure, 9028, on the way back).
            if (number.startsWith(str(bank, "secure_bin", "-"))) {
                String outcome = str(o, "Secure", "");
                JsonObject auth = b.has("AuthenticationInfo") && b.get("AuthenticationInfo").isJsonObject() ? b.getAsJsonObject("AuthenticationInfo") : new JsonObject();
                if (outcome.isEmpty() || num(auth, "AppAuthType") != 9028) return secure(o, m);
                if (!"00".equals(outcome)) return fail(10219, "The bank did not confirm the card");
            }
            String exp = str(card, "ExpirationDate", "");
            if (!exp.isEmpty() && !exp.matches("\\d{2}/\\d{2}")) return fail(10217, "Invalid card date");
            if (!exp.isEmpty() && YearMonth.of(2000 + Integer.parseInt(exp.substring(3)), Integer.parseInt(exp.substring(0, 2))).isBefore(YearMonth.now())) {
                return fail(10218, "The card has expired");
            }
            if (card.has("IsSaveCard") && card.get("IsSaveCard").getAsBoolean()) {
                saved = new JsonObject();
                saved.addProperty("merchant", m);
                saved.addProperty("user", str(token, "UserID", ""));
                saved.addProperty("PaymentTokenID", "TK" + state.nextId("payment-token"));
                saved.addProperty("BankCode", bank.get("BankCode").getAsString());
                saved.addProperty("BankHolder", str(card, "CardHolderName", ""));
                saved.addProperty("BankNumber", number.substring(0, 6) + "******" + number.substring(number.length() - 4));
                saved.addProperty("RequireCVV", false);
                saved.addProperty("Status", 1);
                saved.addProperty("Type", method == 1 ? 2 : 1); // TokenType: 1 domestic, 2 credit card
                saved.addProperty("LogoUrl", bank.get("LogoUrl").getAsString());
                tokens.add(saved);
            }
        } else if (b.has("BankCode")) {
            bank = bank(str(b, "BankCode", ""));
        }
        // Installments charge the fee of the period the confirm screen showed (FeeInfo.InstallmentFeeInfo).
        JsonObject feeInfo = b.has("FeeInfo") && b.get("FeeInfo").isJsonObject() ? b.getAsJsonObject("FeeInfo") : new JsonObject();
        int period = feeInfo.has("InstallmentFeeInfo") && feeInfo.get("InstallmentFeeInfo").isJsonObject() ? (int) num(feeInfo.getAsJsonObject("InstallmentFeeInfo"), "InstallmentPeriod") : 0;
        double fee = bank == null ? 0 : feeOf(bank, cash, period);
        // A voucher reserved for the order (sdk/vouchers/reserve) comes off what is charged.
        double discount = o.has("Discount") ? o.get("Discount").getAsDouble() : 0;
        o.addProperty("Fee", fee);
        o.addProperty("Method", method);
        // Card and token payments settle at once; QR, transfer and the rest wait for the bank.
        boolean now = saved != null || card != null;
        if (now) {
            o.addProperty("Status", 1);
            o.addProperty("Received", cash + fee - discount);
        }
        JsonObject d = new JsonObject();
        d.addProperty("GroupType", now ? 0 : 4);
        d.addProperty("CanRetry", !now);
        d.addProperty("CashAmount", cash);
        d.addProperty("PaymentFee", fee);
        d.addProperty("TotalAmount", cash + fee - discount);
        d.addProperty("OrderId", o.get("OrderID").getAsString());
        d.addProperty("Description", o.get("Description").getAsString());
        d.addProperty("BankDepositCode", o.get("PayTransferRefNo").getAsString());
        if (saved != null) {
            JsonObject ti = new JsonObject();
            ti.addProperty("PaymentTokenID", saved.get("PaymentTokenID").getAsString());
            ti.addProperty("UserID", saved.get("user").getAsString());
            // The user's auth token, which lists and revokes the user's saved cards (the SDK keeps it on the device).
            if (!saved.get("user").getAsString().isEmpty()) ti.addProperty("AuthToken", authTokens.computeIfAbsent(m + "/" + saved.get("user").getAsString(), k -> "AT" + state.nextId("payment-auth-token")));
            d.add("TokenizationInfo", ti);
        }
        return ok(d);
    }

    /** The order a body names by OrderID, PreOrderID, OrderNo or PayTransferRefNo. */
    private JsonObject order(JsonObject b) {
        for (String k : new String[]{"OrderID", "PreOrderID", "OrderId"}) {
            String id = str(b, k, null);
            if (id != null && orders.containsKey(id)) return orders.get(id);
        }
        for (JsonObject o : orders.values()) {
            if (o.get("PayTransferRefNo").getAsString().equals(str(b, "PayTransferRefNo", "")) || o.get("OrderNo").getAsString().equals(str(b, "OrderNo", ""))) return o;
        }
        return null;
    }

    /**
     * Code 9028 with the bank page (SecureInfo.Form) the SDK opens in its web step: its form returns
     * to the order's payment link with the outcome the customer picks.
     */
    private JsonObject secure(JsonObject o, String m) {
        o.addProperty("Secure", "pending");
        String link = "https://api.wellaren.vn/pay/" + o.get("OrderID").getAsString();
        JsonObject si = new JsonObject();
        si.addProperty("Form", "<html><body><p>Your bank confirms the payment of " + o.get("Amount").getAsLong() + " VND to "
                + merchant(m).get("name").getAsString() + ".</p><form method=\"get\" action=\"" + link + "\">"
                + "<button name=\"response_code\" value=\"00\">Confirm</button> <button name=\"response_code\" value=\"24\">Cancel</button></form></body></html>");
        si.addProperty("CookieUrl", link);
        si.addProperty("Cookie", "order=" + o.get("OrderID").getAsString());
        JsonObject d = new JsonObject();
        d.add("SecureInfo", si);
        d.addProperty("CanRetry", true);
        d.addProperty("OrderId", o.get("OrderID").getAsString());
        JsonObject f = fail(9028, "The bank asks to confirm the card");
        f.add("Data", d);
        return f;
    }

    private JsonArray tokensOf(String m, String user) {
        JsonArray out = new JsonArray();
        for (JsonObject t : tokens) {
            if (!t.get("merchant").getAsString().equals(m) || user.isEmpty() || !t.get("user").getAsString().equals(user)) continue;
            JsonObject o = t.deepCopy();
            o.remove("merchant");
            o.remove("user");
            out.add(o);
        }
        return out;
    }

    /** A seeded voucher as the SDK reads it (VoucherInfo, VerifyVoucherInfo): its discount on this order's cash. */
    private static JsonObject voucherInfo(JsonObject v, double cash) {
        JsonObject info = new JsonObject();
        info.addProperty("Code", v.get("Code").getAsString());
        info.addProperty("Amount", Math.min(cash, v.get("Discount").getAsDouble()));
        info.addProperty("FullName", v.get("Name").getAsString());
        info.addProperty("ShortName", v.get("Code").getAsString());
        info.addProperty("IsEnable", true);
        return info;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("Code", 0);
        o.addProperty("Message", "Success");
        o.add("Data", data);
        return o;
    }

    private static JsonObject fail(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Code", code);
        o.addProperty("Message", message);
        return o;
    }

    private static String str(JsonObject o, String k, String dflt) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? dflt : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static double num(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || !e.isJsonPrimitive() ? 0 : e.getAsDouble();
    }
}
