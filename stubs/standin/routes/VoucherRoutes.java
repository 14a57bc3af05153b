// Stand-in for the app's servers (see stubs/standin/StandInServer.java): routes of the e-voucher,
// notification and loyalty-membership screens.
package standin.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import standin.Api;
import standin.Request;
import standin.Response;
import standin.Router;
import standin.Routes;
import standin.State;

/**
 * E-vouchers (main server, ApiObj shape): campaigns of a mall (api/v1/campaigns/get-available,
 * info/{id}), the user's vouchers by status (api/v1/vouchers/condition/{status}, {status}/total,
 * detail), claiming one (api/v1/vouchers/assign), entering and using a code (api/v2/vouchers/check-code,
 * use-code). Each mall has three campaigns derived from its id.
 * Notifications: the mall's notices with per-user read flags (api/notifications/malls/{mall}/customer,
 * {id}/customer, read_all), voucher notices created by claims and uses (api/voucher-notifications),
 * general notices (api/lifestyles/man-noti, detail, read), the online shop's notices of a member
 * (api/ecommerce/notifications/customer, read/{id}, read-all).
 * Loyalty (BaseApiModel shape): membership registration with an OTP (membership/register-otp,
 * otp-confirm, check-register), WAON cards (membership/waon-register, its validate, waon-register-sync:
 * a card of the WAON system matched by identification number and phone, or a new one, stays on the
 * user), the member's points ledger (customers/me, membership/point-information,
 * point-transfers, purchase-transactions), coin vouchers (redeem-campaigns, {id}/request), member
 * notices (notifications, {id}/read), referral estimate, tenants, quitting (membership/quit,
 * customers/remove-waon). A new member gets 1000 welcome points; redeeming a campaign takes its cost
 * from the balance and adds a voucher to the user's list.
 */
