// Stand-in for the app's servers (see stubs/standin/StandInServer.java): smart lockers. On the
// main server the locker key, booking status and web-locker page; on the booking server
// (booking.example:8080) the obranix SDK's hubs, boxes, pricing, offers, bookings and payments.
package standin.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.Api;
import standin.Request;
import standin.Response;
import standin.Router;
import standin.Routes;
import standin.State;
import standin.StompBroker;

/**
 * Main server: POST api/customers/ilogic-key issues the signed-in user a key for the booking
 * server (ILogicKeyResponse), GET api/elocker/booking-status says whether booking is open (enable
 * while a live hub has a free box), GET api/elocker/amlocker-info gives the web-locker page
 * (LockerInfoData.webview_url, carrying a page token) and GET elocker/web is that page: the user's
 * bookings.
 * Booking server, answering ILogicResponse {"success", "data"} (errors: data {"errorCode",
 * "params"}; an unknown ilogic-api-key gets HTTP 401 {"error":"unauthorized"}): hubs (random among
 * the live ones with a free box, nearby by distance, by code), free boxes per size (seeded boxes
 * less the bookings holding one), categories, pricing per hour (hourly fee by size, VAT), the
 * offers still valid and their discount, booking submit (priced here, paid by a transaction of at
 * least that amount), the receiver's bookings and one booking's detail and public key; payments:
 * VNPay (a pay page on this server that returns to vnpay/return), MoMo wallet tokens (issued by
 * POST __standin/locker/momo-token as the wallet app would), QR requests, and the status of a
 * transaction (error ECS_PAYMENT_01 while it waits); a paid transaction is announced on the STOMP
 * topic /topic/payment, and POST __standin/locker/pay/{transId} pays a QR transaction as the
 * customer's wallet would (GET __standin/locker/subscribers/{topic} counts a topic's subscribers).
 * "locker" section of seed.json.
 */
public final class LockerRoutes implements Routes {
    private final Map<String, Integer> keys = new HashMap<>();
    private final Map<String, Integer> pageTokens = new HashMap<>();
    private final List<JsonObject> bookings = new ArrayList<>();
    private final Map<Long, JsonObject> payments = new LinkedHashMap<>();
    /** The offer each locker key last had calculated, which its next booking is priced with. */
    private final Map<String, JsonObject> applied = new HashMap<>();
    /** Wallet tokens the MoMo wallet issued, to the customer's phone; each pays once. */
    private final Map<String, String> walletTokens = new HashMap<>();
    private final java.util.Random random = new java.util.Random();

