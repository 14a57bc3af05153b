// Stand-in for the app's servers (see stubs/standin/StandInServer.java): core routes (app
// version, login, mall list).
package standin.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import standin.Api;
import standin.Request;
import standin.Router;
import standin.Routes;
import standin.State;

/**
 * GET api/app/version (UpdateAPIResponse: data.aos, aos_is_optional, aos_content_vi/en),
 * POST api/login (LoginResponseAPIObject: data.access_token, type_account, profile; code 918 with
 * the profile alone for an account with a phone not yet verified), POST
 * api/login-social (the same answer for the account that the sign-in service's token names) and
 * GET api/malls (MallApiObj: data.list of MallData), GET api/malls/{id} (MallDetailApiObj: the mall
 * with its toolkits, taskbars, button_floatings and config, the seed's "mall_detail" lists unless
 * the mall has its own; an entry naming "malls" only at those), PUT api/customers/mall (MallDefaultApiObj: the signed-in user's mall) and
 * GET api/malls/{mall}/popup (IntroductionResponseObj: the introduction slides), POST
 * api/notifications/register-topic (ApiObj); the account calls of the signed-in user:
 * GET api/customers/details, POST api/customers/change-password (old_password, new_password),
 * POST api/customers/logout, POST api/customers/account-deactivate, PUT api/customers/lang; and
 * POST api/customers/restore-password/{email} (FotgotPassResponseObj; ?phone=), GET
 * api/customers/check-gift-code/{code} (CheckGiftCodeResponseObj), GET api/lost-found/category
 * (LnFCategoryResponseObj, ?lang=) and POST api/customers/lost-found (a lost-item report); POST
 * api/lifestyles/verify-ekyc (the card read by detach-data, readCard) and GET
 * static/{lang}/{policy}.html (the terms pages). POST
 * __standin/app/version lets a test change the version record; GET __standin/lost-found lists
 * the reports.
 */