public final class VoucherRoutes implements Routes {
    private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd");
    private static final SimpleDateFormat ISO = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    static {
        ISO.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
    private static final int WELCOME_POINTS = 1000;
    private static final int REFERRAL_POINTS = 200;
    /** How long a phone that got its last code waits for more (verify-phone's 937). */
    private static final long CODES_WAIT = 10 * 60_000;
    /** WAON coupons: title and cost in points (0 = free). */
    private static final String[][] WAON_COUPONS = {{"Free drink at the food court", "0"},
            {"50,000 VND off fashion", "300"}, {"100,000 VND off groceries", "600"}};
    /** Provinces of the membership form, each with its wards. */
    private static final String[][] PROVINCES = {{"Ho Chi Minh City", "Ben Nghe", "Da Kao"},
            {"Ha Noi", "Hang Bac", "Hang Dao"}, {"Hai Phong", "May To", "Lach Tray"}};

    static final class Voucher {
        int campaignId, tenantId, mallId;
        String code, assignedAt, usedAt, expiresAt;
    }

    static final class Member {
        boolean registered;
        int status = 1;
        String otp, otpPhone;
        long otpSentAt; // when verify-phone-ekyc sent otp
        int phoneCodes; // codes verify-phone sent
        long codesAgainAt; // when the phone may get codes again, once the last was sent
        long quitAt; // when the member ended the membership (0 while a member)
        JsonObject form;
        final List<JsonObject> ledger = new ArrayList<>();
        final List<JsonObject> notices = new ArrayList<>();
        final Map<Integer, Integer> redeemed = new HashMap<>();
    }

    static final class Data {
        final Map<Integer, List<Voucher>> vouchers = new HashMap<>();
        final Map<Integer, Set<Integer>> readNotices = new HashMap<>();
        final Map<Integer, List<JsonObject>> ecNotices = new HashMap<>();
        final Map<Integer, List<JsonObject>> voucherNotices = new HashMap<>();
        final Map<Integer, Member> members = new HashMap<>();
        final Map<Integer, Set<String>> waon = new HashMap<>();
    }

    @Override
    public void register(Router r, State s) {
        Data d = s.part("vouchers", Data::new);
        // Seeded vouchers (seed "vouchers"), with the dates they were given and lapse.
        for (JsonElement e : s.seed("vouchers")) {
            JsonObject o = e.getAsJsonObject();
            Voucher v = new Voucher();
            v.campaignId = o.get("campaign_id").getAsInt();
            v.mallId = v.campaignId / 100;
            v.tenantId = v.mallId * 10 + 1;
            v.code = o.get("code").getAsString();
            v.assignedAt = o.get("assigned_at").getAsString();
            v.expiresAt = o.get("expires_at").getAsString();
            d.vouchers.computeIfAbsent(o.get("user_id").getAsInt(), k -> new ArrayList<>()).add(v);
        }

        // ---- e-vouchers ----
        r.get("api/v1/campaigns/get-available", req -> {
            State.User u = s.user(req);
            JsonArray list = new JsonArray();
            for (int id : campaignIds(mallOf(req, s))) list.add(available(d, s, u, id));
            return Api.ok(list);
        });
        r.get("api/v1/campaigns/info/{campaign_id}", req -> {
            int id = Integer.parseInt(req.path("campaign_id"));
            if (!isCampaign(s, id)) return Api.fail(404, "The campaign does not exist.");
            JsonObject o = available(d, s, s.user(req), id);
            o.addProperty("campaign_description", "Show the code at the counter to get " + discount(id) + ".");
            o.addProperty("campaign_terms_of_use", "One voucher per bill.");
            o.addProperty("is_percent", 1);
            o.addProperty("campaign_type", 1);
            o.addProperty("amount", String.valueOf(10 * (id % 10)));
            return Api.ok(o);
        });
        r.get("api/v1/vouchers/condition/{status}", req -> {
            State.User u = s.user(req);
            if (u == null) return Api.unauthorized();
            JsonArray list = new JsonArray();
            for (Voucher v : vouchers(d, u)) if (matches(s, v, req.path("status"))) list.add(item(v));
            return Api.ok(list);
        });
        r.get("api/v1/vouchers/{status}/total", req -> {
            State.User u = s.user(req);
            if (u == null) return Api.unauthorized();
            int n = 0;
            for (Voucher v : vouchers(d, u)) if (matches(s, v, req.path("status"))) n++;
            JsonObject o = new JsonObject();
            o.addProperty("total", n);
            return Api.ok(o);
        });
        r.get("api/v1/vouchers/detail", req -> {
            State.User u = s.user(req);
            if (u == null) return Api.unauthorized();
            Voucher v = find(d, u, req.query("voucher_code"));
            if (v == null) return Api.fail(404, "The voucher does not exist.");
            JsonObject o = new JsonObject();
            o.addProperty("voucher_code", v.code);
            o.addProperty("expired_date", v.expiresAt);
            o.addProperty("is_expired", expired(s, v) ? 1 : 0);
            o.add("campaign", campaign(s, v.campaignId));
            o.addProperty("is_display_code", 1);
            o.addProperty("voucher_pin", v.code.substring(v.code.length() - 4));
            o.addProperty("required_to_click", 0);
            o.addProperty("is_used", v.usedAt != null ? 1 : 0);
            o.addProperty("code_type", 2);
            o.addProperty("require_ekyc", requiresEkyc(s, v.campaignId) ? 1 : 0);
            return Api.ok(o);
        });
        r.post("api/v1/vouchers/assign", req -> {
            State.User u = s.user(req);
            if (u == null) return Api.unauthorized();
            int id = Integer.parseInt(req.param("campaign_id"));
            if (!isCampaign(s, id)) return Api.fail(404, "The campaign does not exist.");
            if (countOf(d, s, u, id) >= maxPerUser(id)) return Api.fail(912, "You have received all vouchers of this campaign.");
            if (given(d, id) >= stock(s, id)) return Api.fail(903, "All vouchers of this campaign have been given out.");
            if (requiresEkyc(s, id) && !ekyc(u)) return Api.fail(922, "Verify your identity (eKYC) to get this voucher.");
            Voucher v = assign(d, s, u, id);
            JsonObject o = item(v);
            o.addProperty("id", s.nextId("voucher"));
            o.addProperty("customer_id", u.id);
            o.addProperty("assigned_at", v.assignedAt);
            o.addProperty("is_used", 0);
            o.addProperty("campaign_name", campaignName(id));
            o.addProperty("end_time", v.expiresAt);
            return Api.ok(o);
        });
        r.post("api/v2/vouchers/check-code", req -> {
            State.User u = s.user(req);
            if (u == null) return Api.unauthorized();
            String code = req.param("code");
            Voucher v = find(d, u, code);
            if (v == null) {
                // An event code is the campaign's own code; entering it claims a voucher.
                int id = campaignByCode(s, code);
                if (id < 0) return Api.fail(913, "The code is not valid.");
                if (countOf(d, s, u, id) >= maxPerUser(id)) return Api.fail(916, "The code has already been used.");
                v = assign(d, s, u, id);
            } else if (v.usedAt != null) {
                return Api.fail(916, "The code has already been used.");
            } else if (expired(s, v)) {
                return Api.fail(903, "The voucher has expired.");
            }
            return Api.ok(item(v));
        });
        r.post("api/v2/vouchers/use-code", req -> {
            State.User u = s.user(req);
            if (u == null) return Api.unauthorized();
            Voucher v = find(d, u, req.param("code"));
            if (v == null) return Api.fail(913, "The code is not valid.");
            if (v.usedAt != null) return Api.fail(916, "The code has already been used.");
            if (expired(s, v)) return Api.fail(903, "The voucher has expired.");
            v.usedAt = s.now();
            voucherNotice(d, s, u, v, 2, "Voucher used", "You used " + campaignName(v.campaignId) + ".");
            return Api.ok(null);
        });

        // ---- notifications ----
        r.get("api/notifications/malls/{mall}/customer", req -> {
            State.User u = s.user(req);
            if (u == null) return Api.unauthorized();
            JsonObject m = s.mall(req.path("mall"));
            if (m == null) return Api.fail(404, "The mall does not exist.");
            JsonArray list = new JsonArray();
            int unread = 0;
            for (JsonObject n : mallNotices(m.get("id").getAsInt())) {
                JsonObject o = n.deepCopy();
                boolean read = read(d, u).contains(o.get("id").getAsInt());
                o.addProperty("is_read", read ? 1 : 0);
                if (!read) unread++;
                list.add(o);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            data.add("data", list);
            data.addProperty("unread_notification_count", unread);
            return Api.ok(data);
        });
        r.put("api/notifications/{id}/customer", req -> {
            State.User u = s.user(req);
            if (u == null) return Api.unauthorized();
            int id = Integer.parseInt(req.path("id"));
            boolean known = false;
            for (JsonObject m : s.malls) for (JsonObject n : mallNotices(m.get("id").getAsInt())) known |= n.get("id").getAsInt() == id;
            if (!known) return Api.fail(404, "The notification does not exist.");
            read(d, u).add(id);
            return Api.ok(null);
        });
        r.put("api/notifications/malls/{mall}/read_all", req -> {
            State.User u = s.user(req);
            if (u == null) return Api.unauthorized();
            JsonObject m = s.mall(req.path("mall"));
            if (m == null) return Api.fail(404, "The mall does not exist.");
            for (JsonObject n : mallNotices(m.get("id").getAsInt())) read(d, u).add(n.get("id").getAsInt());
            for (JsonObject n : d.voucherNotices.getOrDefault(u.id, List.of())) n.addProperty("is_read", 1);
            for (JsonObject n : LockerRoutes.notices(s, u.id, m.get("id").getAsInt())) n.addProperty("is_read", 1);
            return Api.ok(null);
        });
        // The online shop's notices of the signed-in member (seed "ec_notifications"), paged; read flags per member.
        // A guest (no token) has none: the app keeps a guest's read marks on the phone.
        r.get("api/ecommerce/notifications/customer", req -> {
            State.User u = s.user(req);
            if (u == null && req.bearer() != null) return Api.unauthorized();
            List<JsonObject> all = u == null ? List.of() : ecNotices(d, s, u);
            int unread = 0;
            for (JsonObject n : all) if (!n.get("is_read").getAsBoolean()) unread++;
            JsonObject data = Api.page(all, intParam(req, "page", 1), intParam(req, "per_page", 10)).getAsJsonObject("data");
            data.addProperty("unread_notification_count", unread);
            return Api.ok(data);
        });
        r.put("api/ecommerce/notifications/customer/read/{notification_id}", req -> {
            State.User u = s.user(req);
            if (u == null) return Api.unauthorized();
            for (JsonObject n : ecNotices(d, s, u)) {
                if (n.get("id").getAsString().equals(req.path("notification_id"))) {
                    n.addProperty("is_read", true);
                    return Api.ok(null);
                }
            }
            return Api.fail(404, "The notification does not exist.");
        });
        r.put("api/ecommerce/notifications/customer/read-all", req -> {
            State.User u = s.user(req);
            if (u == null) return Api.unauthorized();
            for (JsonObject n : ecNotices(d, s, u)) n.addProperty("is_read", true);
            return Api.ok(null);
        });
        r.get("api/voucher-notifications", req -> {
            State.User u = s.user(req);
            if (u == null) return Api.unauthorized();
            JsonArray list = new JsonArray();
            int unread = 0;
            List<JsonObject> all = d.voucherNotices.getOrDefault(u.id, List.of());
            for (int i = all.size() - 1; i >= 0; i--) {
                list.add(all.get(i));
                if (all.get(i).get("is_read").getAsInt() == 0) unread++;
            }
            JsonObject data = new JsonObject();
            data.add("data", list);
            data.addProperty("unread_notification_count", unread);
            return Api.ok(data);
        });
        r.post("api/voucher-notifications", req -> {
            State.User u = s.user(req);
            if (u == null) return Api.unauthorized();
            String id = req.query("notification_id");
            for (JsonObject n : d.voucherNotices.getOrDefault(u.id, List.of())) {
                if (n.get("id").getAsString().equals(id)) n.addProperty("is_read", 1);
            }
            return Api.ok(null);
        });
        r.get("api/lifestyles/man-noti", req -> {
            State.User u = s.user(req);
            int mallId = intParam(req, "mall_id", 1);
            JsonArray list = new JsonArray();
            int unread = 0;
            for (JsonObject n : generalNotices(mallId)) {
                JsonObject o = n.deepCopy();
                boolean read = u != null && read(d, u).contains(o.get("id").getAsInt());
                o.addProperty("is_read", read ? 1 : 0);
                if (!read) unread++;
                list.add(o);
            }
            JsonObject data = new JsonObject();
            data.add("data", list);
            data.addProperty("unread_notification_count", unread);
            return Api.ok(data);
        });
        r.get("api/lifestyles/man-noti/{id}", req -> {
            int id = Integer.parseInt(req.path("id"));
            for (int mallId = 1; mallId <= s.malls.size(); mallId++) {
                for (JsonObject n : generalNotices(s.malls.get(mallId - 1).get("id").getAsInt())) {
                    if (n.get("id").getAsInt() == id) {
                        JsonObject t = n.getAsJsonArray("translations").get(0).getAsJsonObject();
                        JsonObject o = Api.ok(null);
                        o.addProperty("data", "<html><body><h3>" + t.get("title").getAsString() + "</h3><p>"
                                + t.get("content").getAsString() + "</p></body></html>");
                        return o;
                    }
                }
            }
            return Api.fail(404, "The notification does not exist.");
        });
        r.post("api/lifestyles/man-noti/read/{id}", req -> {
            State.User u = s.user(req);
            if (u == null) return Api.unauthorized();
            read(d, u).add(Integer.parseInt(req.path("id")));
            return Api.ok(null);
        });

        // ---- loyalty membership ----
        r.post("api/loyalty/app/membership/check-register", req -> {
            State.User u = s.user(req);
            if (u == null) return Api.unauthorized();
            Member m = member(d, u);
            JsonObject o = new JsonObject();
            // In a mall that joins WAON, a user with no identification number is asked for one
            // (mall_join_waon); one with a number gets the WAON card that matches it, if any.
            JsonObject mall = s.mall(String.valueOf(u.str("mall_id")));
            boolean joinsWaon = mall != null && mall.has("is_join_waon") && mall.get("is_join_waon").getAsInt() == 1;
            boolean hasId = u.str("identification_number") != null && !u.str("identification_number").isEmpty();
            o.addProperty("mall_join_waon", joinsWaon && !hasId ? 1 : 0);
            if (m.registered && m.status != 3) o.addProperty("loyalty_at", s.now()); // an ended membership (3) may register again
            if (joinsWaon && hasId) o.add("customer_waon", waonCard(s, u));
            return Api.success(o);
        });
        // WAON membership: the WAON system's cards (seed "waon_cards") match a user by
        // identification number and phone; registering or syncing keeps the card on the user
        // (profile "customer_waon", which customers/me carries).
        r.post("api/loyalty/app/membership/waon-register/validate", req -> {
            State.User u = s.user(req);
            if (u == null) return Api.error(401, "Unauthenticated.", null);
            if (u.profile.has("customer_waon") && !"2".equals(req.param("form_type"))) return Api.error(409, "A WAON registration already exists for this account.", null);
            Map<String, String> errors = waonErrors(s, u, req);
            return errors.isEmpty() ? Api.success(null) : Api.error(422, "The given data was invalid.", errors);
        });
        r.post("api/loyalty/app/membership/waon-register", req -> {
            State.User u = s.user(req);
            if (u == null) return Api.error(401, "Unauthenticated.", null);
            if (u.profile.has("customer_waon") && !"2".equals(req.param("form_type"))) return Api.error(409, "A WAON registration already exists for this account.", null);
            Map<String, String> errors = waonErrors(s, u, req);
            if (!errors.isEmpty()) return Api.error(422, "The given data was invalid.", errors);
            for (String k : new String[]{"full_name", "email", "phone", "gender", "birthday", "identification_number",
                    "identification_number_type", "province_id", "ward_id", "address", "country_id", "register_mall_id",
                    "referrer_code", "introduction_store", "occupation_title"}) {
                String v = req.param(k);
                if (v != null && !v.isEmpty() && !v.equals("null")) u.profile.addProperty(k, v);
            }
            if (u.profile.has("customer_waon")) { // a member's update form (form_type 2) and its documents stay on the card
                JsonObject form = new JsonObject();
                for (String k : new String[]{"identification_number", "document_front", "document_back"}) form.addProperty(k, req.param(k));
                form.addProperty("files", req.files.size());
                u.profile.getAsJsonObject("customer_waon").add("form", form);
            }
            JsonObject card = waonCard(s, u);
            if (card == null) { // no card of the WAON system matches: the registration issues a new one
                card = new JsonObject();
                card.addProperty("waon_common_code", String.format("69%014d", s.nextId("waon-card")));
            }
            return Api.success(keepWaonCard(s, d, u, card));
        });
        r.post("api/loyalty/app/membership/waon-register-sync", req -> {
            State.User u = s.user(req);
            if (u == null) return Api.error(401, "Unauthenticated.", null);
            JsonObject card = waonCard(s, u);
            if (card == null) return Api.error(404, "No WAON card matches your identification number or phone.", null);
            return Api.success(keepWaonCard(s, d, u, card));
        });
        // The info step's form: a person whose identification number or phone a WAON card of the
        // seed holds joins at once (the customer carries the match); anyone else goes on to the
        // phone's code (no data).
        r.post("api/loyalty/app/membership/register", req -> {
            State.User u = s.user(req);
            if (u == null) return Api.unauthorized();
            JsonObject body = req.jsonObject();
            Member m = member(d, u);
            long wait = daysToReregister(s, m);
            if (m.quitAt != 0 && wait > 0) return Api.error(403, "Your membership has ended. You can join again in " + wait + " days.", null);
            body.addProperty("phone", str(body, "sphone")); // the form's phone (MembershipRegisterRequest's "sphone")
            Map<String, String> errors = formErrors(body);
            if (!errors.isEmpty()) return Api.error(422, "The given data was invalid.", errors);
            m.form = body;
            JsonObject match = new JsonObject();
            if (!waonMatch(s, match, str(body, "identification_number"), str(body, "phone"))) return Api.success(null);
            join(s, m, u);
            JsonObject card = match.get("waon_membership_status").getAsInt() == 1 ? waonCard(s, u) : null;
            if (card != null) keepWaonCard(s, d, u, card);
            JsonObject o = customer(s, u, m);
            for (String k : match.keySet()) o.add(k, match.get(k));
            return Api.success(o);
        });
        r.post("api/loyalty/app/membership/register-otp", req -> {
            State.User u = s.user(req);
            if (u == null) return Api.unauthorized();
            JsonObject body = req.jsonObject();
            Map<String, String> errors = formErrors(body);
            if (!errors.isEmpty()) return Api.error(422, "The given data was invalid.", errors);
            Member m = member(d, u);
            m.form = body;
            m.otp = String.format("%06d", Math.abs(s.randomHex(3).hashCode()) % 1000000);
            System.err.println("standin: membership OTP for user " + u.id + " is " + m.otp);
            JsonObject o = new JsonObject();
            o.addProperty("seconds", 60);
            o.addProperty("num_refresh", 3);
            return Api.success(o);
        });
        r.post("api/loyalty/app/membership/otp-confirm", req -> {
            State.User u = s.user(req);
            if (u == null) return Api.unauthorized();
            Member m = member(d, u);
            JsonObject body = req.jsonObject();
            if (m.otp == null || !m.otp.equals(str(body, "otp"))) return Api.error(400, "The OTP code is not correct.", null);
            m.otp = null;
            join(s, m, u);
            return Api.success(customer(s, u, m));
        });
        r.get("api/loyalty/app/customers/me", req -> {
            State.User u = s.user(req);
            if (u == null) return Api.error(401, "Unauthenticated.", null);
            return Api.success(customer(s, u, member(d, u)));
        });
        r.get("api/loyalty/app/membership/point-information", req -> {
            State.User u = s.user(req);
            if (u == null) return Api.error(401, "Unauthenticated.", null);
            Member m = member(d, u);
            JsonObject o = new JsonObject();
            o.addProperty("customer_id", u.id);
            o.addProperty("full_name", u.str("full_name"));
            o.addProperty("avatar", u.str("avatar"));
            o.addProperty("point_balance", balance(m));
            expiring(o, m);
            return Api.success(o);
        });
        r.get("api/loyalty/app/membership/point-transfers", req -> {
            State.User u = s.user(req);
            if (u == null) return Api.error(401, "Unauthenticated.", null);
            Member m = member(d, u);
            List<JsonObject> newest = new ArrayList<>(m.ledger);
            java.util.Collections.reverse(newest);
            if (req.query("device_id") != null) {
                // WAON members get the entries grouped by month.
                Map<String, JsonObject> months = new LinkedHashMap<>();
                for (JsonObject e : newest) {
                    String day = e.get("created_date").getAsString();
                    JsonObject g = months.computeIfAbsent(day.substring(0, 7), k -> {
                        JsonObject x = new JsonObject();
                        x.addProperty("cardNo", "WAON" + u.id);
                        x.addProperty("year", day.substring(0, 4));
                        x.addProperty("month", day.substring(5, 7));
                        x.add("bonus_history_info", new JsonArray());
                        return x;
                    });
                    JsonObject b = new JsonObject();
                    b.addProperty("bonus_type", e.get("value").getAsInt() >= 0 ? 1 : 2);
                    b.addProperty("bonus_count", e.get("value").getAsInt());
                    b.addProperty("bonus_add_date", e.get("created_at").getAsString());
                    b.addProperty("bonus_expire_date", e.get("expires_at").getAsString());
                    b.addProperty("memo", e.get("comment").getAsString());
                    g.getAsJsonArray("bonus_history_info").add(b);
                }
                JsonArray data = new JsonArray();
                months.values().forEach(data::add);
                return Api.success(data);
            }
            return Api.success(pageOf(newest, intParam(req, "page", 1), intParam(req, "limit", 10)));
        });
        r.get("api/loyalty/app/membership/purchase-transactions", req -> {
            State.User u = s.user(req);
            if (u == null) return Api.error(401, "Unauthenticated.", null);
            // Purchases at the tenants under the user's phone (seed "purchases": the phone a member
            // gives at the till), newest first, in the asked malls and dates; each earns a point
            // per 10,000 VND.
            List<String> malls = req.query.getOrDefault("mall_ids[]", List.of());
            String from = req.query("from_date"), to = req.query("to_date");
            List<JsonObject> list = new ArrayList<>();
            Set<Integer> tenants = new HashSet<>();
            long amount = 0, points = 0;
            for (JsonElement e : s.seed("purchases")) {
                JsonObject p = e.getAsJsonObject();
                String day = p.get("purchase_at").getAsString().substring(0, 10);
                if (!p.get("phone").getAsString().equals(u.str("phone")) || !malls.isEmpty() && !malls.contains(p.get("mall_id").getAsString())
                        || from != null && day.compareTo(from) < 0 || to != null && day.compareTo(to) > 0) continue;
                JsonObject t = purchase(s, p);
                list.add(0, t);
                tenants.add(t.get("tenant_id").getAsInt());
                amount += t.get("amount").getAsLong();
                points += t.get("point").getAsInt();
            }
            JsonObject data = pageOf(list, intParam(req, "page", 1), intParam(req, "limit", 10));
            data.addProperty("total_transaction", list.size());
            data.addProperty("total_amount", amount);
            data.addProperty("total_tenant", tenants.size());
            data.addProperty("total_point", points);
            return Api.success(data);
        });
        r.get("api/loyalty/app/redeem-campaigns", req -> {
            State.User u = s.user(req);
            int mallId = intParam(req, "mall_id", 1);
            String range = req.query("points_range");
            Member m = u == null ? null : member(d, u);
            List<JsonObject> list = new ArrayList<>();
            for (int i = 1; i <= 3; i++) {
                JsonObject c = redeemCampaign(s, mallId, i, m);
                if (inRange(c.get("cost_in_point").getAsInt(), range)) list.add(c);
            }
            return Api.success(pageOf(list, intParam(req, "page", 1), intParam(req, "limit", 10)));
        });
        r.post("api/loyalty/app/redeem-campaigns/{id}/request", req -> {
            State.User u = s.user(req);
            if (u == null) return Api.error(401, "Unauthenticated.", null);
            Member m = member(d, u);
            // Refusals carry the codes the app's redeem screen tells apart: 1014 failed (no access),
            // 1019 not redeemable now (balance or limit).
            if (!m.registered || m.status != 1) return Api.error(1014, "Only active members can redeem vouchers.", null);
            int id = Integer.parseInt(req.path("id"));
            int mallId = id / 100, index = id % 100;
            if (index < 1 || index > 3) return Api.error(404, "The campaign does not exist.", null);
            JsonObject c = redeemCampaign(s, mallId, index, m);
            int cost = c.get("cost_in_point").getAsInt();
            if (requiresEkyc(s, id) && !ekyc(u)) return Api.error(922, "Verify your identity (eKYC) to get this voucher.", null);
            if (balance(m) < cost) return Api.error(1019, "Not enough coins.", null);
            if (!c.get("can_redeem").getAsBoolean()) return Api.error(1019, "The redemption limit is reached.", null);
            addPoints(s, m, -cost, "deduct_point_redemption", "redeem", "Redeemed " + c.getAsJsonObject("translations").getAsJsonObject("en").get("name").getAsString());
            m.redeemed.merge(id, 1, Integer::sum);
            Voucher v = new Voucher();
            v.campaignId = mallId * 100 + index;
            v.mallId = mallId;
            v.code = "RC" + s.randomHex(4).toUpperCase();
            v.assignedAt = s.now();
            v.expiresAt = expiry(v.campaignId);
            vouchers(d, u).add(v);
            return Api.success(null);
        });
        r.get("api/loyalty/app/notifications", req -> {
            State.User u = s.user(req);
            if (u == null) return Api.error(401, "Unauthenticated.", null);
            Member m = member(d, u);
            List<JsonObject> newest = new ArrayList<>(m.notices);
            java.util.Collections.reverse(newest);
            JsonObject data = pageOf(newest, intParam(req, "page", 1), intParam(req, "limit", 10));
            data.add("templates", templates());
            int unread = 0;
            for (JsonObject n : m.notices) if (n.get("read_at").isJsonNull()) unread++;
            data.addProperty("total_unread_notification", unread);
            return Api.success(data);
        });
        r.post("api/loyalty/app/notifications/{notification_id}/read", req -> {
            State.User u = s.user(req);
            if (u == null) return Api.error(401, "Unauthenticated.", null);
            String id = req.path("notification_id");
            for (JsonObject n : member(d, u).notices) {
                if (n.get("id").getAsString().equals(id) && n.get("read_at").isJsonNull()) n.addProperty("read_at", s.now());
            }
            return Api.success(null);
        });
        // The points a friend's join earns at the user's register mall (none where the mall runs no
        // points programme).
        r.get("api/loyalty/app/estimate-referral-points", req -> {
            State.User u = s.user(req);
            if (u == null) return Api.error(401, "Unauthenticated.", null);
            JsonObject registerMall = s.mall(String.valueOf(u.str("register_mall_id")));
            if (registerMall == null) return Api.success(null);
            JsonObject o = new JsonObject();
            boolean points = registerMall.has("is_apply_point") && registerMall.get("is_apply_point").getAsInt() == 1;
            o.addProperty("estimated_point", points ? REFERRAL_POINTS : 0);
            JsonObject mall = new JsonObject();
            mall.add("id", registerMall.get("id"));
            JsonObject name = new JsonObject();
            name.add("vi", registerMall.get("name"));
            name.add("en", registerMall.get("name_en"));
            mall.add("name", name);
            o.add("register_mall", mall);
            return Api.success(o);
        });
        r.get("api/loyalty/app/tenants/loyal-customer", req -> {
            int mallId = intParam(req, "mall_id", 1);
            String keyword = req.query("keyword") == null ? "" : req.query("keyword").toLowerCase();
            List<JsonObject> list = new ArrayList<>();
            for (int i = 1; i <= 4; i++) {
                String name = "Store " + (char) ('A' + i - 1) + " " + mallId;
                if (!keyword.isEmpty() && !name.toLowerCase().contains(keyword)) continue;
                JsonObject t = new JsonObject();
                t.addProperty("id", String.valueOf(mallId * 10 + i));
                t.addProperty("image_url", "https://media.shop.example/tenants/" + (mallId * 10 + i) + ".png");
                JsonObject tr = new JsonObject();
                JsonObject vi = new JsonObject();
                vi.addProperty("name", name);
                tr.add("vi", vi);
                tr.add("en", vi.deepCopy());
                t.add("translations", tr);
                list.add(t);
            }
            return Api.success(pageOf(list, intParam(req, "page", 1), intParam(req, "limit", 10)));
        });
        r.post("api/loyalty/app/membership/quit", req -> {
            State.User u = s.user(req);
            if (u == null) return Api.error(401, "Unauthenticated.", null);
            Member m = member(d, u);
            if (!m.registered) return Api.error(400, "You are not a member.", null);
            m.status = 3;
            m.quitAt = System.currentTimeMillis();
            notice(s, m, "terminate_account", 0);
            return Api.success(null);
        });
        // The home's join-WAON pop-up was seen: the profile says so (view_popup_join_waon) and it is not offered again.
        r.post("api/loyalty/app/customers/view-popup-join-waon", req -> {
            State.User u = s.user(req);
            if (u == null) return Api.error(401, "Unauthenticated.", null);
            u.profile.addProperty("view_popup_join_waon", 1);
            return Api.success(null);
        });
        r.post("api/loyalty/app/customers/remove-waon", req -> {
            State.User u = s.user(req);
            if (u == null) return Api.error(401, "Unauthenticated.", null);
            u.profile.remove("customer_waon");
            return Api.success(null);
        });
        r.post("api/loyalty/app/customers/verify-phone", req -> {
            State.User u = account(s, req);
            if (u == null) return Api.error(401, "Unauthenticated.", null);
            Member m = member(d, u);
            // num_refresh is the resends made before this code: the code screens add one a resend and
            // take the second as the last, so a third is refused (937, which they answer with the
            // hotline) until CODES_WAIT has passed since the last code, with the seconds left.
            long now = System.currentTimeMillis();
            if (m.phoneCodes == 3 && now >= m.codesAgainAt) m.phoneCodes = 0;
            if (m.phoneCodes == 3) {
                long seconds = (m.codesAgainAt - now + 999) / 1000;
                JsonObject wait = new JsonObject();
                wait.addProperty("seconds", seconds);
                JsonObject refused = Api.error(937, "No more codes can be sent to this phone. Try again in " + seconds
                        + " seconds, or call the hotline.", null);
                refused.add("data", wait);
                return refused;
            }
            m.otp = String.format("%06d", Math.abs(s.randomHex(3).hashCode()) % 1000000);
            System.err.println("standin: phone OTP for user " + u.id + " is " + m.otp);
            JsonObject o = new JsonObject();
            o.addProperty("seconds", 60);
            o.addProperty("num_refresh", m.phoneCodes++);
            if (m.phoneCodes == 3) m.codesAgainAt = now + CODES_WAIT;
            return Api.success(o);
        });
        r.post("api/loyalty/app/customers/verify-phone/confirm", req -> {
            State.User u = account(s, req);
            if (u == null) return Api.error(401, "Unauthenticated.", null);
            Member m = member(d, u);
            if (m.otp == null || !m.otp.equals(req.form.get("otp"))) {
                return Api.error(422, "The OTP code is not correct.", Map.of("otp", "The OTP code is not correct."));
            }
            m.otp = null;
            m.phoneCodes = 0;
            if (req.form.get("phone") != null) u.profile.addProperty("phone", req.form.get("phone"));
            u.profile.addProperty("phone_verified_at", s.now());
            return Api.success(null);
        });
        // ---- gifts, WAON coupons, the membership form's provinces and malls ----
        r.post("api/loyalty/app/vouchers/{voucher_code}/give", req -> {
            State.User u = s.user(req);
            if (u == null) return Response.json(401, Api.error(401, "Unauthenticated.", null));
            Voucher v = find(d, u, req.path("voucher_code"));
            if (v == null || v.usedAt != null) return Response.json(404, Api.error(404, "The voucher does not exist.", null));
            State.User friend = s.findUser(str(req.jsonObject(), "phone"));
            if (friend == null || friend == u) return Response.json(404, Api.error(404, "No other member has this phone number.", null));
            vouchers(d, u).remove(v);
            vouchers(d, friend).add(v);
            voucherNotice(d, s, friend, v, 1, "New voucher", u.str("full_name") + " gave you " + campaignName(v.campaignId) + ".");
            return Api.success(null);
        });
        r.post("api/loyalty/app/vouchers/list-pms", req -> {
            State.User u = s.user(req);
            if (u == null) return Api.unauthorized();
            JsonObject body = req.jsonObject();
            String tab = str(body, "tab");
            Set<String> mine = waon(d, u);
            JsonArray list = new JsonArray();
            for (int i = 1; i <= WAON_COUPONS.length; i++) {
                JsonObject c = waonCoupon(i);
                boolean taken = mine.contains(c.get("id").getAsString());
                boolean free = c.get("coupon_is_free").getAsBoolean();
                // available: free coupons to take; redeem: coupons bought with points; mine: the
                // user's; used and expired: none (coupons are used at the counter, after the run).
                if ("mine".equals(tab) ? taken : !taken && ("available".equals(tab) ? free : "redeem".equals(tab) && !free)) {
                    if (taken) c.addProperty("coupon_states_name", "Exchanged");
                    list.add(c);
                }
            }
            JsonObject o = Api.ok(list);
            JsonObject p = new JsonObject();
            p.addProperty("next", false);
            p.addProperty("offset", body != null && body.has("offset") ? body.get("offset").getAsInt() : 0);
            p.addProperty("skip", 0);
            p.addProperty("other_request", false);
            o.add("pagination", p);
            return o;
        });
        r.post("api/loyalty/app/vouchers/exchange-pms", req -> {
            State.User u = s.user(req);
            if (u == null) return Api.unauthorized();
            String id = str(req.jsonObject(), "coupon_id");
            int index = id.matches("W\\d+") ? Integer.parseInt(id.substring(1)) : 0;
            if (index < 1 || index > WAON_COUPONS.length) return Api.fail(404, "The coupon does not exist.");
            if (waon(d, u).contains(id)) return Api.fail(400, "You already have this coupon.");
            int cost = Integer.parseInt(WAON_COUPONS[index - 1][1]);
            if (cost > 0) {
                Member m = member(d, u);
                if (!m.registered || m.status != 1) return Api.fail(403, "Only active members can exchange coupons.");
                if (balance(m) < cost) return Api.fail(400, "Not enough points.");
                addPoints(s, m, -cost, "deduct_point_redemption", "redeem", "WAON coupon " + WAON_COUPONS[index - 1][0]);
            }
            waon(d, u).add(id);
            JsonObject o = new JsonObject();
            o.addProperty("exchange_time", s.now());
            return Api.ok(o);
        });
        r.get("api/province", req -> {
            JsonArray list = new JsonArray();
            for (int p = 0; p < PROVINCES.length; p++) {
                JsonObject t = new JsonObject();
                t.addProperty("province_id", p + 1);
                t.addProperty("code", String.format("%02d", p + 1));
                t.addProperty("name", PROVINCES[p][0]);
                JsonArray wards = new JsonArray();
                for (int w = 1; w < PROVINCES[p].length; w++) {
                    JsonObject x = new JsonObject();
                    x.addProperty("ward_id", p * (PROVINCES[p].length - 1) + w);
                    x.addProperty("code", String.format("%02d%02d", p + 1, w));
                    x.addProperty("name", PROVINCES[p][w]);
                    wards.add(x);
                }
                t.add("wards", wards);
                list.add(t);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return Api.ok(data);
        });
        r.get("api/loyalty/malls/apply-point", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject m : s.malls) if (m.has("is_apply_point") && m.get("is_apply_point").getAsInt() == 1) list.add(m);
            JsonObject data = new JsonObject();
            data.add("list", list);
            return Api.ok(data);
        });
        // The phone step of updating the phone and joining (and of the KYC screen): an OTP to the
        // new phone, whose confirmation makes it the account's verified phone.
        r.post("api/loyalty/app/customers/verify-phone-ekyc", req -> {
            State.User u = s.user(req);
            if (u == null) return Api.error(401, "Unauthenticated.", null);
            String phone = req.param("phone");
            if (phone == null || !phone.matches("0\\d{9}")) {
                return Api.error(422, "The given data was invalid.", Map.of("phone", "The phone number is not valid."));
            }
            State.User owner = s.findUser(phone);
            if (owner != null && owner != u) return Api.error(409, "The phone number is used by another account.", null);
            Member m = member(d, u);
            m.otp = String.format("%06d", Math.abs(s.randomHex(3).hashCode()) % 1000000);
            m.otpPhone = phone;
            m.otpSentAt = System.currentTimeMillis();
            JsonObject o = new JsonObject();
            o.addProperty("num_refresh", 3);
            o.addProperty("expires_at", s.now());
            return Api.success(o);
        });
        r.post("api/loyalty/app/customers/verify-phone-ekyc-confirm", req -> {
            State.User u = s.user(req);
            if (u == null) return Api.error(401, "Unauthenticated.", null);
            Member m = member(d, u);
            String phone = req.param("phone");
            if (m.otp == null || phone == null || !phone.equals(m.otpPhone)) {
                return Api.error(422, "The given data was invalid.", Map.of("otp", "The OTP code is not correct."));
            }
            if (!m.otp.equals(req.param("otp"))) { // a wrong code: the code's seconds left, which the code screen counts down
                return CoreRoutes.wrongCode(m.otpSentAt);
            }
            m.otp = null;
            u.profile.addProperty("phone", phone);
            u.profile.addProperty("phone_verified_at", s.now());
            return Api.success(null);
        });
        // Test hook: a new account (a copy of the first seeded profile under a new name, e-mail,
        // phone and identification number), so a test that changes server state changes only its own;
        // ?unverified=1 leaves its phone unverified; ?nophone=1 gives it no phone.
        r.post("__standin/accounts", req -> {
            JsonObject p = s.seed("users").get(0).getAsJsonObject().getAsJsonObject("profile").deepCopy();
            p.remove("id");
            p.remove("created_at");
            if ("1".equals(req.query("unverified")) || "1".equals(req.query("nophone"))) p.remove("phone_verified_at");
            int n = s.nextId("standin-account");
            p.addProperty("full_name", "Member " + n);
            p.addProperty("email", "member" + n + "@shop.example");
            p.addProperty("phone", "1".equals(req.query("nophone")) ? "" : String.format("08%08d", n));
            p.addProperty("identification_number", String.format("0790%08d", n));
            s.addUser(p, "Member@1234");
            JsonObject o = new JsonObject();
            for (String k : new String[]{"full_name", "email", "phone"}) o.add(k, p.get(k));
            o.addProperty("password", "Member@1234");
            return Api.ok(o);
        });
        // Test hook standing for the SMS: the OTP last sent to the signed-in user (or to the
        // account of ?email=&password=, which has no token while its phone is unverified).
        r.get("__standin/otp", req -> {
            State.User u = account(s, req);
            if (u == null) return Api.unauthorized();
            JsonObject o = new JsonObject();
            o.addProperty("otp", member(d, u).otp);
            return Api.ok(o);
        });
        // The e-mails of the accounts that get the online shop before its launch (seed "ec_demo_users").
        r.get("jsonfile/ec-demo-users.json", req -> {
            JsonObject o = new JsonObject();
            JsonObject data = new JsonObject();
            data.add("list", s.seed("ec_demo_users").deepCopy());
            o.add("data", data);
            return o;
        });
    }

    // ---- campaigns ----

    private static int mallOf(Request req, State s) {
        return intParam(req, "mall_id", s.malls.isEmpty() ? 1 : s.malls.get(0).get("id").getAsInt());
    }

    private static int[] campaignIds(int mallId) {
        return new int[]{mallId * 100 + 11, mallId * 100 + 12, mallId * 100 + 13};
    }

    private static boolean isCampaign(State s, int id) {
        return s.mall(id / 100) != null && id % 100 >= 11 && id % 100 <= 13;
    }

    private static int campaignByCode(State s, String code) {
        if (code == null) return -1;
        for (JsonObject m : s.malls) {
            for (int id : campaignIds(m.get("id").getAsInt())) if (("EVENT" + id).equalsIgnoreCase(code)) return id;
        }
        return -1;
    }

    private static String campaignName(int id) {
        return discount(id) + " voucher " + id;
    }

    private static String discount(int id) {
        return (10 * (id % 10)) + "% off";
    }

    private static int maxPerUser(int id) {
        return id % 10 == 3 ? 2 : 1;
    }

    /** The campaign's last day: 30, 60 or 90 days from today by the last digit of its id. */
    private static String expiry(int id) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, 30 * (id % 10));
        return DAY.format(c.getTime()) + " 23:59:59";
    }

    private static String yearEnd() {
        return Calendar.getInstance().get(Calendar.YEAR) + "-12-31T23:59:59.000Z";
    }

    /** Campaigns and coin vouchers that seed "campaigns" marks as needing eKYC ("require_ekyc", by id). */
    private static boolean requiresEkyc(State s, int id) {
        for (JsonElement e : s.seedObject("campaigns").getAsJsonArray("require_ekyc")) if (e.getAsInt() == id) return true;
        return false;
    }

    /** An account whose identity is verified (eKYC level 2, which verify-ekyc sets). */
    private static boolean ekyc(State.User u) {
        return "2".equals(u.str("level"));
    }

    /** The campaign's vouchers in all: seed "campaigns" "stock" where it names the campaign, else 100 a last digit. */
    private static int stock(State s, int id) {
        JsonObject stock = s.seedObject("campaigns").getAsJsonObject("stock");
        return stock.has(String.valueOf(id)) ? stock.get(String.valueOf(id)).getAsInt() : 100 * (id % 10);
    }

    /** The campaign's vouchers given to anyone. */
    private static int given(Data d, int id) {
        int n = 0;
        for (List<Voucher> l : d.vouchers.values()) for (Voucher v : l) if (v.campaignId == id) n++;
        return n;
    }

    private static JsonObject campaign(State s, int id) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("is_percent", 1);
        o.addProperty("amount", 10 * (id % 10));
        o.addProperty("terms_of_use", "One voucher per bill.");
        o.addProperty("description", "Show the code at the counter to get " + discount(id) + ".");
        o.addProperty("image", "https://media.shop.example/campaigns/" + id + ".png");
        o.addProperty("name", campaignName(id));
        o.addProperty("discount_text", discount(id));
        o.addProperty("start_time", DAY.format(Calendar.getInstance().getTime()) + " 00:00:00");
        o.addProperty("end_time", expiry(id));
        o.addProperty("require_ekyc", requiresEkyc(s, id) ? 1 : 0);
        return o;
    }

    private static JsonObject available(Data d, State s, State.User u, int id) {
        int mine = u == null ? 0 : countOf(d, s, u, id);
        int assigned = 0, used = 0, unused = 0;
        for (List<Voucher> l : d.vouchers.values()) {
            for (Voucher v : l) {
                if (v.campaignId != id) continue;
                assigned++;
                if (v.usedAt != null) used++;
            }
        }
        if (u != null) for (Voucher v : vouchers(d, u)) if (v.campaignId == id && matches(s, v, "available")) unused++;
        JsonObject o = new JsonObject();
        o.addProperty("tenant_id", id / 100 * 10 + 1);
        o.addProperty("campaign_id", id);
        o.addProperty("campaign_name", campaignName(id));
        o.addProperty("campaign_image", "https://media.shop.example/campaigns/" + id + ".png");
        o.addProperty("start_time", DAY.format(Calendar.getInstance().getTime()) + " 00:00:00");
        o.addProperty("end_time", expiry(id));
        o.addProperty("total_voucher", stock(s, id));
        o.addProperty("number_voucher_used", used);
        o.addProperty("total_assigned_vouchers", assigned);
        o.addProperty("assignedVoucher", mine);
        o.addProperty("discount_text", discount(id));
        o.addProperty("require_ekyc", requiresEkyc(s, id) ? 1 : 0);
        o.addProperty("max_voucher", maxPerUser(id));
        o.addProperty("received_vouchers_count", mine);
        o.addProperty("unused_vouchers_count", unused);
        return o;
    }

    private static List<Voucher> vouchers(Data d, State.User u) {
        return d.vouchers.computeIfAbsent(u.id, k -> new ArrayList<>());
    }

    /** The user's vouchers of the campaign that count toward its per-user limit: all but the unused expired ones. */
    private static int countOf(Data d, State s, State.User u, int campaignId) {
        int n = 0;
        for (Voucher v : vouchers(d, u)) if (v.campaignId == campaignId && !matches(s, v, "expired")) n++;
        return n;
    }

    private static Voucher find(Data d, State.User u, String code) {
        if (code == null) return null;
        for (Voucher v : vouchers(d, u)) if (v.code.equalsIgnoreCase(code)) return v;
        return null;
    }

    private static Voucher assign(Data d, State s, State.User u, int campaignId) {
        Voucher v = new Voucher();
        v.campaignId = campaignId;
        v.mallId = campaignId / 100;
        v.tenantId = v.mallId * 10 + 1;
        v.code = "EV" + s.randomHex(4).toUpperCase();
        v.assignedAt = s.now();
        v.expiresAt = expiry(campaignId);
        vouchers(d, u).add(v);
        voucherNotice(d, s, u, v, 1, "New voucher", "You received " + campaignName(campaignId) + ".");
        return v;
    }

    /** Vouchers of the app's status pages: used, expired (unused past their date), or the rest. */
    private static boolean matches(State s, Voucher v, String status) {
        if ("used".equals(status)) return v.usedAt != null;
        if ("expired".equals(status)) return v.usedAt == null && expired(s, v);
        return v.usedAt == null && !expired(s, v);
    }

    private static boolean expired(State s, Voucher v) {
        return v.expiresAt.compareTo(s.now()) < 0;
    }

    private static JsonObject item(Voucher v) {
        JsonObject o = new JsonObject();
        o.addProperty("image", "https://media.shop.example/campaigns/" + v.campaignId + ".png");
        o.addProperty("code", v.code);
        o.addProperty("campaign_id", v.campaignId);
        o.addProperty("tenant_id", v.tenantId);
        o.addProperty("discount_text", discount(v.campaignId));
        o.addProperty("expired", v.expiresAt);
        o.addProperty("vi_name", campaignName(v.campaignId));
        o.addProperty("en_name", campaignName(v.campaignId));
        o.addProperty("pin", v.code.substring(v.code.length() - 4));
        o.addProperty("is_display_code", 1);
        o.addProperty("code_type", 2);
        return o;
    }

    // ---- WAON coupons ----

    private static Set<String> waon(Data d, State.User u) {
        return d.waon.computeIfAbsent(u.id, k -> new HashSet<>());
    }

    private static JsonObject waonCoupon(int index) {
        String title = WAON_COUPONS[index - 1][0];
        int cost = Integer.parseInt(WAON_COUPONS[index - 1][1]);
        JsonObject o = new JsonObject();
        o.addProperty("id", "W" + index);
        o.addProperty("coupon_no", String.format("WAON%06d", index));
        o.addProperty("title", title);
        o.addProperty("coupon_is_free", cost == 0);
        o.addProperty("coupon_is_hot", index == 2);
        o.addProperty("coupon_points", String.valueOf(cost));
        JsonObject image = new JsonObject();
        image.addProperty("url", "https://media.shop.example/waon/" + index + ".png");
        o.add("feature_image", image);
        o.add("feature_detail_image", image.deepCopy());
        o.addProperty("redeem_start_date", DAY.format(Calendar.getInstance().getTime()));
        o.addProperty("redeem_end_date", expiry(index));
        o.addProperty("coupon_states", 1);
        o.addProperty("coupon_states_name", "Available");
        o.addProperty("content", "Show the barcode at the counter: " + title + ".");
        o.addProperty("promotion_amount", cost * 100);
        return o;
    }

    // ---- notifications ----

    /** The member's online-shop notices, newest first, copied from the seed on first use. */
    private static List<JsonObject> ecNotices(Data d, State s, State.User u) {
        return d.ecNotices.computeIfAbsent(u.id, k -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : s.seed("ec_notifications")) {
                if (e.getAsJsonObject().get("user_id").getAsInt() == u.id) list.add(0, e.getAsJsonObject().deepCopy());
            }
            return list;
        });
    }

    private static Set<Integer> read(Data d, State.User u) {
        return d.readNotices.computeIfAbsent(u.id, k -> new HashSet<>());
    }

    /** The mall's notices: a promotion, an event, a news item and a member-day store notice. */
    private static List<JsonObject> mallNotices(int mallId) {
        String[][] kinds = {{"promotion", "Weekend promotion"}, {"event", "Music night"}, {"news", "New stores open"}, {"store", "Member day at Store A"}};
        List<JsonObject> list = new ArrayList<>();
        for (int i = 0; i < kinds.length; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", mallId * 1000 + i + 1);
            o.addProperty("mall_id", mallId);
            o.addProperty("source_id", i + 1);
            o.addProperty("type", kinds[i][0]);
            o.addProperty("title", kinds[i][1]);
            o.addProperty("thumb", "https://media.shop.example/notices/" + (i + 1) + ".png");
            o.addProperty("store_name", "Store A");
            o.addProperty("push_time", String.valueOf(1704103200L + i * 86400L)); // epoch seconds: the app parses it as a long
            o.addProperty("created_at", "2024-01-0" + (i + 1) + " 10:00:00");
            list.add(o);
        }
        return list;
    }

    private static List<JsonObject> generalNotices(int mallId) {
        List<JsonObject> list = new ArrayList<>();
        String[] titles = {"Opening hours during the holidays", "Parking fees change"};
        for (int i = 0; i < titles.length; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", mallId * 1000 + 500 + i + 1);
            o.addProperty("noti_type", "general");
            o.addProperty("mall_id", mallId);
            o.addProperty("created_at", "2024-01-1" + i + "T08:00:00.000000Z");
            JsonObject t = new JsonObject();
            t.addProperty("id", i + 1);
            t.addProperty("title", titles[i]);
            t.addProperty("content", titles[i] + ": see the information desk for details.");
            t.addProperty("short_content", titles[i]);
            JsonArray tr = new JsonArray();
            tr.add(t);
            o.add("translations", tr);
            list.add(o);
        }
        return list;
    }

    private static void voucherNotice(Data d, State s, State.User u, Voucher v, int type, String title, String content) {
        JsonObject n = new JsonObject();
        n.addProperty("id", s.nextId("voucher-notice"));
        n.addProperty("is_read", 0);
        n.addProperty("title", title);
        n.addProperty("man_content", content);
        n.addProperty("created_at", ISO.format(Calendar.getInstance().getTime())); // the form the notification list parses
        n.addProperty("updated_at", s.now());
        n.addProperty("expired_at", v.expiresAt);
        n.addProperty("voucher_code", v.code);
        n.addProperty("type", type);
        n.addProperty("campaign_id", v.campaignId);
        n.addProperty("customer_id", u.id);
        n.addProperty("tenant_id", v.tenantId);
        d.voucherNotices.computeIfAbsent(u.id, k -> new ArrayList<>()).add(n);
    }

    // ---- loyalty ----

    /**
     * The account whose e-mail and password the request carries (a sign-in stopped by an
     * unverified phone has no token yet), else the signed-in user.
     */
    private static State.User account(State s, Request req) {
        // The app sends the account in its form body; the test hook (a GET) in its query.
        boolean hook = req.method.equals("GET");
        State.User a = s.findUser(hook ? req.query("email") : req.form.get("email"));
        if (a != null) return a.password.equals(hook ? req.query("password") : req.form.get("password")) ? a : null;
        return s.user(req);
    }

    static Member member(Data d, State.User u) {
        return d.members.computeIfAbsent(u.id, k -> new Member());
    }

    private static int balance(Member m) {
        int b = 0;
        for (JsonObject e : m.ledger) b += e.get("value").getAsInt();
        return b;
    }

    /**
     * The points that lapse first and when: spending uses the earned entries that lapse soonest, and
     * the earliest expiry among the entries with points left gives its date and those points.
     */
    private static void expiring(JsonObject o, Member m) {
        java.util.TreeMap<String, Integer> left = new java.util.TreeMap<>();
        int spent = 0;
        for (JsonObject e : m.ledger) {
            int v = e.get("value").getAsInt();
            if (v > 0) left.merge(e.get("expires_at").getAsString(), v, Integer::sum);
            else spent -= v;
        }
        for (Map.Entry<String, Integer> e : left.entrySet()) {
            if (e.getValue() > spent) {
                o.addProperty("expires_points", e.getValue() - spent);
                o.addProperty("expires_at", e.getKey());
                return;
            }
            spent -= e.getValue();
        }
        o.addProperty("expires_points", 0);
        o.addProperty("expires_at", yearEnd());
    }

    /** A ledger entry; action is the event the app names it by (register, redeem, ...). */
    private static void addPoints(State s, Member m, int value, String type, String action, String comment) {
        JsonObject e = new JsonObject();
        e.addProperty("id", s.nextId("ledger"));
        e.addProperty("event_type", type);
        e.addProperty("event_action", action);
        e.addProperty("type", value >= 0 ? "earn" : "spend");
        e.addProperty("value", value);
        e.addProperty("comment", comment);
        e.addProperty("status", 1);
        e.addProperty("locked_till", "");
        e.addProperty("created_date", DAY.format(Calendar.getInstance().getTime()));
        e.addProperty("expires_at", yearEnd());
        e.addProperty("created_at", ISO.format(Calendar.getInstance().getTime()));
        e.addProperty("transaction_code", "T" + s.randomHex(4).toUpperCase());
        e.add("name_earning_rule", null);
        m.ledger.add(e);
        notice(s, m, type, value);
    }

    private static void notice(State s, Member m, String type, int points) {
        JsonObject n = new JsonObject();
        n.addProperty("id", s.nextId("member-notice"));
        n.addProperty("customer_id", 0);
        n.addProperty("type", type);
        n.add("body", templates().get(type));
        n.addProperty("point", String.valueOf(points));
        n.addProperty("created_at", s.now());
        n.add("read_at", null);
        n.addProperty("status", 1);
        m.notices.add(n);
    }

    /** What each member-card notice type says, in English and Vietnamese: {type, en, vi}. */
    private static final String[][] NOTICE_TEXTS = {
            {"register_membership", "You are now a member.", "Bạn đã trở thành thành viên."},
            {"register_membership_waon", "Your WAON card is now linked to your membership.", "Thẻ WAON của bạn đã được liên kết với tài khoản thành viên."},
            {"update_membership", "Your membership details were updated.", "Thông tin thành viên của bạn đã được cập nhật."},
            {"add_point", "You received points.", "Bạn đã nhận được điểm."},
            {"add_waon_point", "You received WAON points.", "Bạn đã nhận được điểm WAON."},
            {"add_point_consumption", "You earned points for your purchase.", "Bạn đã nhận điểm cho giao dịch mua hàng."},
            {"add_point_invitation", "You earned points for inviting a friend.", "Bạn đã nhận điểm nhờ giới thiệu bạn bè."},
            {"add_point_birthday", "Happy birthday! Here are your birthday points.", "Chúc mừng sinh nhật! Đây là điểm quà sinh nhật của bạn."},
            {"add_point_register_membership", "Welcome! You earned points for joining.", "Chào mừng! Bạn đã nhận điểm khi đăng ký thành viên."},
            {"add_point_first_purchase", "You earned points for your first purchase.", "Bạn đã nhận điểm cho lần mua hàng đầu tiên."},
            {"add_point_first_redeem", "You earned points for your first redemption.", "Bạn đã nhận điểm cho lần đổi quà đầu tiên."},
            {"deduct_point_redemption", "Points were used for a redemption.", "Điểm đã được dùng để đổi quà."},
            {"deduct_point_cancellation", "Points were taken back after a cancellation.", "Điểm đã bị thu hồi do giao dịch bị hủy."},
            {"expire", "Some of your points have expired.", "Một phần điểm của bạn đã hết hạn."},
            {"inform_expire", "Some of your points will expire soon.", "Một phần điểm của bạn sắp hết hạn."},
            {"terminate_account", "Your membership has ended.", "Tư cách thành viên của bạn đã chấm dứt."},
            {"freeze_account", "Your membership is frozen.", "Tư cách thành viên của bạn đã bị tạm khóa."},
            {"unlock_account", "Your membership is active again.", "Tư cách thành viên của bạn đã được mở lại."},
            {"use_voucher", "You used a voucher.", "Bạn đã sử dụng một phiếu quà tặng."}};

    private static JsonObject templates() {
        JsonObject t = new JsonObject();
        for (String[] text : NOTICE_TEXTS) {
            JsonObject l = new JsonObject();
            l.addProperty("vi", text[2]);
            l.addProperty("en", text[1]);
            t.add(text[0], l);
        }
        return t;
    }

    /** Fields a WAON registration needs; a phone or identification number of another account is refused. */
    private static Map<String, String> waonErrors(State s, State.User u, Request req) {
        Map<String, String> errors = new LinkedHashMap<>();
        String phone = req.param("phone"), id = req.param("identification_number");
        if (req.param("full_name") == null || req.param("full_name").trim().isEmpty()) errors.put("full_name", "The full name is required.");
        if (phone == null || !phone.matches("0\\d{9}")) errors.put("phone", "The phone number is not valid.");
        else if (s.findUser(phone) != null && s.findUser(phone) != u) errors.put("phone", "The phone has already been taken.");
        if (id == null || id.trim().isEmpty()) errors.put("identification_number", "The identification number is required.");
        else for (State.User x : s.users.values()) {
            if (x != u && id != null && id.equals(x.str("identification_number"))) errors.put("identification_number", "The identification number has already been taken.");
        }
        return errors;
    }

    /**
     * The WAON card the user holds, else the WAON system's card (not yet kept by anyone) that
     * matches the user's identification number or phone: customer_type 1 when both match, 3 when
     * one does (pms_field_matched names it); null when none does.
     */
    private static JsonObject waonCard(State s, State.User u) {
        if (u.profile.has("customer_waon")) return u.profile.getAsJsonObject("customer_waon");
        for (JsonElement e : s.seed("waon_cards")) {
            JsonObject c = e.getAsJsonObject();
            boolean id = c.get("identification_number").getAsString().equals(u.str("identification_number"));
            boolean phone = c.get("phone").getAsString().equals(u.str("phone"));
            boolean kept = false;
            for (State.User x : s.users.values()) {
                kept |= x.profile.has("customer_waon") && x.profile.getAsJsonObject("customer_waon").get("waon_common_code").equals(c.get("waon_common_code"));
            }
            if ((!id && !phone) || kept) continue;
            JsonObject o = c.deepCopy();
            o.addProperty("customer_type", id && phone ? 1 : 3);
            o.addProperty("pms_field_matched", id && phone ? "full_match" : id ? "identification_number" : "phone");
            return o;
        }
        return null;
    }

    /** Days before a member who ends the membership may join again (seed "membership"), less the days since the end. */
    private static long daysToReregister(State s, Member m) {
        long wait = s.seedObject("membership").get("days_to_reregister").getAsLong();
        long since = m.quitAt == 0 ? 0 : (System.currentTimeMillis() - m.quitAt) / 86_400_000L;
        return Math.max(0, wait - since);
    }

    /** The membership form's field errors (register and register-otp): a name, and a phone of 10 digits from 0. */
    private static Map<String, String> formErrors(JsonObject body) {
        Map<String, String> errors = new LinkedHashMap<>();
        if (str(body, "full_name").isEmpty()) errors.put("full_name", "The full name is required.");
        if (!str(body, "phone").matches("0\\d{9}")) errors.put("phone", "The phone number is not valid.");
        return errors;
    }

    /** Makes the user a member (welcome points the first time) with the registration form's fields. */
    private static void join(State s, Member m, State.User u) {
        if (!m.registered) {
            m.registered = true;
            m.status = 1;
            addPoints(s, m, WELCOME_POINTS, "add_point_register_membership", "register", "Welcome points");
        }
        for (String k : new String[]{"full_name", "phone", "email", "birthday", "gender", "address", "identification_number",
                "identification_number_type", "register_mall_id"}) {
            if (m.form != null && m.form.has(k)) u.profile.add(k, m.form.get(k));
        }
    }

    /**
     * A registration's WAON match against the seed's cards: waon_membership_status 1 when a card
     * holds both the identification number and the phone; 3 when it holds one, with
     * waon_membership_unmatch_type "614" (the phone does not match) or "612" (the number does
     * not). Adds nothing and answers false when no card holds either.
     */
    static boolean waonMatch(State s, JsonObject customer, String id, String phone) {
        for (JsonElement e : s.seed("waon_cards")) {
            JsonObject c = e.getAsJsonObject();
            boolean idMatches = c.get("identification_number").getAsString().equals(id);
            boolean phoneMatches = c.get("phone").getAsString().equals(phone);
            if (!idMatches && !phoneMatches) continue;
            customer.addProperty("waon_membership_status", idMatches && phoneMatches ? 1 : 3);
            if (!idMatches || !phoneMatches) customer.addProperty("waon_membership_unmatch_type", idMatches ? "614" : "612");
            return true;
        }
        return false;
    }

    /** Keeps the card on the user as an active card (member_card_status 3) and answers the customer. */
    private static JsonObject keepWaonCard(State s, Data d, State.User u, JsonObject card) {
        if (!card.has("id")) {
            card.addProperty("id", s.nextId("waon"));
            card.addProperty("customer_id", u.id);
            card.addProperty("member_card_status", 3);
            card.addProperty("customer_type", 1);
            card.addProperty("pms_field_matched", "full_match");
            if (!card.has("total_point")) card.addProperty("total_point", 0);
            u.profile.add("customer_waon", card);
        }
        JsonObject o = customer(s, u, member(d, u));
        o.addProperty("customer_id", u.id);
        return o;
    }

    static JsonObject customer(State s, State.User u, Member m) {
        JsonObject o = u.profile.deepCopy();
        o.addProperty("id", u.id);
        if (m.registered) {
            JsonObject coin = new JsonObject();
            coin.addProperty("point_balance", balance(m));
            expiring(coin, m);
            o.add("membership", coin);
            o.addProperty("status", m.status);
            o.addProperty("loyalty_card_number", String.format("9%011d", u.id));
        }
        o.addProperty("days_to_reregister", daysToReregister(s, m));
        return o;
    }

    /** A purchase at a tenant (tenant mallId * 10 + i is "Store X mallId", as the tenant list names it). */
    private static JsonObject purchase(State s, JsonObject p) {
        int tenant = p.get("tenant_id").getAsInt(), mallId = p.get("mall_id").getAsInt();
        JsonObject mall = s.mall(mallId);
        JsonObject o = new JsonObject();
        o.add("id", p.get("id"));
        o.addProperty("mall_id", mallId);
        o.addProperty("tenant_id", tenant);
        o.add("amount", p.get("amount"));
        o.addProperty("point", p.get("amount").getAsInt() / 10000);
        o.addProperty("status", 1);
        o.addProperty("transaction_code", "P" + p.get("id").getAsString());
        for (String k : new String[]{"purchase_at", "created_at", "transaction_time"}) o.add(k, p.get("purchase_at"));
        o.addProperty("purchase_type", "purchase");
        JsonObject title = new JsonObject();
        title.addProperty("vi", "Store " + (char) ('A' + tenant % 10 - 1) + " " + mallId);
        title.add("en", title.get("vi"));
        o.add("tenant_title", title);
        JsonObject name = new JsonObject();
        name.add("vi", mall == null ? null : mall.get("name"));
        name.add("en", mall == null ? null : mall.get("name_en"));
        o.add("mall_name", name);
        return o;
    }

    private static JsonObject redeemCampaign(State s, int mallId, int index, Member m) {
        int id = mallId * 100 + index;
        int cost = new int[]{0, 80, 500, 1200}[index];
        int used = m == null ? 0 : m.redeemed.getOrDefault(id, 0);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("status", 1);
        o.addProperty("photo", "https://media.shop.example/redeem/" + id + ".png");
        o.addProperty("cost_in_point", cost);
        o.addProperty("total_issued_coupon", used);
        o.addProperty("usage_limit", 50);
        o.addProperty("can_redeem", used < 2);
        if (used >= 2) o.addProperty("failed_redeem_type", "all");
        o.addProperty("usage_all", used);
        o.addProperty("usage_day", used);
        o.addProperty("usage_week", used);
        o.addProperty("limit_per_user_type", "all");
        o.addProperty("limit_per_user", 2);
        o.addProperty("limit_per_user_day", 2);
        o.addProperty("limit_per_user_week", 2);
        o.addProperty("start_at", DAY.format(Calendar.getInstance().getTime()) + "T00:00:00.000Z");
        o.addProperty("end_at", yearEnd());
        o.addProperty("is_require_kyc", requiresEkyc(s, id));
        JsonObject tr = new JsonObject();
        for (String lang : new String[]{"vi", "en"}) {
            JsonObject t = new JsonObject();
            t.addProperty("name", cost + " coin voucher " + id);
            t.addProperty("description", "A voucher for " + cost + " coins.");
            tr.add(lang, t);
        }
        o.add("translations", tr);
        return o;
    }

    private static boolean inRange(int cost, String range) {
        if (range == null || range.isEmpty()) return true;
        String[] p = range.split("_", -1);
        int lo = p[0].isEmpty() ? 0 : Integer.parseInt(p[0]);
        int hi = p.length < 2 || p[1].isEmpty() ? Integer.MAX_VALUE : Integer.parseInt(p[1]);
        return cost >= lo && cost <= hi;
    }

    /** One page of a list in the loyalty shape: data, pagination. */
    private static JsonObject pageOf(List<JsonObject> all, int page, int perPage) {
        page = Math.max(1, page);
        perPage = perPage <= 0 ? 10 : perPage;
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(all.size(), page * perPage); i++) items.add(all.get(i));
        JsonObject p = new JsonObject();
        p.addProperty("total", all.size());
        p.addProperty("per_page", perPage);
        p.addProperty("current_page", page);
        p.addProperty("last_page", Math.max(1, (all.size() + perPage - 1) / perPage));
        JsonObject d = new JsonObject();
        d.add("data", items);
        d.add("pagination", p);
        return d;
    }

    private static int intParam(Request req, String name, int fallback) {
        String v = req.query(name);
        if (v == null) v = req.param(name);
        try {
            return v == null ? fallback : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return "";
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
