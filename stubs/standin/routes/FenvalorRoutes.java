// Stand-in for the app's servers (see stubs/standin/StandInServer.java): the Fenvalor CDP servers
// (app push API, app inbox, delivery, data) and the app server's FCM token upload.
package standin.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import standin.Api;
import standin.Request;
import standin.Response;
import standin.Router;
import standin.Routes;
import standin.State;

/**
 * Fenvalor (com.fenvalor.RetrofitClientInstance; hosts api., inbox., delivery., data. and
 * data-sandbox.fenvalor.example; answers {"code":200,"message":..,...}):
 * PUT users/{pushToken}/data, POST users/{pushToken}/event, POST messages/events (recorded),
 * POST app/identify (data.uid, one per push token), GET application (data.FCMSetting.senderId),
 * POST event (the data server: records the event, answers its visitor's session_id, a new session
 * after 30 idle minutes), POST interaction/v2 and interaction/app (the delivery server: records the
 * event and answers the web templates whose trigger is the event's name, as "webContents" or as
 * "data"), the app inbox under access/api/app-inbox (messages of a portal and audience, read by
 * lookupId and lookupType; status 1 unread, 2 read, 3 deleted; lists answer data.rows, the unread
 * count data.count) and GET click/{messageId} (a message's tracking URL: records the click and
 * answers _clk_bc and _clk_url).
 * App server: POST api/notifications/update-fcm-token (form fcm_token, device_id, device_type).
 * For tests: POST __standin/fenvalor/inbox adds a message, POST __standin/fenvalor/template adds a
 * web template, GET __standin/fenvalor/events lists what was tracked, GET __standin/fcm-tokens
 * lists the uploaded tokens.
 */
public final class FenvalorRoutes implements Routes {
    private static final long SESSION_IDLE_MS = 30 * 60 * 1000L;
    private static final String UNREAD = "1", READ = "2", DELETED = "3";

    static final class Data {
        final List<JsonObject> events = new ArrayList<>();
        final Map<String, String> uids = new HashMap<>();
        final Map<String, JsonObject> users = new HashMap<>();
        final Map<String, String[]> sessions = new HashMap<>();
        final List<JsonObject> templates = new ArrayList<>();
        final List<JsonObject> messages = new ArrayList<>();
        final Map<String, JsonObject> fcmTokens = new LinkedHashMap<>();
    }