public final class CoreRoutes implements Routes {
    @Override
    public void register(Router r, State s) {
        r.get("api/app/version", req -> Api.ok(s.appVersion));
        r.post("__standin/app/version", req -> {
            req.jsonObject().entrySet().forEach(e -> s.appVersion.add(e.getKey(), e.getValue()));
            return Api.ok(s.appVersion);
        });
        r.post("api/login", req -> login(s, req));
        r.post("api/login-social", req -> loginSocial(s, req));
        r.get("api/malls", req -> {
            JsonObject data = new JsonObject();
            data.add("list", Api.tree(s.malls));
            return Api.ok(data);
        });
        r.get("api/malls/{id}", req -> {
            JsonObject mall = s.mall(req.path("id"));
            if (mall == null) return Api.fail(404, "The mall does not exist.");
            JsonObject detail = mall.deepCopy();
            JsonObject lists = s.seedObject("mall_detail");
            for (String key : new String[]{"toolkits", "taskbars", "button_floatings", "config"}) {
                if (!detail.has(key)) detail.add(key, lists.has(key) ? lists.get(key).deepCopy() : new JsonArray());
                // an entry that names its malls is offered at those malls only
                detail.getAsJsonArray(key).asList().removeIf(e -> e.getAsJsonObject().has("malls")
                        && !e.getAsJsonObject().getAsJsonArray("malls").contains(mall.get("id")));
            }
            return Api.ok(detail);
        });
        r.get("api/malls/{mall}/popup", req -> {
            // The home screen's introduction slides of the mall (by id or web_url).
            JsonObject mall = s.mall(req.path("mall"));
            if (mall == null) return Api.fail(404, "The mall does not exist.");
            JsonObject data = new JsonObject();
            JsonObject lists = s.seedObject("mall_detail");
            data.add("list", mall.has("popup") ? mall.get("popup").deepCopy()
                    : lists.has("popup") ? lists.get("popup").deepCopy() : new JsonArray());
            data.addProperty("time", System.currentTimeMillis() / 1000);
            return Api.ok(data);
        });
        r.put("api/customers/mall", req -> {
            State.User u = s.user(req);
            if (u == null) return Api.unauthorized();
            JsonObject body = req.jsonObject();
            if (!body.has("mall_id") || s.mall(body.get("mall_id").getAsInt()) == null) {
                return Api.fail(422, "The selected mall is invalid.");
            }
            int mallId = body.get("mall_id").getAsInt();
            u.profile.addProperty("mall_id", mallId);
            if (!u.profile.has("first_mall_id") || u.profile.get("first_mall_id").isJsonNull()) {
                u.profile.addProperty("first_mall_id", mallId);
            }
            JsonObject data = new JsonObject();
            data.addProperty("mall_id", mallId);
            return Api.ok(data);
        });
        r.get("api/customers/details", req -> {
            State.User u = s.user(req);
            if (u == null) return Api.unauthorized();
            JsonObject data = new JsonObject();
            data.addProperty("type_account", u.typeAccount);
            data.add("profile", profile(s, u));
            return Api.ok(data);
        });
        // The profile picture (the multipart part "avatar"): kept with the account and served back
        // at the URL that the profile (customers/details, loyalty customers/me) then carries.
        r.post("api/customers/update", req -> {
            State.User u = s.user(req);
            if (u == null) return Api.unauthorized();
            Request.Part avatar = null;
            for (Request.Part p : req.files) if ("avatar".equals(p.name)) avatar = p;
            if (avatar == null || avatar.data.length == 0) return Api.fail(422, "The avatar field is required.");
            String name = u.id + "-" + s.randomHex(6) + ".jpg";
            s.part("core.avatars", java.util.HashMap<String, Request.Part>::new).put(name, avatar);
            u.profile.addProperty("avatar", "https://api.shop.example/uploads/avatars/" + name);
            return Api.ok(profile(s, u));
        });
        r.get("uploads/avatars/{name}", req -> {
            Request.Part p = s.part("core.avatars", java.util.HashMap<String, Request.Part>::new).get(req.path("name"));
            return p == null ? standin.Response.placeholderImage(req.path) : new standin.Response(200, p.contentType == null ? "image/jpeg" : p.contentType, p.data);
        });
        r.post("api/customers/change-password", req -> {
            State.User u = s.user(req);
            if (u == null) return Api.unauthorized();
            String old = req.param("old_password");
            String next = req.param("new_password");
            if (old == null || !old.equals(u.password)) return Api.fail(901, "The current password is incorrect.");
            if (next == null || next.length() < 6) return Api.fail(422, "The new password must be at least 6 characters.");
            u.password = next;
            // A temporary account becomes a normal one once its owner picks a password.
            u.typeAccount = "normal";
            return Api.ok(null);
        });
        r.post("api/customers/logout", req -> {
            if (s.user(req) == null) return Api.unauthorized();
            s.revokeToken(req.bearer());
            return Api.ok(null);
        });
        r.post("api/customers/account-deactivate", req -> {
            State.User u = s.user(req);
            if (u == null) return Api.unauthorized();
            for (String t : new java.util.ArrayList<>(u.tokens)) s.revokeToken(t);
            s.users.remove(u.id);
            return Api.ok(null);
        });
        r.put("api/customers/lang", req -> {
            State.User u = s.user(req);
            if (u == null) return Api.unauthorized();
            JsonObject body = req.jsonObject();
            String lang = body.has("lang_code") ? body.get("lang_code").getAsString() : null;
            if (lang == null || !(lang.equals("vi") || lang.equals("en"))) return Api.fail(422, "The selected lang is invalid.");
            u.profile.addProperty("lang", lang);
            JsonObject data = new JsonObject();
            data.addProperty("lang", lang);
            return Api.ok(data);
        });
        r.post("api/customers/restore-password/{email}", req -> {
            String login = req.path("email");
            String phone = req.query("phone");
            State.User u = s.findUser(login);
            if (u == null && phone != null && !phone.isEmpty()) u = s.findUser(phone);
            if (u == null) return Api.fail(404, "This account does not exist.");
            // The new password goes to the account's e-mail; the stand-in keeps it as a temporary one.
            u.password = s.randomHex(4);
            u.typeAccount = "temporary";
            JsonObject data = new JsonObject();
            // The answer names where the reset went: the e-mail or phone the user typed.
            data.addProperty("email", login);
            data.addProperty("phone", phone == null ? "" : phone);
            return Api.ok(data);
        });
        r.get("api/customers/check-gift-code/{code}", req -> {
            // The gift code of an account (profile gift_code) and whether it was used.
            for (State.User u : s.users.values()) {
                if (req.path("code").equals(u.str("gift_code"))) {
                    JsonObject data = new JsonObject();
                    data.addProperty("is_gift_code_used", u.profile.has("is_gift_code_used") ? u.profile.get("is_gift_code_used").getAsInt() : 0);
                    return Api.ok(data);
                }
            }
            return Api.fail(404, "The gift code does not exist.");
        });
        r.get("api/lost-found/category", req -> {
            // Category names in the asked language (en: name_en, else the local name).
            JsonArray list = new JsonArray();
            for (com.google.gson.JsonElement e : s.seed("lost_found_categories")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.add("id", c.get("id"));
                o.add("name", "en".equals(req.query("lang")) ? c.get("name_en") : c.get("name"));
                list.add(o);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return Api.ok(data);
        });
        r.post("api/customers/lost-found", req -> {
            JsonObject body = req.jsonObject();
            if (!body.has("mall_id") || s.mall(body.get("mall_id").getAsInt()) == null) return Api.fail(422, "The selected mall is invalid.");
            for (String key : new String[]{"category", "item", "time_from", "time_to", "date", "phone", "message"}) {
                if (!body.has(key) || body.get(key).getAsString().trim().isEmpty()) return Api.fail(422, "The " + key + " field is required.");
            }
            JsonObject report = body.deepCopy();
            State.User u = s.user(req);
            report.addProperty("id", s.nextId("lost_found"));
            if (u != null) report.addProperty("customer_id", u.id);
            s.<JsonArray>part("core.lost_found", JsonArray::new).add(report);
            return Api.ok(report);
        });
        r.get("__standin/lost-found", req -> Api.ok(s.<JsonArray>part("core.lost_found", JsonArray::new)));
        r.post("api/notifications/register-topic", req -> {
            // The app subscribes its push tokens to the chosen mall's topic ("<web_url>_all_aos_<lang>",
            // fcm_token: [token]); the stand-in keeps it.
            JsonObject body = req.jsonObject();
            String name = body.has("name") ? body.get("name").getAsString() : "";
            boolean known = false;
            for (JsonObject m : s.malls) known |= m.has("web_url") && name.matches(java.util.regex.Pattern.quote(m.get("web_url").getAsString()) + "_all_aos_[a-z]+");
            if (!known) return Api.fail(422, "The topic name is invalid.");
            JsonArray tokens = body.has("fcm_token") && body.get("fcm_token").isJsonArray() ? body.getAsJsonArray("fcm_token") : new JsonArray();
            if (tokens.size() == 0 || tokens.get(0).getAsString().isEmpty()) return Api.fail(422, "The fcm token field is required.");
            s.<JsonArray>part("core.topics", JsonArray::new).add(body);
            return Api.ok(null);
        });
        // The mall Wi-Fi's captive portal (WISPr), met by plain-HTTP requests: until the device logs
        // in, any page answers with a redirect holding the portal's LoginURL; the login answers the LoginResultsURL,
        // whose page redirects (meta refresh) to the welcome page. logout.php ends the session.
        r.get("logout.php", req -> {
            s.part("core.wifi", JsonObject::new).addProperty("logged_in", false);
            return standin.Response.text(200, "text/html", "<html><body>Logged out</body></html>");
        });
        r.get("", req -> {
            if (!req.host.equals("www.neverssl.com")) return standin.Response.json(404, Api.fail(404, "Not found"));
            JsonObject wifi = s.part("core.wifi", JsonObject::new);
            if (wifi.has("logged_in") && wifi.get("logged_in").getAsBoolean()) {
                return standin.Response.text(200, "text/html", "<html><body>NeverSSL</body></html>");
            }
            return standin.Response.text(302, "text/html", "<html><!--<?xml version=\"1.0\"?><WISPAccessGatewayParam>"
                    + "<LoginURL>http://portal.mall-wifi.example/wifi-portal/login?res=login&amp;ap=mall</LoginURL>"
                    + "</WISPAccessGatewayParam>--></html>");
        });
        r.get("wifi-portal/login", req -> {
            // The portal's accounts are the seed's "wifi_portal" (username: password).
            JsonObject accounts = s.seedObject("wifi_portal");
            String user = req.query("username");
            if (user == null || !accounts.has(user) || !accounts.get(user).getAsString().equals(req.query("password"))) {
                return standin.Response.text(401, "text/html", "<html><body>Login failed</body></html>");
            }
            s.part("core.wifi", JsonObject::new).addProperty("logged_in", true);
            return standin.Response.text(200, "text/xml", "<WISPAccessGatewayParam><AuthenticationReply>"
                    + "<ResponseCode>50</ResponseCode><LoginResultsURL>http://portal.mall-wifi.example/wifi-portal/result"
                    + "</LoginResultsURL></AuthenticationReply></WISPAccessGatewayParam>");
        });
        r.get("wifi-portal/result", req -> standin.Response.text(200, "text/html",
                "<html><head><meta http-equiv=\"refresh\" content=\"0;url=http://portal.mall-wifi.example/wifi-portal/welcome\">"
                        + "</head><body></body></html>"));
        r.get("wifi-portal/welcome", req -> {
            JsonObject wifi = s.part("core.wifi", JsonObject::new);
            boolean in = wifi.has("logged_in") && wifi.get("logged_in").getAsBoolean();
            return standin.Response.text(in ? 200 : 401, "text/html", in ? "<html><body>Welcome</body></html>" : "<html></html>");
        });
        r.get("__standin/wifi", req -> Api.ok(s.part("core.wifi", JsonObject::new)));
        // Links with the partner app's (Sportive Mall) accounts: status of a partner id (header
        // uid: the partner id and its linked account, 0 when none), and create, which links the signed-in account (x-am-token: its id; email: the
        // partner id; password: its access token) to the partner id.
        r.get("api/sportivemall/status", req -> {
            String sp = req.header("uid");
            JsonObject links = s.part("core.sptm", JsonObject::new);
            JsonObject data = new JsonObject();
            boolean linked = sp != null && links.has(sp);
            data.addProperty("am_id", linked ? links.get(sp).getAsInt() : 0);
            data.addProperty("sp_id", sp != null && sp.matches("[1-9][0-9]*") ? Integer.parseInt(sp) : 0);
            return Api.ok(data);
        });
        // Nationalities of the profile and sign-up forms (NationalityResponseAPIObject: data array).
        r.get("api/lifestyles/contries", req -> {
            JsonArray list = new JsonArray();
            String[][] countries = {{"VN", "Vietnam"}, {"JP", "Japan"}, {"KR", "Korea"}, {"US", "United States"}};
            for (int i = 0; i < countries.length; i++) {
                JsonObject c = new JsonObject();
                c.addProperty("id", i + 1);
                c.addProperty("code", countries[i][0]);
                c.addProperty("name", countries[i][1]);
                list.add(c);
            }
            return Api.ok(list);
        });
        // Sign-up (CustomerRequest as JSON): a valid form with an unused e-mail and phone is kept
        // and an OTP goes to the phone; otp-confirm with that code creates the account.
        r.post("api/loyalty/app/customers/register", req -> {
            JsonObject f = req.jsonObject();
            java.util.Map<String, String> errors = new java.util.LinkedHashMap<>();
            String name = f.has("full_name") && !f.get("full_name").isJsonNull() ? f.get("full_name").getAsString().trim() : "";
            String email = f.has("email") && !f.get("email").isJsonNull() ? f.get("email").getAsString().trim() : "";
            String phone = f.has("phone") && !f.get("phone").isJsonNull() ? f.get("phone").getAsString().trim() : "";
            String password = f.has("password") && !f.get("password").isJsonNull() ? f.get("password").getAsString() : "";
            if (name.isEmpty()) errors.put("full_name", "The full name field is required.");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) errors.put("email", "The email must be a valid email address.");
            else if (s.findUser(email) != null) errors.put("email", "The email has already been taken.");
            if (!phone.matches("0\\d{9}")) errors.put("phone", "The phone number is not valid.");
            else if (s.findUser(phone) != null) errors.put("phone", "The phone has already been taken.");
            if (password.length() < 8) errors.put("password", "The password must be at least 8 characters.");
            if (!errors.isEmpty()) return Api.error(422, "The given data was invalid.", errors);
            // A phone gets three codes (the first and two resends); one more is refused.
            JsonObject before = s.part("core.registrations", JsonObject::new).getAsJsonObject(phone);
            int sends = before == null ? 1 : before.get("sends").getAsInt() + 1;
            if (sends > 3) return Api.error(937, "No more codes can be sent to this phone.", null);
            JsonObject pending = new JsonObject();
            pending.add("form", f.deepCopy());
            pending.addProperty("otp", String.format("%06d", Math.abs(s.randomHex(3).hashCode()) % 1000000));
            pending.addProperty("sends", sends);
            pending.addProperty("sent_at", System.currentTimeMillis());
            s.part("core.registrations", JsonObject::new).add(phone, pending);
            JsonObject data = new JsonObject();
            data.addProperty("num_refresh", sends - 1); // the resends made before this code, as the code screen counts them
            return Api.success(data);
        });
        r.post("api/loyalty/app/customers/otp-confirm", req -> {
            JsonObject f = req.jsonObject();
            String phone = f.has("phone") && !f.get("phone").isJsonNull() ? f.get("phone").getAsString() : "";
            JsonObject pending = s.part("core.registrations", JsonObject::new).getAsJsonObject(phone);
            if (pending == null) return Api.error(400, "No code was sent to this phone.", null);
            if (!f.has("otp") || !pending.get("otp").getAsString().equals(f.get("otp").getAsString())) {
                return wrongCode(pending.get("sent_at").getAsLong());
            }
            s.part("core.registrations", JsonObject::new).remove(phone);
            JsonObject form = pending.getAsJsonObject("form");
            JsonObject profile = new JsonObject();
            for (String k : new String[]{"full_name", "email", "phone", "birthday", "gender", "address", "country_id",
                    "province_id", "ward_id", "identification_number", "identification_number_type", "occupation_title"}) {
                if (form.has(k) && !form.get(k).isJsonNull()) profile.add(k, form.get(k));
            }
            int mall = form.has("register_mall_id") && !form.get("register_mall_id").isJsonNull() ? form.get("register_mall_id").getAsInt() : 0;
            if (mall == 0 && !s.malls.isEmpty()) mall = s.malls.get(0).get("id").getAsInt();
            profile.addProperty("first_mall_id", mall);
            profile.addProperty("mall_id", mall);
            profile.addProperty("register_mall_id", mall);
            profile.addProperty("status", 1);
            profile.addProperty("phone_verified_at", s.now());
            State.User u = s.addUser(profile, form.get("password").getAsString());
            VoucherRoutes.Data d = s.part("vouchers", VoucherRoutes.Data::new);
            JsonObject customer = VoucherRoutes.customer(s, u, VoucherRoutes.member(d, u));
            VoucherRoutes.waonMatch(s, customer, profile.has("identification_number") ? profile.get("identification_number").getAsString() : "", phone);
            return Api.success(customer);
        });
        // A sign-up that can't get a code: the request is kept for the mall's staff.
        r.post("api/loyalty/app/account-request", req -> {
            java.util.Map<String, String> errors = new java.util.LinkedHashMap<>();
            String name = req.query("full_name"), email = req.query("email"), phone = req.query("phone"), mall = req.query("mall_id");
            if (name == null || name.trim().isEmpty()) errors.put("full_name", "The full name field is required.");
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) errors.put("email", "The email must be a valid email address.");
            if (phone == null || !phone.matches("0\\d{9}")) errors.put("phone", "The phone number is not valid.");
            if (mall == null || s.mall(mall) == null) errors.put("mall_id", "The mall does not exist.");
            if (!errors.isEmpty()) return Api.error(422, "The given data was invalid.", errors);
            JsonObject request = new JsonObject();
            request.addProperty("id", s.nextId("account-request"));
            request.addProperty("full_name", name.trim());
            request.addProperty("email", email);
            request.addProperty("phone", phone);
            request.addProperty("mall_id", s.mall(mall).get("id").getAsInt());
            request.addProperty("created_at", s.now());
            s.part("core.account_requests", JsonArray::new).add(request);
            return Api.success(request);
        });
        // Test hook standing for the SMS of a sign-up: the OTP last sent to the phone.
        r.get("__standin/registration-otp", req -> {
            JsonObject pending = s.part("core.registrations", JsonObject::new).getAsJsonObject(String.valueOf(req.query("phone")));
            if (pending == null) return Api.fail(404, "No code was sent to this phone.");
            JsonObject o = new JsonObject();
            o.add("otp", pending.get("otp"));
            return Api.ok(o);
        });
        // The profile form (multipart): the fields it sends replace the account's; the answer is
        // the loyalty customer record (VoucherRoutes.customer).
        r.post("api/loyalty/app/customers/update", req -> {
            State.User u = s.user(req);
            if (u == null) return Api.error(401, "Unauthenticated.", null);
            String name = req.param("full_name");
            if (name == null || name.trim().isEmpty()) {
                return Api.error(422, "The given data was invalid.", java.util.Map.of("full_name", "The full name field is required."));
            }
            for (String k : new String[]{"full_name", "email", "phone", "gender", "birthday", "province_id", "ward_id",
                    "address", "country_id", "identification_number", "identification_number_type", "occupation_title",
                    "register_mall_id", "referrer_code", "introduction_store"}) {
                String v = req.param(k);
                if (v != null && !v.isEmpty() && !v.equals("null")) u.profile.addProperty(k, v);
            }
            VoucherRoutes.Data d = s.part("vouchers", VoucherRoutes.Data::new);
            return Api.success(VoucherRoutes.customer(s, u, VoucherRoutes.member(d, u)));
        });
        // eKYC (the KYC register screen): the ID number the user confirms must be the one read from
        // the front of the card this account uploaded to detach-data, whose back was uploaded too
        // (else code 302); a number verified for another account is refused with what was read
        // (code 303), so the app can offer a form instead. Refusals are HTTP 422 (KycErrorResponse).
        r.post("api/lifestyles/verify-ekyc", req -> {
            State.User u = s.user(req);
            if (u == null) return Api.error(401, "Unauthenticated.", null);
            JsonObject kyc = s.part("core.kyc", JsonObject::new).getAsJsonObject(String.valueOf(u.id));
            if (kyc == null || !kyc.has("front") || !kyc.has("back")) return kycRefusal(302, "Upload both sides of your ID card first.", null);
            JsonObject card = kyc.getAsJsonObject("front");
            String id = req.param("id_number");
            if (id == null || !id.equals(card.get("id_number").getAsString())) return kycRefusal(302, "The ID number does not match the card.", null);
            for (State.User o : s.users.values()) {
                if (o != u && id.equals(o.str("identification_number"))) return kycRefusal(303, "This ID card is verified for another account.", card);
            }
            u.profile.addProperty("identification_number", id);
            u.profile.addProperty("identification_number_type", 0);
            u.profile.addProperty("level", 2);
            return Api.success(null);
        });
        // The terms pages that the app's *_policy strings name, in the asked language.
        for (String page : new String[]{"register_normal_member_policy", "register_acc_loyalty_member_policy",
                "register_loyalty_member_policy", "register_loyalty_waon_policy"}) {
            String title = Character.toUpperCase(page.charAt(0)) + page.substring(1).replace('_', ' ');
            r.get("static/{lang}/" + page + ".html", req -> standin.Response.text(200, "text/html; charset=utf-8",
                    "<html lang=\"" + req.path("lang") + "\"><head><title>" + title + "</title></head><body><h1>" + title + "</h1></body></html>"));
        }
        // The WAON member-shopping page (waon_member_shopping): the stores of the WAON system.
        r.get("static/{lang}/waon_member_shopping.html", req -> standin.Response.storeList("Stores that take WAON", s.seed("waon_system_stores")));
        r.post("api/sportivemall/create", req -> {
            String token = req.header("password");
            State.User u = null;
            for (State.User x : s.users.values()) if (token != null && x.tokens.contains(token)) u = x;
            if (u == null || !String.valueOf(u.id).equals(req.header("x-am-token"))) return Api.unauthorized();
            String sp = req.header("email");
            if (sp == null || !sp.matches("[1-9][0-9]*")) return Api.fail(422, "The partner account is invalid.");
            s.part("core.sptm", JsonObject::new).addProperty(sp, u.id);
            JsonObject data = new JsonObject();
            data.addProperty("am_id", u.id);
            data.addProperty("sp_id", Integer.parseInt(sp));
            return Api.ok(data);
        });
    }

    private static JsonObject login(State s, Request req) {
        String login = req.param("email");
        if (login == null || login.isEmpty()) login = req.param("phone");
        String password = req.param("password");
        if (login == null || login.isEmpty()) return Api.fail(422, "The email or phone number field is required.");
        if (password == null || password.isEmpty()) return Api.fail(422, "The password field is required.");
        State.User u = s.findUser(login.trim());
        if (u == null) return Api.fail(404, "This account does not exist.");
        if (!u.password.equals(password)) return Api.fail(422, "The password is incorrect.");
        JsonObject data = new JsonObject();
        if (!u.profile.has("phone_verified_at") && u.str("phone") != null && !u.str("phone").isEmpty()) { // no token until a phone is verified (code 918)
            data.add("profile", profile(s, u));
            JsonObject o = Api.fail(918, "Please verify your phone number to sign in.");
            o.addProperty("is_unverified_phone", 1);
            o.add("data", data);
            return o;
        }
        data.addProperty("access_token", s.issueToken(u));
        data.addProperty("token_type", "Bearer");
        data.addProperty("type_account", u.typeAccount);
        data.add("profile", profile(s, u));
        return Api.ok(data);
    }

    /**
     * What detach-data reads from an ID card picture (not for only_upload=1): the front's QR code
     * (a chip ID card's "id|old id|name|ddMMyyyy|gender|address|issued") as info and detached_data,
     * the back's image as document_back; both are kept for verify-ekyc.
     */
    public static void readCard(State s, Request req, JsonObject data) {
        State.User u = s.user(req);
        if (u == null || "1".equals(req.param("only_upload")) || req.files.isEmpty()) return;
        JsonObject kyc = s.part("core.kyc", JsonObject::new);
        if (!kyc.has(String.valueOf(u.id))) kyc.add(String.valueOf(u.id), new JsonObject());
        JsonObject mine = kyc.getAsJsonObject(String.valueOf(u.id));
        if ("1".equals(req.param("side"))) {
            data.add("document_back", data.get("image"));
            mine.add("back", data.get("image"));
            return;
        }
        String[] f;
        try {
            java.awt.image.BufferedImage img = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(req.files.get(0).data));
            int[] px = img.getRGB(0, 0, img.getWidth(), img.getHeight(), null, 0, img.getWidth());
            f = new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                    new com.google.zxing.RGBLuminanceSource(img.getWidth(), img.getHeight(), px)))).getText().split("\\|");
        } catch (Exception e) {
            return;
        }
        if (f.length < 6 || !f[3].matches("\\d{8}")) return;
        JsonObject info = new JsonObject();
        info.addProperty("id_number", f[0]);
        info.addProperty("name", f[2]);
        info.addProperty("date_of_birth", f[3].substring(0, 2) + "/" + f[3].substring(2, 4) + "/" + f[3].substring(4));
        info.addProperty("gender", "Nam".equals(f[4]) ? 1 : 0);
        info.addProperty("address", f[5]);
        info.add("image", data.get("image"));
        data.add("info", info);
        data.addProperty("detached_data", f[0]);
        mine.add("front", info);
    }

    private static standin.Response kycRefusal(int code, String message, JsonObject card) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 0);
        o.addProperty("code", code);
        o.addProperty("message", message);
        if (card != null) o.add("data", card);
        return standin.Response.json(422, o);
    }

    /** A social sign-in: Google's id token is a JWT whose payload names the account's e-mail. */
    private static JsonObject loginSocial(State s, Request req) {
        String token = req.param("social_token");
        if (token == null || token.isEmpty()) return Api.fail(422, "The social token field is required.");
        String email;
        try {
            JsonObject claims = com.google.gson.JsonParser.parseString(new String(java.util.Base64.getUrlDecoder()
                    .decode(token.split("\\.")[1]), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
            email = claims.has("email") ? claims.get("email").getAsString() : "";
        } catch (RuntimeException e) {
            return Api.fail(401, "The social token is invalid.");
        }
        State.User u = s.findUser(email);
        if (u == null) return Api.fail(404, "This social account is not linked to any member.");
        JsonObject data = new JsonObject();
        data.addProperty("access_token", s.issueToken(u));
        data.addProperty("token_type", "Bearer");
        data.addProperty("type_account", u.typeAccount);
        data.add("profile", profile(s, u));
        return Api.ok(data);
    }

    /**
     * A wrong code's answer (938): the seconds left of the code's minute, from when it was sent, in
     * data.seconds and in the message, which the code screens count down.
     */
    public static JsonObject wrongCode(long sentAt) {
        long seconds = Math.max(0, 60 - (System.currentTimeMillis() - sentAt) / 1000);
        JsonObject left = new JsonObject();
        left.addProperty("seconds", seconds);
        JsonObject wrong = Api.error(938, "The OTP code is not correct. Try again in " + seconds + " seconds.", null);
        wrong.add("data", left);
        return wrong;
    }

    /** The user's profile with its first mall's names (UserProfile.getFirstMall). */
    public static JsonObject profile(State s, State.User u) {
        JsonObject p = u.profile.deepCopy();
        JsonObject mall = p.has("first_mall_id") && !p.get("first_mall_id").isJsonNull()
                ? s.mall(p.get("first_mall_id").getAsInt()) : null;
        if (mall != null) {
            JsonObject first = new JsonObject();
            first.add("name", mall.get("name"));
            first.add("name_en", mall.get("name_en"));
            p.add("first_mall", first);
        }
        return p;
    }
}
