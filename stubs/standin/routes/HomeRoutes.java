// Stand-in for the app's servers (see stubs/standin/StandInServer.java): routes of the home tab
// (top screen, promotions, news, events with bookmarks, tour guide, games, surveys).
package standin.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import standin.Api;
import standin.Request;
import standin.Response;
import standin.Router;
import standin.Routes;
import standin.State;

/**
 * Main server: GET api/malls/{mall}/top-screen (DirectoryObj: banners, promotions, game_list,
 * time), GET api/malls/{mall}/{promotion|news|event|tour-guide} (data.list of the first page),
 * GET api/malls/{mall}/games, and the signed-in user's saved events: GET
 * api/general-events/bookmarks?list=,1,2 (which of those ids are saved), POST
 * api/general-events/bookmarks {general_event_id} (toggles; data.bookmark 1 saved, 0 removed), GET
 * api/general-events/saved?page&per_page (data.list, data.last_page).
 * Mall web server: GET api-app/{promotion|news|event|tour-guide}/list?page (ten a page) and
 * api-app/{...}/{id} (the detail). Lifestyle server: GET api/lifestyles/survey/list (a page of
 * surveys) and api/lifestyles/survey/{id} (the survey with its URL for the signed-in user).
 * Also: GET api/customers/open-platform (the signed-in user's open-platform uuid, which the web
 * mini-apps receive), GET api/games/lucky-wheel/list-campaigns (a page of lucky-draw campaigns),
 * and the tree game's notices of the signed-in user: GET
 * api/treegame-notifications/malls/{mall}/customer (the mall's notices: data.list,
 * data.unread_notification_count), PUT api/treegame-notifications/{id}/customer and
 * .../malls/{mall}/read_all (mark one or the mall's notices read), POST
 * api/treegame/receive-mission-complete {mission_id} (a mission's reward is received once).
 * Lists are the "home" section of seed.json; each item names the malls that show it ("malls"), the
 * top screen's unread_notification_count is the user's unread notices of the mall.
 */
public final class HomeRoutes implements Routes {
    private static final int FIRST_PAGE = 30;
    private static final int PAGE = 10;

    /** Saved event ids of each user, in the order they were saved. */
    static final class Data {
        final Map<Integer, Set<Integer>> bookmarks = new HashMap<>();
        /** Tree-game notice ids each user has read, and missions whose reward each user received. */
        final Map<Integer, Set<Integer>> readGameNotices = new HashMap<>();
        final Map<Integer, Set<Integer>> receivedMissions = new HashMap<>();
    }