    @Override
    public void register(Router r, State s) {
        JsonObject seed = s.seedObject("locker");

        r.post("api/customers/ilogic-key", req -> {
            State.User u = s.user(req);
            if (u == null) return Api.unauthorized();
            String key = s.randomHex(16);
            keys.put(key, u.id);
            JsonObject data = new JsonObject();
            data.addProperty("serviceId", "ilogic");
            data.addProperty("accessToken", key);
            data.addProperty("expiresInMinutes", 60);
            JsonObject o = Api.ok(data);
            o.addProperty("success", true);
            return o;
        });
        r.get("api/elocker/booking-status", req -> {
            if (s.user(req) == null) return Api.unauthorized();
            boolean open = false;
            for (JsonElement h : seed.getAsJsonArray("hubs")) {
                JsonObject hub = h.getAsJsonObject();
                JsonObject free = available(hub);
                if (hub.get("live").getAsBoolean() && free.entrySet().stream().anyMatch(e -> e.getValue().getAsInt() > 0)) open = true;
            }
            JsonObject data = new JsonObject();
            data.addProperty("enable", open);
            data.addProperty("message", open ? null : "All lockers are full.");
            return Api.ok(data);
        });
        r.get("api/elocker/amlocker-info", req -> {
            State.User u = s.user(req);
            if (u == null) return Api.unauthorized();
            String token = s.randomHex(12);
            pageTokens.put(token, u.id);
            JsonObject data = new JsonObject();
            data.addProperty("expires_in", 3600);
            data.addProperty("webview_url", seed.get("webview_url").getAsString() + "&token=" + token);
            return Api.ok(data);
        });
        // The Lockers tab of the notifications: the user's locker notices at the mall, one read,
        // and (through the mall's read_all in VoucherRoutes) all of them.
        r.get("api/e-locker-notifications/malls/{mall}/customer", req -> {
            State.User u = s.user(req);
            if (u == null) return Api.unauthorized();
            JsonObject mall = s.mall(req.path("mall"));
            if (mall == null) return Api.fail(404, "The mall does not exist.");
            JsonArray list = new JsonArray();
            int unread = 0;
            for (JsonObject n : notices(s, u.id, mall.get("id").getAsInt())) {
                list.add(n);
                if (n.get("is_read").getAsInt() == 0) unread++;
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            data.addProperty("unread_notification_count", unread);
            return Api.ok(data);
        });
        r.put("api/e-locker-notifications/{id}/customer", req -> {
            State.User u = s.user(req);
            if (u == null) return Api.unauthorized();
            Map<String, List<JsonObject>> all = s.part("locker.notices", HashMap::new);
            for (Map.Entry<String, List<JsonObject>> listed : all.entrySet()) { // the notices the user's tabs have listed
                if (!listed.getKey().startsWith(u.id + "@")) continue;
                for (JsonObject n : listed.getValue()) {
                    if (n.get("id").getAsString().equals(req.path("id"))) {
                        n.addProperty("is_read", 1);
                        return Api.ok(null);
                    }
                }
            }
            return Api.fail(404, "The notification does not exist.");
        });
        r.get("elocker/web", req -> {
            Integer id = pageTokens.get(req.query("token"));
            State.User u = id == null ? null : s.users.get(id);
            if (u == null) return Response.text(403, "text/html", "<html><body><h1>Session expired</h1></body></html>");
            StringBuilder html = new StringBuilder("<html><body><h1>Smart locker</h1><p>")
                    .append(u.str("full_name")).append("</p><ul>");
            int n = 0;
            for (JsonObject b : bookings) {
                if (eq(u.str("phone"), b.get("consigneePhone"))) {
                    html.append("<li>").append(b.get("waybillNo").getAsString()).append(" - ")
                            .append(b.get("hubCode").getAsString()).append(" - ").append(b.get("orderStatus").getAsString()).append("</li>");
                    n++;
                }
            }
            if (n == 0) html.append("<li>No bookings yet</li>");
            return Response.text(200, "text/html", html.append("</ul></body></html>").toString());
        });

        // Booking server
        r.get("auth-server/api/v1/hub/random", req -> authorized(req, () -> {
            List<JsonObject> open = new ArrayList<>();
            for (JsonElement h : seed.getAsJsonArray("hubs")) {
                JsonObject hub = h.getAsJsonObject();
                if (hub.get("live").getAsBoolean() && available(hub).entrySet().stream().anyMatch(e -> e.getValue().getAsInt() > 0)) open.add(hub);
            }
            return open.isEmpty() ? fail("ECI_002", "No free box") : ok(hubView(open.get(random.nextInt(open.size()))));
        }));
        r.get("auth-server/api/v1/hub", req -> authorized(req, () -> {
            double lat = num(req.query("lat")), lng = num(req.query("lng"));
            List<JsonObject> hubs = new ArrayList<>();
            for (JsonElement h : seed.getAsJsonArray("hubs")) hubs.add(h.getAsJsonObject());
            hubs.sort((a, b) -> Double.compare(distance(a, lat, lng), distance(b, lat, lng)));
            String q = req.query("province");
            JsonArray out = new JsonArray();
            for (JsonObject h : hubs) {
                if (q == null || q.isEmpty() || h.get("name").getAsString().toLowerCase().contains(q.toLowerCase())
                        || h.get("code").getAsString().equalsIgnoreCase(q)) out.add(hubView(h));
            }
            return ok(out);
        }));
        r.get("auth/hub/{hubCode}", req -> authorized(req, () -> {
            JsonObject hub = hub(seed, req.path("hubCode"));
            return hub == null ? fail("ECI_004", null) : ok(hubView(hub));
        }));
        r.get("auth/api/v1/hub/{hubCode}/boxes/available", req -> authorized(req, () -> {
            JsonObject hub = hub(seed, req.path("hubCode"));
            return hub == null ? fail("ECI_004", null) : ok(available(hub));
        }));
        r.get("auth/api/v1/categories", req -> authorized(req, () -> ok(seed.getAsJsonArray("categories"))));
        r.get("auth/api/v1/pricing", req -> authorized(req, () -> ok(pricing(seed, req.query("boxSize"), null))));
        r.get("auth/api/v1/lel/offers/filter", req -> authorized(req, () -> {
            JsonArray out = new JsonArray();
            for (JsonElement o : seed.getAsJsonArray("offers")) if (offer(seed, o.getAsJsonObject().get("offerCode").getAsString()) != null) out.add(o);
            return ok(out);
        }));
        r.post("auth/api/v1/lel/offers/box-booking/calculate-discount", req -> authorized(req, () -> {
            JsonObject offer = offer(seed, req.query("offerCode"));
            if (offer == null) return fail("ECI_10", "The promotion code is not valid.");
            JsonArray prices = req.body.length > 0 ? JsonParser.parseString(req.text()).getAsJsonArray() : new JsonArray();
            JsonArray out = new JsonArray();
            for (JsonElement p : prices) out.add(discounted(p.getAsJsonObject(), offer));
            applied.put(req.header("ilogic-api-key"), offer);
            return ok(out);
        }));
        r.post("auth/api/v1/box-booking/submit", req -> authorized(req, () -> submit(s, seed, req)));
        r.get("auth/api/v1/box-booking/{receiverInfo}/filter", req -> authorized(req, () -> {
            String who = req.path("receiverInfo");
            List<String> statuses = req.query.getOrDefault("orderStatus", new ArrayList<>());
            JsonArray out = new JsonArray();
            for (int i = bookings.size() - 1; i >= 0; i--) {
                JsonObject b = bookings.get(i);
                boolean mine = eq(who, b.get("consigneePhone")) || eq(who, b.get("waybillNo"));
                if (mine && (statuses.isEmpty() || statuses.contains(b.get("orderStatus").getAsString()))) out.add(orderDetail(b));
            }
            return ok(out);
        }));
        r.get("auth/api/v1/box-booking/{userInfo}/filter/{partnerWaybill}", req -> authorized(req, () -> {
            // Only the receiver's own booking: the userInfo is the phone it was booked for.
            JsonObject b = booking(req.path("partnerWaybill"));
            return b == null || !eq(req.path("userInfo"), b.get("consigneePhone")) ? fail("ECI_11", null) : ok(result(seed, b));
        }));
        r.get("auth/orders/publicKey-detail/{orderCode}", req -> authorized(req, () -> {
            JsonObject b = booking(req.path("orderCode"));
            if (b == null) return fail("ECI_11", null);
            JsonObject key = new JsonObject();
            key.add("orderCode", b.get("orderCode"));
            key.add("publicKey", b.get("secretKey"));
            return ok(key);
        }));

        // Payments
        r.post("payment/vnpay/request-payment", req -> authorized(req, () -> ok(payment(s, "VNPAY", req.query("amount"), req.query("orderInfo")))));
        r.post("payment/vnpay/renew-payment/{transId}", req -> authorized(req, () -> ok(payment(s, "VNPAY", req.query("amount"), req.query("orderInfo")))));
        r.post("payment/vnpay/qr/request-payment", req -> authorized(req, () -> ok(payment(s, "VNPAYQR", req.query("amount"), req.query("orderInfo")))));
        r.post("payment/momo/m2/request-payment", req -> authorized(req, () -> {
            JsonObject body = req.jsonObject();
            return ok(payment(s, "MOMOQR", str(body, "amount"), str(body, "orderInfo")));
        }));
        r.post("payment/momo/app/verify", req -> authorized(req, () -> momoVerify(s, req.jsonObject(), null)));
        r.post("payment/momo/renew-payment/app/{id}", req -> authorized(req, () -> momoVerify(s, req.jsonObject(), req.path("id"))));
        r.get("payment/payment/status/{transId}", req -> authorized(req, () -> {
            JsonObject p = payments.get((long) num(req.path("transId")));
            if (p == null) return fail("ECI_004", null);
            return "PAID".equals(p.get("status").getAsString()) ? ok(p) : fail("ECS_PAYMENT_01", "Waiting for payment");
        }));
        r.get("vnpay/pay", req -> {
            JsonObject p = payments.get((long) num(req.query("txn")));
            if (p == null) return Response.text(404, "text/html", "<html><body>Unknown transaction</body></html>");
            paid(p);
            String back = "https://booking.example:8080/vnpay/return?vnp_ResponseCode=00&vnp_TransactionNo=" + p.get("transId").getAsLong();
            return Response.text(200, "text/html", "<html><head><meta http-equiv=\"refresh\" content=\"0;url=" + back
                    + "\"></head><body>Paid " + p.get("amount").getAsLong() + "</body></html>");
        });
        // A wallet app paying a QR code (the customer's phone is not here; a test plays its part).
        r.post("__standin/locker/pay/{transId}", req -> {
            JsonObject p = payments.get((long) num(req.path("transId")));
            if (p == null) return fail("ECI_004", null);
            paid(p);
            return ok(p);
        });
        // The MoMo wallet's token for a customer's phone, as the wallet hands it to the app (a test plays the wallet).
        r.post("__standin/locker/momo-token", req -> {
            String token = "momo-" + s.randomHex(8);
            walletTokens.put(token, req.param("phone"));
            JsonObject o = new JsonObject();
            o.addProperty("token", token);
            return ok(o);
        });
        // How many subscribers a STOMP topic has (a test's wallet pays once the app's screen listens).
        r.get("__standin/locker/subscribers/{topic}", req -> Response.text(200, "text/plain",
                String.valueOf(StompBroker.subscribers("/topic/" + req.path("topic")))));
        r.get("vnpay/return", req -> Response.text(200, "text/html", "<html><body>Payment result " + req.query("vnp_ResponseCode") + "</body></html>"));
    }

    private interface Body {
        Object get() throws Exception;
    }

    /** The booking server's answer, or HTTP 401 when the ilogic-api-key is not one that was issued. */
    private Object authorized(Request req, Body body) throws Exception {
        String key = req.header("ilogic-api-key");
        if (key == null || !keys.containsKey(key)) {
            JsonObject e = new JsonObject();
            e.addProperty("error", "unauthorized");
            e.addProperty("error_description", "Unknown api key");
            return Response.json(401, e);
        }
        return body.get();
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.add("data", data);
        return o;
    }

    private static JsonObject fail(String code, String params) {
        JsonObject data = new JsonObject();
        data.addProperty("errorCode", code);
        if (params != null) data.addProperty("params", params);
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.add("data", data);
        return o;
    }

    private static boolean eq(String a, JsonElement b) {
        return a != null && b != null && !b.isJsonNull() && a.equals(b.getAsString());
    }

    private static double num(String v) {
        try {
            return v == null ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    private static double distance(JsonObject hub, double lat, double lng) {
        double dLat = hub.get("lat").getAsDouble() - lat, dLng = hub.get("lng").getAsDouble() - lng;
        return dLat * dLat + dLng * dLng;
    }

    private static JsonObject hub(JsonObject seed, String code) {
        for (JsonElement h : seed.getAsJsonArray("hubs")) {
            if (h.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(String.valueOf(code))) return h.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject hubView(JsonObject hub) {
        JsonObject v = hub.deepCopy();
        v.remove("boxes");
        return v;
    }

    /** Seeded boxes of each size less the bookings that hold one (submitted, or waiting at the hub for collection). */
    private JsonObject available(JsonObject hub) {
        JsonObject free = hub.getAsJsonObject("boxes").deepCopy();
        for (JsonObject b : bookings) {
            String size = b.get("parcelSize").getAsString();
            String status = b.get("orderStatus").getAsString();
            boolean held = "BOX_BOOKING_SUBMITTED".equals(status) || "BOX_BOOKING_AT_HUB_FOR_COLLECTION".equals(status);
            if (eq(hub.get("code").getAsString(), b.get("hubCode")) && free.has(size) && held) {
                free.addProperty(size, Math.max(0, free.get(size).getAsInt() - 1));
            }
        }
        return free;
    }

    private static JsonArray pricing(JsonObject seed, String size, JsonObject offer) {
        JsonArray out = new JsonArray();
        if (size == null || !seed.getAsJsonObject("hourly_fee").has(size)) return out;
        for (JsonElement h : seed.getAsJsonArray("hours")) out.add(price(seed, size, h.getAsInt(), offer));
        return out;
    }

    /** The price of a box of the size for the hours: the hourly fee, VAT, and the offer's discount if one is given. */
    private static JsonObject price(JsonObject seed, String size, int hours, JsonObject offer) {
        long fee = seed.getAsJsonObject("hourly_fee").get(size).getAsLong() * hours;
        long vat = fee * seed.get("vat_percent").getAsInt() / 100;
        JsonObject p = new JsonObject();
        p.addProperty("hours", hours);
        p.addProperty("boxSize", size);
        p.addProperty("orderFee", fee);
        p.addProperty("fee", fee);
        p.addProperty("vat", vat);
        p.addProperty("preTotalFee", fee + vat);
        p.addProperty("totalFee", fee + vat);
        p.addProperty("discount", 0);
        p.addProperty("coupon", 0);
        p.addProperty("makePayment", true);
        return offer == null ? p : discounted(p, offer);
    }

    /** The seeded offer of the code while it is valid. */
    private static JsonObject offer(JsonObject seed, String code) {
        for (JsonElement o : seed.getAsJsonArray("offers")) {
            if (o.getAsJsonObject().get("offerCode").getAsString().equalsIgnoreCase(String.valueOf(code))
                    && o.getAsJsonObject().get("validTo").getAsLong() > System.currentTimeMillis()) return o.getAsJsonObject();
        }
        return null;
    }

    /** The price with the offer taken off its pre-discount total (a percentage is capped by maxOfferValue). */
    private static JsonObject discounted(JsonObject price, JsonObject offer) {
        JsonObject p = price.deepCopy();
        long before = p.get("preTotalFee").getAsLong();
        long value = offer.get("offerValue").getAsLong();
        long discount = "PERCENTAGE".equals(offer.get("offerType").getAsString()) ? before * value / 100 : value;
        long cap = offer.get("maxOfferValue").getAsLong();
        if (cap > 0) discount = Math.min(discount, cap);
        discount = Math.min(discount, before);
        p.addProperty("discount", discount);
        p.addProperty("coupon", discount);
        p.addProperty("offerCode", offer.get("offerCode").getAsString());
        p.addProperty("totalFee", before - discount);
        return p;
    }

    private JsonObject booking(String code) {
        for (JsonObject b : bookings) {
            if (eq(code, b.get("waybillNo")) || eq(code, b.get("orderCode"))) return b;
        }
        return null;
    }

    /**
     * A booking from the request's query values: a free box of the size for the hours, priced here (with the offer the
     * key last had calculated), and paid by the named transaction unless it costs nothing.
     */
    private Object submit(State s, JsonObject seed, Request req) {
        JsonObject hub = hub(seed, req.query("hubCode"));
        String size = boxKey(req.query("parcelSize"));
        if (hub == null) return fail("ECI_004", "Unknown hub");
        if (size == null || !available(hub).has(size) || available(hub).get(size).getAsInt() <= 0) return fail("ECI_002", "No free box of this size");
        int hours = (int) num(req.query("hours"));
        if (hours < 1) return fail("ECI_10", "No rental time");
        String key = req.header("ilogic-api-key");
        long totalFee = price(seed, size, hours, applied.get(key)).get("totalFee").getAsLong();
        long transId = (long) num(req.query("transactionId"));
        JsonObject payment = transId > 0 ? payments.get(transId) : null;
        if (totalFee > 0 && (payment == null || !"PAID".equals(payment.get("status").getAsString())
                || payment.get("amount").getAsLong() < totalFee)) return fail("ECS_115", "The booking is not paid");
        applied.remove(key);
        int n = s.nextId("locker-booking");
        JsonObject b = new JsonObject();
        b.addProperty("id", n);
        b.addProperty("orderCode", "OD" + (100000 + n));
        b.addProperty("waybillNo", "WB" + (100000 + n));
        b.addProperty("hubCode", hub.get("code").getAsString());
        b.addProperty("parcelSize", size);
        b.addProperty("category", req.query("parcelCategory") == null ? "MIXED" : req.query("parcelCategory"));
        b.addProperty("estimatedHours", hours);
        b.addProperty("totalFee", totalFee);
        b.addProperty("paymentType", req.query("paymentType"));
        b.addProperty("transactionId", transId);
        b.addProperty("orderStatus", "BOX_BOOKING_SUBMITTED");
        b.addProperty("secretKey", s.randomHex(4).toUpperCase());
        b.addProperty("consigneePhone", req.query("consigneePhone"));
        b.addProperty("consigneeName", req.query("consigneeName"));
        b.addProperty("consigneeEmail", req.query("consigneeEmail"));
        b.addProperty("partnerWaybill", req.query("extraParams"));
        b.addProperty("created", System.currentTimeMillis());
        bookings.add(b);
        if (keys.containsKey(key) && hub.has("mall_id")) {
            notices(s, keys.get(key), hub.get("mall_id").getAsInt()).add(notice(s, hub.get("mall_id").getAsInt(), "booking",
                    "Locker booked", "Your " + size + " box at " + hub.get("name").getAsString() + " is booked: order "
                            + b.get("orderCode").getAsString() + ", secret key " + b.get("secretKey").getAsString() + "."));
        }
        return ok(result(seed, b));
    }

    /** The user's locker notices at a mall: the seed's for that mall ("locker" "notifications"), then one per booking at its hubs. */
    public static List<JsonObject> notices(State s, int userId, int mallId) {
        Map<String, List<JsonObject>> all = s.part("locker.notices", HashMap::new);
        return all.computeIfAbsent(userId + "@" + mallId, k -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : s.seedObject("locker").getAsJsonArray("notifications")) {
                JsonObject n = e.getAsJsonObject();
                if (n.get("mall_id").getAsInt() == mallId) {
                    list.add(notice(s, mallId, n.get("type").getAsString(), n.get("title").getAsString(), n.get("content").getAsString()));
                }
            }
            return list;
        });
    }

    private static JsonObject notice(State s, int mallId, String type, String title, String content) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s.nextId("locker-notice"));
        o.addProperty("mall_id", mallId);
        o.addProperty("type", type);
        o.addProperty("title", title);
        o.addProperty("content", content);
        o.addProperty("created_at", String.valueOf(System.currentTimeMillis() / 1000)); // epoch seconds, as the tab reads them
        o.addProperty("is_read", 0);
        return o;
    }

    /** The box size as the boxes are keyed: the SDK sends its size enum's name (SMALL_SIZED) or value (B_SMALL). */
    private static String boxKey(String size) {
        return size != null && size.endsWith("_SIZED") ? "B_" + size.substring(0, size.length() - 6) : size;
    }

    private static JsonObject result(JsonObject seed, JsonObject b) {
        JsonObject order = new JsonObject();
        for (String k : new String[] {"orderCode", "waybillNo", "parcelSize", "category", "estimatedHours", "orderStatus", "secretKey", "partnerWaybill"}) order.add(k, b.get(k));
        order.add("boxSize", b.get("parcelSize"));
        order.addProperty("prefixTouchless01", "ILG");
        JsonObject hub = hubView(hub(seed, b.get("hubCode").getAsString()));
        JsonObject drop = new JsonObject();
        drop.add("phoneNumber", b.get("consigneePhone"));
        drop.add("email", b.get("consigneeEmail"));
        JsonObject token = new JsonObject();
        token.add("token", b.get("secretKey"));
        JsonObject o = new JsonObject();
        o.add("orderBooking", order);
        o.add("hub", hub);
        o.add("dropoffInfo", drop);
        o.add("boxToken", token);
        o.addProperty("trackingCode", "TRK" + b.get("id").getAsInt());
        o.addProperty("serviceId", "ilogic");
        return o;
    }

    private static JsonObject orderDetail(JsonObject b) {
        JsonObject d = new JsonObject();
        d.add("id", b.get("id"));
        d.add("orderCode", b.get("orderCode"));
        d.add("partnerWaybill", b.get("waybillNo"));
        d.add("orderStatus", b.get("orderStatus"));
        d.add("dropOffHubCode", b.get("hubCode"));
        d.add("totalFee", b.get("totalFee"));
        d.add("paymentType", b.get("paymentType"));
        d.add("created", b.get("created"));
        d.add("updated", b.get("created"));
        d.addProperty("orderType", "BOX_BOOKING");
        d.add("goodsCategory", b.get("category"));
        JsonObject drop = new JsonObject();
        drop.add("phoneNumber", b.get("consigneePhone"));
        d.add("dropOffInfo", drop);
        return d;
    }

    private JsonObject payment(State s, String type, String amount, String info) {
        long transId = 900000 + s.nextId("locker-payment");
        JsonObject p = new JsonObject();
        p.addProperty("transId", transId);
        p.addProperty("amount", (long) num(amount));
        p.addProperty("orderInfo", info);
        p.addProperty("paymentType", type);
        p.addProperty("status", "WAITING");
        p.addProperty("payUrl", "https://booking.example:8080/vnpay/pay?txn=" + transId);
        p.addProperty("qrData", type + "|" + transId + "|" + (long) num(amount));
        payments.put(transId, p);
        return p;
    }

    /** Marks the payment paid and announces it on the booking server's STOMP topic /topic/payment (a ClientMessage whose data is the payment event). */
    private static void paid(JsonObject p) {
        p.addProperty("status", "PAID");
        JsonObject event = new JsonObject();
        event.add("transId", p.get("transId"));
        JsonObject payment = new JsonObject();
        payment.add("data", event);
        payment.addProperty("success", true);
        JsonObject message = new JsonObject();
        message.addProperty("topic", "payment");
        message.addProperty("from", "payment");
        message.addProperty("type", "MSG_PAYMENT");
        message.addProperty("data", payment.toString());
        message.addProperty("time", System.currentTimeMillis());
        StompBroker.publish("/topic/payment", message.toString());
    }

    /** A token the MoMo wallet issued to the customer's phone (appData, customerNumber) pays the amount at once, once; another is refused. */
    private Object momoVerify(State s, JsonObject body, String renewId) {
        String phone = walletTokens.get(String.valueOf(str(body, "appData")));
        if (phone == null || !phone.equals(str(body, "customerNumber"))) return fail("ECS_115", "The wallet token is not valid");
        walletTokens.remove(str(body, "appData"));
        JsonObject p = renewId != null && payments.containsKey((long) num(renewId))
                ? payments.get((long) num(renewId)) : payment(s, "MOMO", str(body, "amount"), str(body, "description"));
        p.addProperty("customerNumber", str(body, "customerNumber"));
        paid(p);
        return ok(p);
    }
}