    @Override
    public void register(Router r, State s) {
        Data d = s.part("fenvalor", Data::new);

        r.put("users/{pushToken}/data", req -> {
            JsonObject user = req.jsonObject().deepCopy();
            user.addProperty("pushToken", req.path("pushToken"));
            d.users.put(req.path("pushToken"), user);
            return answer(user);
        });
        r.post("users/{pushToken}/event", req -> record(d, s, "push-event", req, req.path("pushToken")));
        r.post("messages/events", req -> record(d, s, "message-event", req, null));
        r.post("app/identify", req -> {
            String identifier = req.param("identifier");
            if (identifier == null || identifier.isEmpty()) return Response.json(400, fail(400, "identifier is required"));
            String uid = d.uids.computeIfAbsent(identifier, k -> "u" + s.nextId("fenvalor-uid"));
            JsonObject data = new JsonObject();
            data.addProperty("uid", uid);
            data.addProperty("channel", req.param("channel"));
            data.addProperty("device_id", req.param("device_id"));
            return answer(data);
        });
        r.get("application", req -> {
            String portalId = req.query("portalId"), appId = req.query("appId");
            if (portalId == null || appId == null) return Response.json(400, fail(400, "portalId and appId are required"));
            JsonObject fcm = new JsonObject();
            fcm.addProperty("senderId", String.valueOf(Math.abs((portalId + "/" + appId).hashCode())));
            JsonObject data = new JsonObject();
            data.addProperty("portalId", portalId);
            data.addProperty("appId", appId);
            data.addProperty("type", req.query("type"));
            data.add("FCMSetting", fcm);
            return answer(data);
        });

        r.post("event", req -> {
            JsonObject event = recordEvent(d, s, "data", req, null);
            JsonObject o = answer(null);
            o.addProperty("session_id", session(d, s, event));
            return o;
        });
        r.post("interaction/v2", req -> {
            JsonObject event = recordEvent(d, s, "delivery", req, null);
            JsonObject o = answer(null);
            JsonObject contents = templatesFor(d, event);
            if (contents.size() > 0) o.add("webContents", contents);
            return o;
        });
        r.post("interaction/app", req -> {
            JsonObject event = recordEvent(d, s, "media", req, null);
            JsonObject contents = templatesFor(d, event);
            if (req.param("asm_journey_id") != null) {
                JsonObject only = new JsonObject();
                for (Map.Entry<String, JsonElement> e : contents.entrySet()) {
                    JsonElement story = e.getValue().getAsJsonObject().get("storyId");
                    if (story != null && story.getAsString().equals(req.param("asm_journey_id"))) only.add(e.getKey(), e.getValue());
                }
                contents = only;
            }
            JsonObject o = answer(null);
            if (contents.size() > 0) {
                JsonObject data = new JsonObject();
                data.add("webContents", contents);
                o.add("data", data);
            }
            return o;
        });

        r.post("access/api/app-inbox/message/performance", req -> {
            JsonObject b = req.jsonObject();
            Set<String> catalogs = strings(b.get("catalogs"));
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject m : visible(d, b)) {
                if (catalogs.isEmpty() || intersects(catalogs, strings(m.get("catalog_ids")))) mine.add(m);
            }
            int page = Math.max(1, intOf(b, "page", 1)), limit = Math.max(1, intOf(b, "limit", 10));
            JsonArray rows = new JsonArray();
            for (int i = (page - 1) * limit; i < Math.min(mine.size(), page * limit); i++) rows.add(mine.get(i));
            JsonObject data = new JsonObject();
            data.add("rows", rows);
            data.addProperty("total", mine.size());
            data.addProperty("page", page);
            data.addProperty("limit", limit);
            return answer(data);
        });
        r.post("access/api/app-inbox/message/count-unread", req -> {
            int n = 0;
            for (JsonObject m : visible(d, req.jsonObject())) if (UNREAD.equals(m.get("status").getAsString())) n++;
            JsonObject data = new JsonObject();
            data.addProperty("count", n);
            return answer(data);
        });
        r.post("access/api/app-inbox/catalog/performance", req -> {
            Map<String, JsonObject> catalogs = new LinkedHashMap<>();
            for (JsonObject m : visible(d, req.jsonObject())) {
                if (m.has("catalog") && m.get("catalog").isJsonObject()) {
                    JsonObject c = m.getAsJsonObject("catalog");
                    catalogs.putIfAbsent(c.get("catalogId").getAsString(), c);
                }
            }
            JsonObject data = new JsonObject();
            data.add("rows", Api.tree(new ArrayList<>(catalogs.values())));
            return answer(data);
        });
        r.post("access/api/app-inbox/message/{messageId}", req -> {
            for (JsonObject m : visible(d, req.jsonObject())) {
                if (m.get("item_id").getAsString().equals(req.path("messageId"))) return answer(m);
            }
            return Response.json(404, fail(404, "message not found"));
        });
        r.put("access/api/app-inbox/message", req -> {
            JsonObject b = req.jsonObject();
            Set<String> ids = strings(b.get("ids"));
            String status = String.valueOf(intOf(b, "status", 0));
            if (!status.equals(UNREAD) && !status.equals(READ) && !status.equals(DELETED)) {
                return Response.json(400, fail(400, "unknown status " + status));
            }
            int n = 0;
            for (JsonObject m : visible(d, b)) {
                if (ids.contains(m.get("item_id").getAsString())) {
                    m.addProperty("status", status);
                    m.addProperty("last_updated", s.now());
                    n++;
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("updated", n);
            return answer(data);
        });
        r.put("access/api/app-inbox/message/mark-all-as-read", req -> {
            JsonObject b = req.jsonObject();
            String customer = b.has("customer_id") && !b.get("customer_id").isJsonNull() ? b.get("customer_id").getAsString() : null;
            int n = 0;
            for (JsonObject m : d.messages) {
                if (m.get("portalId").getAsString().equals(str(b, "portalId")) && m.get("lookupId").getAsString().equals(customer)
                        && UNREAD.equals(m.get("status").getAsString())) {
                    m.addProperty("status", READ);
                    n++;
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("updated", n);
            return answer(data);
        });
        r.get("click/{messageId}", req -> {
            for (JsonObject m : d.messages) {
                if (m.get("item_id").getAsString().equals(req.path("messageId"))) {
                    JsonObject click = new JsonObject();
                    click.addProperty("kind", "click");
                    click.addProperty("messageId", req.path("messageId"));
                    click.addProperty("at", s.now());
                    d.events.add(click);
                    JsonObject o = new JsonObject();
                    o.addProperty("_clk_bc", "bc" + m.get("item_id").getAsString() + "." + d.events.size());
                    String url = m.has("launch_url") && !m.get("launch_url").isJsonNull() ? m.get("launch_url").getAsString() : "";
                    o.addProperty("_clk_url", url + (url.contains("?") ? "&" : "?")
                            + "utm_source=fenvalor&utm_medium=app_inbox&utm_campaign=" + m.get("item_id").getAsString());
                    return o;
                }
            }
            return Response.json(404, fail(404, "unknown message"));
        });

        r.post("api/notifications/update-fcm-token", req -> {
            String token = req.param("fcm_token");
            if (token == null || token.isEmpty()) return Api.fail(422, "The fcm token field is required.");
            State.User u = s.user(req);
            JsonObject t = new JsonObject();
            t.addProperty("fcm_token", token);
            t.addProperty("device_id", req.param("device_id"));
            t.addProperty("device_type", req.param("device_type"));
            if (u != null) t.addProperty("user_id", u.id);
            t.addProperty("updated_at", s.now());
            d.fcmTokens.put(req.param("device_id") == null ? token : req.param("device_id"), t);
            return Api.ok(t);
        });

        r.post("__standin/fenvalor/inbox", req -> {
            JsonObject m = req.jsonObject().deepCopy();
            for (String k : new String[] {"portalId", "lookupId", "lookupType"}) {
                if (!m.has(k)) return Response.json(400, fail(400, k + " is required"));
            }
            String id = String.valueOf(s.nextId("fenvalor-message"));
            m.addProperty("item_id", id);
            m.addProperty("status", UNREAD);
            m.addProperty("date_created", s.now());
            m.addProperty("last_updated", s.now());
            m.addProperty("tracking_url", "https://api.fenvalor.example/click/" + id);
            if (m.has("catalog") && !m.has("catalog_ids")) {
                JsonArray ids = new JsonArray();
                ids.add(m.getAsJsonObject("catalog").get("catalogId"));
                m.add("catalog_ids", ids);
            }
            d.messages.add(0, m);
            return answer(m);
        });
        r.post("__standin/fenvalor/template", req -> {
            JsonObject t = req.jsonObject().deepCopy();
            if (!t.has("trigger")) return Response.json(400, fail(400, "trigger is required"));
            t.addProperty("id", s.nextId("fenvalor-template"));
            d.templates.add(t);
            return answer(t);
        });
        r.get("__standin/fenvalor/events", req -> Api.tree(d.events));
        r.get("__standin/fcm-tokens", req -> Api.tree(new ArrayList<>(d.fcmTokens.values())));
    }

    private static JsonObject answer(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("message", "Success");
        if (data != null) o.add("data", data);
        return o;
    }

    private static JsonObject fail(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject record(Data d, State s, String kind, Request req, String pushToken) {
        recordEvent(d, s, kind, req, pushToken);
        return answer(null);
    }

    /** Keeps the event with where it went (server, portal, props) and returns it. */
    private static JsonObject recordEvent(Data d, State s, String kind, Request req, String pushToken) {
        JsonObject e = new JsonObject();
        e.addProperty("kind", kind);
        e.addProperty("host", req.host);
        e.addProperty("portal_id", req.query("portal_id"));
        e.addProperty("prop_id", req.query("prop_id"));
        if (pushToken != null) e.addProperty("pushToken", pushToken);
        e.addProperty("at", s.now());
        e.add("body", req.jsonObject());
        d.events.add(e);
        return e;
    }

    /** The visitor's session: kept while events come less than 30 minutes apart. */
    private static String session(Data d, State s, JsonObject event) {
        JsonObject body = event.getAsJsonObject("body");
        String visitor = str(body, "uid");
        if (visitor == null) visitor = "anonymous";
        long now = System.currentTimeMillis();
        String[] current = d.sessions.get(visitor);
        if (current == null || now - Long.parseLong(current[1]) > SESSION_IDLE_MS) {
            current = new String[] {"s" + s.nextId("fenvalor-session"), "0"};
        }
        current[1] = String.valueOf(now);
        d.sessions.put(visitor, current);
        event.addProperty("session_id", current[0]);
        return current[0];
    }

    /** The web templates triggered by the event's name ("en"), keyed by template id. */
    private static JsonObject templatesFor(Data d, JsonObject event) {
        String name = str(event.getAsJsonObject("body"), "en");
        JsonObject out = new JsonObject();
        for (JsonObject t : d.templates) {
            if (t.get("trigger").getAsString().equals(name)) {
                JsonObject c = t.deepCopy();
                for (String k : new String[] {"storyId", "destinationId", "zoneId"}) if (!c.has(k)) c.addProperty(k, t.get("id").getAsInt());
                out.add(t.get("id").getAsString(), c);
            }
        }
        return out;
    }

    /** The portal's messages for the body's audience (lookupId and lookupType) that are not deleted. */
    private static List<JsonObject> visible(Data d, JsonObject b) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : d.messages) {
            if (m.get("portalId").getAsString().equals(str(b, "portalId"))
                    && m.get("lookupId").getAsString().equals(str(b, "lookupId"))
                    && m.get("lookupType").getAsString().equals(str(b, "lookupType"))
                    && !DELETED.equals(m.get("status").getAsString())) {
                out.add(m);
            }
        }
        return out;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int intOf(JsonObject o, String key, int def) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsInt();
    }

    private static Set<String> strings(JsonElement e) {
        Set<String> out = new HashSet<>();
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        return out;
    }

    private static boolean intersects(Set<String> a, Set<String> b) {
        for (String x : a) if (b.contains(x)) return true;
        return false;
    }
}