    @Override
    public void register(Router r, State s) {
        JsonObject seed = s.seedObject("home");
        Data d = s.part("home", Data::new);
        Map<String, String> kinds = Map.of("promotion", "promotions", "news", "news", "event", "events", "tour-guide", "tour_guides");

        r.get("api/malls/{mall}/top-screen", req -> {
            JsonObject mall = s.mall(req.path("mall"));
            if (mall == null) return Api.fail(404, "The mall does not exist.");
            JsonObject data = new JsonObject();
            data.add("categories", new JsonArray());
            data.add("banners", list(seed, "banners", mall));
            data.add("promotions", summaries(list(seed, "promotions", mall)));
            JsonArray games = list(seed, "games", mall);
            data.addProperty("game_total", games.size());
            data.add("game_list", games);
            data.addProperty("time", System.currentTimeMillis() / 1000);
            // the bell's badge: the user's unread notices of the mall, as the notification list counts them
            int unread = 0;
            if (s.user(req) != null) {
                Response notices = r.dispatch(new Request("GET", req.host, "api/notifications/malls/" + mall.get("id").getAsString() + "/customer", req.headers, new byte[0]));
                JsonObject answer = JsonParser.parseString(new String(notices.body, StandardCharsets.UTF_8)).getAsJsonObject();
                if (answer.has("data")) unread = answer.getAsJsonObject("data").get("unread_notification_count").getAsInt();
            }
            data.addProperty("unread_notification_count", unread);
            return Api.ok(data);
        });
        r.get("api/malls/{mall}/games", req -> {
            JsonObject mall = s.mall(req.path("mall"));
            if (mall == null) return Api.fail(404, "The mall does not exist.");
            JsonObject data = new JsonObject();
            JsonArray games = list(seed, "games", mall);
            data.addProperty("game_total", games.size());
            data.add("game_list", games);
            return Api.ok(data);
        });
        for (Map.Entry<String, String> k : kinds.entrySet()) {
            String section = k.getValue();
            r.get("api/malls/{mall}/" + k.getKey(), req -> {
                JsonObject mall = s.mall(req.path("mall"));
                if (mall == null) return Api.fail(404, "The mall does not exist.");
                JsonObject data = new JsonObject();
                data.add("list", summaries(page(list(seed, section, mall), 1, FIRST_PAGE)));
                data.addProperty("time", System.currentTimeMillis() / 1000);
                return Api.ok(data);
            });
            r.get("api-app/" + k.getKey() + "/list", req -> {
                // the mall's web server: the host is the mall's web_url
                JsonObject mall = s.mall(req.host);
                if (mall == null) return Api.fail(404, "The mall does not exist.");
                JsonObject data = new JsonObject();
                data.add("list", summaries(page(list(seed, section, mall), intParam(req, "page", 1), PAGE)));
                return Api.ok(data);
            });
            r.get("api-app/" + k.getKey() + "/{id}", req -> {
                JsonObject item = find(list(seed, section), req.path("id"));
                return item == null ? Api.fail(404, "Not found.") : Api.ok(item);
            });
        }

        r.get("api/general-events/bookmarks", req -> {
            State.User u = s.user(req);
            if (u == null) return Api.unauthorized();
            Set<Integer> saved = d.bookmarks.getOrDefault(u.id, Set.of());
            JsonArray ids = new JsonArray();
            String asked = req.query("list");
            if (asked != null) {
                for (String id : asked.split(",")) {
                    id = id.trim();
                    if (!id.isEmpty() && saved.contains(Integer.parseInt(id))) {
                        JsonObject o = new JsonObject();
                        o.addProperty("general_event_id", Integer.parseInt(id));
                        ids.add(o);
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", ids);
            return Api.ok(data);
        });
        r.post("api/general-events/bookmarks", req -> {
            State.User u = s.user(req);
            if (u == null) return Api.unauthorized();
            String id = req.param("general_event_id");
            if (id == null || find(list(seed, "events"), id) == null) return Api.fail(404, "The event does not exist.");
            int eventId = Integer.parseInt(id);
            Set<Integer> saved = d.bookmarks.computeIfAbsent(u.id, k -> new LinkedHashSet<>());
            boolean nowSaved = saved.add(eventId);
            if (!nowSaved) saved.remove(eventId);
            JsonObject data = new JsonObject();
            data.addProperty("general_event_id", eventId);
            data.addProperty("bookmark", nowSaved ? 1 : 0);
            return Api.ok(data);
        });
        r.get("api/general-events/saved", req -> {
            State.User u = s.user(req);
            if (u == null) return Api.unauthorized();
            JsonArray events = new JsonArray();
            JsonArray all = list(seed, "events");
            for (int id : d.bookmarks.getOrDefault(u.id, Set.of())) {
                JsonObject e = find(all, String.valueOf(id));
                if (e != null) {
                    JsonObject copy = summary(e);
                    copy.addProperty("is_save", true);
                    events.add(copy);
                }
            }
            int perPage = intParam(req, "per_page", PAGE);
            JsonObject data = new JsonObject();
            data.add("list", page(events, intParam(req, "page", 1), perPage));
            data.addProperty("last_page", Math.max(1, (events.size() + perPage - 1) / perPage));
            return Api.ok(data);
        });

        r.get("api/customers/open-platform", req -> {
            State.User u = s.user(req);
            if (u == null) return Api.unauthorized();
            JsonObject data = new JsonObject();
            data.addProperty("uuid", UUID.nameUUIDFromBytes(("open-platform:" + u.id).getBytes(StandardCharsets.UTF_8)).toString());
            return Api.ok(data);
        });
        r.get("api/games/lucky-wheel/list-campaigns", req -> {
            if (s.user(req) == null) return Api.error(401, "Unauthenticated.", null);
            List<JsonElement> campaigns = new ArrayList<>();
            list(seed, "lucky_campaigns").forEach(campaigns::add);
            return Api.page(campaigns, intParam(req, "page", 1), intParam(req, "per_page", PAGE));
        });
        r.get("api/treegame-notifications/malls/{mall}/customer", req -> {
            State.User u = s.user(req);
            if (u == null) return Api.unauthorized();
            JsonObject mall = s.mall(req.path("mall"));
            if (mall == null) return Api.fail(404, "The mall does not exist.");
            Set<Integer> read = d.readGameNotices.getOrDefault(u.id, Set.of());
            JsonArray notices = new JsonArray();
            int unread = 0;
            for (JsonElement e : list(seed, "game_notifications", mall)) {
                JsonObject n = e.getAsJsonObject();
                boolean isRead = read.contains(n.get("id").getAsInt());
                n.addProperty("is_read", isRead ? 1 : 0);
                if (!isRead) unread++;
                notices.add(n);
            }
            JsonObject data = new JsonObject();
            data.add("list", notices);
            data.addProperty("unread_notification_count", unread);
            return Api.ok(data);
        });
        r.put("api/treegame-notifications/{id}/customer", req -> {
            State.User u = s.user(req);
            if (u == null) return Api.unauthorized();
            if (find(list(seed, "game_notifications"), req.path("id")) == null) return Api.fail(404, "The notification does not exist.");
            d.readGameNotices.computeIfAbsent(u.id, k -> new LinkedHashSet<>()).add(Integer.parseInt(req.path("id")));
            return Api.ok(null);
        });
        r.put("api/treegame-notifications/malls/{mall}/read_all", req -> {
            State.User u = s.user(req);
            if (u == null) return Api.unauthorized();
            JsonObject mall = s.mall(req.path("mall"));
            if (mall == null) return Api.fail(404, "The mall does not exist.");
            Set<Integer> read = d.readGameNotices.computeIfAbsent(u.id, k -> new LinkedHashSet<>());
            for (JsonElement e : list(seed, "game_notifications", mall)) read.add(e.getAsJsonObject().get("id").getAsInt());
            return Api.ok(null);
        });
        r.post("api/treegame/receive-mission-complete", req -> {
            State.User u = s.user(req);
            if (u == null) return Api.unauthorized();
            String mission = req.param("mission_id");
            if (mission == null || !mission.matches("\\d+")) return Api.fail(422, "The mission id is required.");
            if (!d.receivedMissions.computeIfAbsent(u.id, k -> new LinkedHashSet<>()).add(Integer.parseInt(mission))) {
                return Api.fail(400, "The mission reward was already received.");
            }
            JsonObject data = new JsonObject();
            data.addProperty("mission_id", Integer.parseInt(mission));
            return Api.ok(data);
        });

        r.get("api/lifestyles/survey/list", req -> {
            List<JsonElement> surveys = new ArrayList<>();
            list(seed, "surveys").forEach(surveys::add);
            return Api.page(surveys, intParam(req, "page", 1), intParam(req, "per_page", PAGE));
        });
        r.get("api/lifestyles/survey/{id}", req -> {
            State.User u = s.user(req);
            if (u == null) return Api.error(401, "Unauthenticated.", null);
            JsonObject survey = find(list(seed, "surveys"), req.path("id"));
            if (survey == null) return Api.error(404, "The survey does not exist.", null);
            JsonObject copy = survey.deepCopy();
            String url = survey.get("survey_url").getAsString();
            copy.addProperty("survey_url", url + (url.contains("?") ? "&" : "?") + "customer_id=" + u.id);
            return Api.success(copy);
        });
    }

    private static JsonArray list(JsonObject seed, String name) {
        JsonElement e = seed.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray().deepCopy() : new JsonArray();
    }

    /** The items of the list that the mall shows (each item names its malls). */
    private static JsonArray list(JsonObject seed, String name, JsonObject mall) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(seed, name)) {
            if (e.getAsJsonObject().getAsJsonArray("malls").contains(mall.get("id"))) out.add(e);
        }
        return out;
    }

    /** Items of a 1-based page. */
    private static JsonArray page(JsonArray all, int page, int size) {
        JsonArray out = new JsonArray();
        int from = (Math.max(1, page) - 1) * size;
        for (int i = from; i < Math.min(all.size(), from + size); i++) out.add(all.get(i));
        return out;
    }

    /** The list form of items: without the detail's content. */
    private static JsonArray summaries(JsonArray items) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) out.add(summary(e.getAsJsonObject()));
        return out;
    }

    private static JsonObject summary(JsonObject item) {
        JsonObject o = item.deepCopy();
        o.remove("content");
        return o;
    }

    private static JsonObject find(JsonArray items, String id) {
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("id") && o.get("id").getAsString().equals(id)) return o;
        }
        return null;
    }

    private static int intParam(Request req, String name, int def) {
        String v = req.query(name);
        try {
            return v == null ? def : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
