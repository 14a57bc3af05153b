// Stand-in for the app's servers (see stubs/standin/StandInServer.java): routes of the lifestyle
// server (steps, targets, BMI, banners, events, challenges and teams, fan-club reviews) and of the
// feedback tickets (VOC) with their chat.
package standin.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.Api;
import standin.Request;
import standin.Router;
import standin.Routes;
import standin.State;

/**
 * Lifestyle server (BaseApiModel answers), per signed-in user: GET/POST
 * api/lifestyles/step-histories[/today] (today's steps, is_completed once the daily target is met),
 * GET/POST api/lifestyles/targets, GET/POST api/lifestyles/bmi-histories (newest first),
 * GET api/lifestyles/banners (banners and hub icons), GET api/lifestyles/events[/hot|/{id}] and
 * POST api/lifestyles/events/register (my_event=1 lists the user's registrations; at most the
 * event's max_attached_users companions),
 * GET api/lifestyles/challenge[/{id}] (my_challenge=1 lists joined ones), POST .../challenge/join,
 * team create/join/list/members, GET .../challenge/{id}/ranking (type 1 people, 2 teams; points are
 * the steps the members posted since joining), POST .../challenge/check, GET/POST
 * .../challenge/upload-images, and the fan club: GET api/lifestyles/fanclub[/my|/rating|/{id}],
 * POST api/lifestyles/fanclub[/{id}|/favorite], DELETE api/lifestyles/fanclub/{id}.
 * Tickets, by the device's push token: GET/POST api/tickets, GET api/tickets/{id}, GET/POST
 * api/tickets/{id}/messages, POST api/tickets/status (2 closes); a ticket sent signed in answers
 * its member only. POST __standin/tickets/{id}/reply lets a test answer as support. Events,
 * challenges, teams, banners and icons are the "lifestyle" section of seed.json; the banners,
 * events and challenges lists hold the items of the request's mall_id (each names its "malls"),
 * with is_upcomming=1 those not yet over.
 */
public final class LifestyleRoutes implements Routes {

    /** What one user did on the lifestyle server. */
    static final class Member {
        final Map<String, Integer> stepsByDay = new HashMap<>();
        JsonObject target;
        final List<JsonObject> bmi = new ArrayList<>();
        final Map<Integer, JsonObject> eventRegistrations = new LinkedHashMap<>();
        /** Challenge id to the day the user joined it. */
        final Map<Integer, String> joined = new LinkedHashMap<>();
        final Map<Integer, List<JsonObject>> images = new HashMap<>();
    }

    static final class Data {
        final Map<Integer, Member> members = new HashMap<>();
        /** Teams of every challenge, each with "members" (user ids) and "leader". */
        final List<JsonObject> teams = new ArrayList<>();
        final List<JsonObject> reviews = new ArrayList<>();
        final List<JsonObject> tickets = new ArrayList<>();
        /** Ticket id to the member who sent it (tickets sent signed out have none). */
        final Map<Integer, Integer> ticketOwners = new HashMap<>();
        final Map<Integer, List<JsonObject>> messages = new HashMap<>();
    }

    interface UserHandler {
        Object handle(State.User u, Member m) throws Exception;
    }

    @Override
    public void register(Router r, State s) {
        JsonObject seed = s.seedObject("lifestyle");
        Data d = s.part("lifestyle", () -> {
            Data x = new Data();
            for (JsonElement t : list(seed, "teams")) x.teams.add(t.getAsJsonObject().deepCopy());
            return x;
        });

        r.get("api/lifestyles/step-histories/today", req -> withUser(s, d, req, (u, m) -> {
            JsonObject o = new JsonObject();
            o.addProperty("steps", m.stepsByDay.getOrDefault(s.now().substring(0, 10), 0));
            return Api.success(o);
        }));
        r.post("api/lifestyles/step-histories", req -> withUser(s, d, req, (u, m) -> {
            int steps = intParam(req, "steps", 0);
            m.stepsByDay.put(s.now().substring(0, 10), steps);
            int goal = m.target == null ? 0 : m.target.get("step_per_day").getAsInt();
            JsonObject o = new JsonObject();
            o.addProperty("steps", steps);
            o.addProperty("is_completed", goal > 0 && steps >= goal);
            return Api.success(o);
        }));
        r.get("api/lifestyles/targets", req -> withUser(s, d, req, (u, m) -> Api.success(m.target == null ? new JsonObject() : m.target)));
        r.post("api/lifestyles/targets", req -> withUser(s, d, req, (u, m) -> {
            JsonObject t = new JsonObject();
            for (String k : new String[] {"weight", "height", "bmi"}) t.addProperty(k, floatParam(req, k));
            t.addProperty("step_per_day", intParam(req, "step_per_day", 0));
            m.target = t;
            return Api.success(t);
        }));
        r.get("api/lifestyles/bmi-histories", req -> withUser(s, d, req, (u, m) ->
                Api.page(m.bmi, intParam(req, "page", 1), intParam(req, "per_page", 10))));
        r.post("api/lifestyles/bmi-histories", req -> withUser(s, d, req, (u, m) -> {
            float weight = floatParam(req, "weight");
            float height = floatParam(req, "height");
            if (weight <= 0 || height <= 0) return Api.error(422, "Weight and height must be more than 0.", null);
            JsonObject b = new JsonObject();
            b.addProperty("id", s.nextId("bmi"));
            b.addProperty("weight", weight);
            b.addProperty("height", height);
            b.addProperty("score", weight / ((height / 100f) * (height / 100f)));
            b.addProperty("updated_at", s.now());
            m.bmi.add(0, b);
            return Api.success(b);
        }));
        r.get("api/lifestyles/banners", req -> {
            JsonObject o = new JsonObject();
            o.add("banners", Api.tree(atMall(s, seed, "banners", req)));
            o.add("config", list(seed, "config"));
            return Api.success(o);
        });

        r.get("api/lifestyles/events", req -> {
            State.User u = s.user(req);
            Member m = u == null ? null : member(d, u);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : atMall(s, seed, "events", req)) {
                JsonObject ev = event(e, m);
                if ("1".equals(req.query("my_event")) && !ev.has("registration")) continue;
                out.add(ev);
            }
            return Api.page(out, intParam(req, "page", 1), intParam(req, "per_page", 10));
        });
        r.get("api/lifestyles/events/hot", req -> {
            State.User u = s.user(req);
            Member m = u == null ? null : member(d, u);
            List<JsonObject> out = new ArrayList<>();
            // list_type tells the hot list's rows apart: 1 an event, 2 a challenge.
            for (JsonObject e : atMall(s, seed, "events", req)) { JsonObject o = event(e, m); o.addProperty("list_type", 1); out.add(o); }
            for (JsonObject e : atMall(s, seed, "challenges", req)) { JsonObject o = challenge(s, d, e, u); o.addProperty("list_type", 2); out.add(o); }
            return Api.page(out, intParam(req, "page", 1), intParam(req, "per_page", 10));
        });
        r.get("api/lifestyles/events/{id}", req -> {
            JsonObject ev = byId(list(seed, "events"), req.path("id"));
            if (ev == null) return Api.error(404, "The event does not exist.", null);
            State.User u = s.user(req);
            return Api.success(event(ev, u == null ? null : member(d, u)));
        });
        r.post("api/lifestyles/events/register", req -> withUser(s, d, req, (u, m) -> {
            JsonObject ev = byId(list(seed, "events"), req.param("event_id"));
            if (ev == null) return Api.error(404, "The event does not exist.", null);
            int id = ev.get("id").getAsInt();
            JsonElement attached = req.jsonObject().get("attached_users");
            if (attached != null && attached.isJsonArray() && attached.getAsJsonArray().size() > ev.get("max_attached_users").getAsInt()) {
                return Api.error(422, "The event takes at most " + ev.get("max_attached_users").getAsInt() + " companions.", null);
            }
            JsonObject reg = new JsonObject();
            reg.addProperty("event_id", id);
            reg.addProperty("can_checkin", true);
            reg.addProperty("checkin_cnt", 0);
            reg.addProperty("qr_code", java.util.Base64.getEncoder().encodeToString(("EVENT-" + id + "-USER-" + u.id).getBytes()));
            reg.add("request", req.jsonObject());
            m.eventRegistrations.put(id, reg);
            JsonObject o = new JsonObject();
            o.addProperty("qr_code", reg.get("qr_code").getAsString());
            return Api.success(o);
        }));

        r.get("api/lifestyles/challenge", req -> {
            State.User u = s.user(req);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : atMall(s, seed, "challenges", req)) {
                JsonObject c = challenge(s, d, e, u);
                if ("1".equals(req.query("my_challenge")) && !c.has("registration_information")) continue;
                out.add(c);
            }
            return Api.page(out, intParam(req, "page", 1), intParam(req, "per_page", 10));
        });
        r.get("api/lifestyles/challenge/upload-images", req -> withUser(s, d, req, (u, m) ->
                Api.page(m.images.getOrDefault(intParam(req, "challenge_target_id", 0), new ArrayList<>()),
                        intParam(req, "page", 1), intParam(req, "per_page", 10))));
        r.post("api/lifestyles/challenge/upload-images", req -> withUser(s, d, req, (u, m) -> {
            List<JsonObject> sent = m.images.computeIfAbsent(intParam(req, "challenge_target_id", 0), k -> new ArrayList<>());
            List<JsonObject> added = new ArrayList<>();
            // Each uploaded part only adds a row with a fresh random image path and status 0; the
            // file's bytes are never read or kept, so nothing is served at that address, whereas
            // the app's real server stores the uploaded image it points to.
            for (Request.Part p : req.files) {
                JsonObject img = new JsonObject();
                img.addProperty("image", "https://api.mall-app.example/uploads/challenge-" + s.randomHex(8) + ".jpg");
                img.addProperty("status", 0);
                sent.add(img);
                added.add(img);
            }
            return Api.page(added, 1, Math.max(1, added.size()));
        }));
        r.get("api/lifestyles/challenge/team", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : d.teams) if (t.get("challenge_id").getAsInt() == intParam(req, "challenge_id", 0)) out.add(team(t));
            return Api.page(out, intParam(req, "page", 1), intParam(req, "per_page", 10));
        });
        r.get("api/lifestyles/challenge/team/members", req -> withUser(s, d, req, (u, m) -> {
            JsonObject t = teamOf(d, intParam(req, "challenge_id", 0), u.id);
            List<JsonObject> out = new ArrayList<>();
            if (t != null) {
                for (JsonElement id : t.getAsJsonArray("members")) {
                    State.User mu = s.users.get(id.getAsInt());
                    JsonObject o = new JsonObject();
                    o.addProperty("id", id.getAsInt());
                    o.addProperty("full_name", mu == null ? "" : mu.str("full_name"));
                    o.addProperty("avatar", mu == null ? "" : mu.str("avatar"));
                    o.addProperty("footprint", points(s, d, t.get("challenge_id").getAsInt(), id.getAsInt()));
                    o.addProperty("is_leader", id.getAsInt() == t.get("leader").getAsInt());
                    out.add(o);
                }
            }
            return Api.page(out, intParam(req, "page", 1), intParam(req, "per_page", 10));
        }));
        r.post("api/lifestyles/challenge/team/create", req -> withUser(s, d, req, (u, m) -> {
            int challengeId = intParam(req, "challenge_id", 0);
            if (byId(list(seed, "challenges"), String.valueOf(challengeId)) == null) return Api.error(404, "The challenge does not exist.", null);
            if (teamOf(d, challengeId, u.id) != null) return Api.error(422, "You are already in a team of this challenge.", null);
            String name = req.param("name");
            if (name == null || name.trim().isEmpty()) return Api.error(422, "The name field is required.", null);
            JsonObject t = new JsonObject();
            t.addProperty("id", s.nextId("team"));
            t.addProperty("challenge_id", challengeId);
            t.addProperty("name", name.trim());
            t.addProperty("description", req.param("description"));
            t.addProperty("image", req.files.isEmpty() ? "" : "https://api.mall-app.example/uploads/team-" + s.randomHex(8) + ".jpg");
            t.addProperty("leader", u.id);
            JsonArray members = new JsonArray();
            members.add(u.id);
            t.add("members", members);
            d.teams.add(t);
            m.joined.putIfAbsent(challengeId, s.now());
            return Api.success(team(t));
        }));
        r.post("api/lifestyles/challenge/team/join", req -> withUser(s, d, req, (u, m) -> {
            JsonObject t = null;
            for (JsonObject x : d.teams) if (x.get("id").getAsInt() == intParam(req, "team_id", 0)) t = x;
            if (t == null) return Api.error(404, "The team does not exist.", null);
            int challengeId = t.get("challenge_id").getAsInt();
            if (teamOf(d, challengeId, u.id) != null) return Api.error(422, "You are already in a team of this challenge.", null);
            JsonObject c = byId(list(seed, "challenges"), String.valueOf(challengeId));
            int max = c != null && c.has("team_members_quantity") ? c.get("team_members_quantity").getAsInt() : 0;
            if (max > 0 && t.getAsJsonArray("members").size() >= max) return Api.error(422, "The team is full.", null);
            t.getAsJsonArray("members").add(u.id);
            m.joined.putIfAbsent(challengeId, s.now());
            return Api.success(team(t));
        }));
        r.post("api/lifestyles/challenge/join", req -> withUser(s, d, req, (u, m) -> {
            JsonObject c = byId(list(seed, "challenges"), req.param("challenge_id"));
            if (c == null) return Api.error(404, "The challenge does not exist.", null);
            m.joined.putIfAbsent(c.get("id").getAsInt(), s.now());
            return Api.success(challenge(s, d, c, u));
        }));
        r.post("api/lifestyles/challenge/check", req -> withUser(s, d, req, (u, m) -> {
            JsonObject c = byId(list(seed, "challenges"), req.param("challenge_id"));
            if (c == null) return Api.error(404, "The challenge does not exist.", null);
            JsonObject o = new JsonObject();
            o.add("targets", challenge(s, d, c, u).get("targets"));
            return Api.success(o);
        }));
        r.get("api/lifestyles/challenge/{id}/ranking", req -> {
            int challengeId = Integer.parseInt(req.path("id"));
            List<JsonObject> out = new ArrayList<>();
            if (intParam(req, "type", 1) == 2) {
                for (JsonObject t : d.teams) {
                    if (t.get("challenge_id").getAsInt() != challengeId) continue;
                    int total = 0;
                    for (JsonElement id : t.getAsJsonArray("members")) total += points(s, d, challengeId, id.getAsInt());
                    JsonObject o = new JsonObject();
                    o.addProperty("team_id", t.get("id").getAsInt());
                    o.addProperty("total", total);
                    o.add("team", team(t));
                    out.add(o);
                }
            } else {
                for (Map.Entry<Integer, Member> e : d.members.entrySet()) {
                    if (!e.getValue().joined.containsKey(challengeId)) continue;
                    State.User mu = s.users.get(e.getKey());
                    JsonObject user = new JsonObject();
                    user.addProperty("full_name", mu == null ? "" : mu.str("full_name"));
                    user.addProperty("avatar", mu == null ? "" : mu.str("avatar"));
                    JsonObject o = new JsonObject();
                    o.addProperty("total", points(s, d, challengeId, e.getKey()));
                    o.add("user", user);
                    out.add(o);
                }
            }
            out.sort(Comparator.comparingInt((JsonObject o) -> o.get("total").getAsInt()).reversed());
            return Api.page(out, 1, Math.max(1, out.size()));
        });
        r.get("api/lifestyles/challenge/{id}", req -> {
            JsonObject c = byId(list(seed, "challenges"), req.path("id"));
            if (c == null) return Api.error(404, "The challenge does not exist.", null);
            return Api.success(challenge(s, d, c, s.user(req)));
        });

        r.get("api/lifestyles/fanclub", req -> {
            List<JsonObject> out = new ArrayList<>();
            State.User u = s.user(req);
            for (JsonObject rv : d.reviews) {
                if (rv.get("status").getAsInt() != 1 || rv.get("hidden").getAsInt() == 1) continue;
                if (req.query("store_id") != null && !req.query("store_id").equals(rv.get("store_id").getAsString())) continue;
                if (!answersFilters(s, req, rv)) continue;
                out.add(review(s, rv, u));
            }
            if ("1".equals(req.query("order"))) java.util.Collections.reverse(out);
            return Api.page(out, intParam(req, "page", 1), intParam(req, "per_page", 10));
        });
        r.get("api/lifestyles/fanclub/my", req -> withUser(s, d, req, (u, m) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject rv : d.reviews) if (rv.get("customer_id").getAsInt() == u.id && answersFilters(s, req, rv)) out.add(review(s, rv, u));
            if ("1".equals(req.query("order"))) java.util.Collections.reverse(out);
            return Api.page(out, intParam(req, "page", 1), intParam(req, "per_page", 10));
        }));
        r.get("api/lifestyles/fanclub/rating", req -> {
            int count = 0;
            int sum = 0;
            for (JsonObject rv : d.reviews) {
                if (rv.get("status").getAsInt() != 1 || !String.valueOf(intParam(req, "store_id", -1)).equals(rv.get("store_id").getAsString())) continue;
                count++;
                sum += rv.get("rating").getAsInt();
            }
            JsonObject o = new JsonObject();
            o.addProperty("total", count);
            o.addProperty("rating", count == 0 ? 0 : sum / (float) count);
            return Api.success(o);
        });
        r.post("api/lifestyles/fanclub/favorite", req -> withUser(s, d, req, (u, m) -> {
            JsonObject rv = byId(d.reviews, req.param("fanclub_id"));
            if (rv == null) return Api.error(404, "The review does not exist.", null);
            JsonArray fans = rv.getAsJsonArray("fans");
            boolean liked = fans.contains(new com.google.gson.JsonPrimitive(u.id));
            if (liked) fans.remove(new com.google.gson.JsonPrimitive(u.id));
            else fans.add(u.id);
            JsonObject o = new JsonObject();
            o.addProperty("is_favorited", !liked);
            return Api.success(o);
        }));
        r.post("api/lifestyles/fanclub", req -> withUser(s, d, req, (u, m) -> {
            int rating = intParam(req, "rating", 0);
            if (req.param("store_id") == null || storeCard(s, intParam(req, "store_id", 0)) == null || rating < 1 || rating > 5) {
                return Api.error(422, "Choose a store and a rating from 1 to 5.", null);
            }
            JsonObject rv = new JsonObject();
            rv.addProperty("id", s.nextId("review"));
            rv.addProperty("customer_id", u.id);
            rv.addProperty("full_name", u.str("full_name"));
            rv.addProperty("avatar", u.str("avatar"));
            rv.addProperty("category_id", req.param("category_id"));
            rv.addProperty("store_id", intParam(req, "store_id", 0));
            rv.addProperty("rating", rating);
            rv.addProperty("content", req.param("content"));
            rv.addProperty("status", 0);
            rv.addProperty("hidden", 0);
            rv.addProperty("created_at", iso(s.now()));
            rv.add("attachments", attachments(s, req, new JsonArray()));
            rv.add("fans", new JsonArray());
            d.reviews.add(0, rv);
            return Api.success(review(s, rv, u));
        }));
        r.get("api/lifestyles/fanclub/{id}", req -> {
            JsonObject rv = byId(d.reviews, req.path("id"));
            return rv == null ? Api.error(404, "The review does not exist.", null) : Api.success(review(s, rv, s.user(req)));
        });
        r.post("api/lifestyles/fanclub/{id}", req -> withUser(s, d, req, (u, m) -> {
            JsonObject rv = byId(d.reviews, req.path("id"));
            if (rv == null || rv.get("customer_id").getAsInt() != u.id) return Api.error(404, "The review does not exist.", null);
            if (req.param("hidden") != null) rv.addProperty("hidden", intParam(req, "hidden", 0));
            if (req.param("rating") != null) rv.addProperty("rating", intParam(req, "rating", 1));
            if (req.param("content") != null) rv.addProperty("content", req.param("content"));
            if (!req.files.isEmpty()) rv.add("attachments", attachments(s, req, rv.getAsJsonArray("attachments")));
            return Api.success(review(s, rv, u));
        }));
        r.delete("api/lifestyles/fanclub/{id}", req -> withUser(s, d, req, (u, m) -> {
            JsonObject rv = byId(d.reviews, req.path("id"));
            if (rv == null || rv.get("customer_id").getAsInt() != u.id) return Api.error(404, "The review does not exist.", null);
            d.reviews.remove(rv);
            return Api.success(new JsonObject());
        }));
        r.post("__standin/fanclub/{id}/status", req -> {
            JsonObject rv = byId(d.reviews, req.path("id"));
            if (rv == null) return Api.error(404, "The review does not exist.", null);
            rv.addProperty("status", intParam(req, "status", 1));
            rv.addProperty("comment", req.param("comment"));
            return Api.success(rv);
        });

        r.get("api/tickets", req -> {
            String token = req.query("fcm_token");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : d.tickets) if (token != null && token.equals(t.get("fcm_token").getAsString())
                    && ticket(s, d, req, t.get("id").getAsString()) != null) out.add(t); // as the detail would answer
            return Api.page(out, intParam(req, "page", 1), intParam(req, "per_page", 15));
        });
        r.post("api/tickets", req -> {
            Map<String, String> errors = new LinkedHashMap<>();
            for (String k : new String[] {"user_name", "mobile_phone", "title", "message"}) {
                if (req.param(k) == null || req.param(k).trim().isEmpty()) errors.put(k, "The " + k.replace('_', ' ') + " field is required.");
            }
            if (!errors.isEmpty()) return Api.error(422, "The given data was invalid.", errors);
            JsonObject t = new JsonObject();
            t.addProperty("id", s.nextId("ticket"));
            for (String k : new String[] {"user_name", "mobile_phone", "email", "title", "message", "mall_id", "language"}) t.addProperty(k, req.param(k));
            t.addProperty("fcm_token", req.param("fcm_token") == null ? "" : req.param("fcm_token"));
            t.addProperty("status", 1);
            t.addProperty("created_at", s.now());
            t.add("attachments", attachments(s, req, new JsonArray()));
            d.tickets.add(0, t);
            if (s.user(req) != null) d.ticketOwners.put(t.get("id").getAsInt(), s.user(req).id);
            List<JsonObject> chat = d.messages.computeIfAbsent(t.get("id").getAsInt(), k -> new ArrayList<>());
            chat.add(message(s, t.get("id").getAsInt(), 2, t.get("message").getAsString(), t.getAsJsonArray("attachments")));
            return Api.success(t);
        });
        r.post("api/tickets/status", req -> {
            JsonObject t = ticket(s, d, req, req.param("ticket_id"));
            if (t == null) return Api.error(404, "No query results for model [Ticket].", null);
            t.addProperty("status", intParam(req, "status", 2));
            return Api.success(t);
        });
        r.get("api/tickets/{id}", req -> {
            JsonObject t = ticket(s, d, req, req.path("id"));
            return t == null ? Api.error(404, "No query results for model [Ticket].", null) : Api.success(t);
        });
        r.get("api/tickets/{id}/messages", req -> {
            JsonObject t = ticket(s, d, req, req.path("id"));
            if (t == null) return Api.error(404, "No query results for model [Ticket].", null);
            return Api.page(d.messages.get(t.get("id").getAsInt()), intParam(req, "page", 1), intParam(req, "per_page", 10));
        });
        r.post("api/tickets/{id}/messages", req -> {
            JsonObject t = ticket(s, d, req, req.path("id"));
            if (t == null) return Api.error(404, "No query results for model [Ticket].", null);
            if (t.get("status").getAsInt() == 2) return Api.error(422, "The ticket is closed.", null);
            JsonObject msg = message(s, t.get("id").getAsInt(), 2, req.param("content"), new JsonArray());
            d.messages.get(t.get("id").getAsInt()).add(msg);
            return Api.success(msg);
        });
        r.post("__standin/tickets/{id}/reply", req -> {
            JsonObject t = byId(d.tickets, req.path("id"));
            if (t == null) return Api.error(404, "No query results for model [Ticket].", null);
            JsonObject msg = message(s, t.get("id").getAsInt(), 1, req.param("content"), new JsonArray());
            d.messages.get(t.get("id").getAsInt()).add(msg);
            return Api.success(msg);
        });
    }

    private static Object withUser(State s, Data d, Request req, UserHandler h) throws Exception {
        State.User u = s.user(req);
        if (u == null) return Api.error(401, "Unauthenticated.", null);
        synchronized (d) {
            return h.handle(u, member(d, u));
        }
    }

    private static Member member(Data d, State.User u) {
        return d.members.computeIfAbsent(u.id, k -> new Member());
    }

    private static JsonArray list(JsonObject seed, String name) {
        JsonElement e = seed.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /**
     * The seeded items of the list that the request's mall_id shows (each names its "malls"); with
     * is_upcomming=1 only those not yet over.
     */
    private static List<JsonObject> atMall(State s, JsonObject seed, String name, Request req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(seed, name)) {
            JsonObject o = e.getAsJsonObject();
            if (req.query("mall_id") != null && !o.getAsJsonArray("malls").contains(new com.google.gson.JsonPrimitive(intParam(req, "mall_id", 0)))) continue;
            if ("1".equals(req.query("is_upcomming")) && o.get("finish_at").getAsString().compareTo(s.now()) < 0) continue;
            out.add(o);
        }
        return out;
    }

    /** The ticket, when the request may see it: a ticket sent signed in is its member's alone. */
    private static JsonObject ticket(State s, Data d, Request req, String id) {
        JsonObject t = byId(d.tickets, id);
        if (t == null) return null;
        Integer owner = d.ticketOwners.get(t.get("id").getAsInt());
        State.User u = s.user(req);
        return owner == null || u != null && u.id == owner ? t : null;
    }

    private static JsonObject byId(Iterable<? extends JsonElement> items, String id) {
        if (id == null) return null;
        for (JsonElement e : items) {
            if (e.isJsonObject() && e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static int intParam(Request req, String name, int fallback) {
        String v = req.param(name);
        try {
            return v == null ? fallback : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static float floatParam(Request req, String name) {
        String v = req.param(name);
        try {
            return v == null ? 0 : Float.parseFloat(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** "yyyy-MM-dd HH:mm:ss" as ISO-8601 UTC, the date form the review model reads. */
    private static String iso(String time) {
        return time.replace(' ', 'T') + ".000Z";
    }

    /** The seeded event, with the user's registration when there is one. */
    private static JsonObject event(JsonObject seeded, Member m) {
        JsonObject ev = seeded.deepCopy();
        if (m != null && m.eventRegistrations.containsKey(ev.get("id").getAsInt())) {
            ev.add("registration", m.eventRegistrations.get(ev.get("id").getAsInt()).deepCopy());
        }
        return ev;
    }

    /** The seeded challenge with the user's registration, team and target progress. */
    private static JsonObject challenge(State s, Data d, JsonObject seeded, State.User u) {
        JsonObject c = seeded.deepCopy();
        int id = c.get("id").getAsInt();
        Member m = u == null ? null : d.members.get(u.id);
        if (m != null && m.joined.containsKey(id)) {
            JsonObject reg = new JsonObject();
            reg.addProperty("challenge_id", id);
            reg.addProperty("start_doing_at", m.joined.get(id));
            JsonObject t = teamOf(d, id, u.id);
            if (t != null) {
                JsonObject team = new JsonObject();
                team.addProperty("id", t.get("id").getAsInt());
                team.addProperty("status", 1);
                reg.add("team", team);
                reg.addProperty("is_team_leader", t.get("leader").getAsInt() == u.id);
            }
            c.add("registration_information", reg);
            int points = points(s, d, id, u.id);
            for (JsonElement te : c.has("targets") ? c.getAsJsonArray("targets") : new JsonArray()) {
                JsonObject target = te.getAsJsonObject();
                target.addProperty("count", points);
                if (target.has("min_point")) target.addProperty("status", points >= target.get("min_point").getAsInt() ? "completed" : "doing");
            }
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", u == null ? 0 : u.id);
        if (u != null && u.profile.has("birthday")) user.add("birthday", u.profile.get("birthday"));
        c.add("user", user);
        return c;
    }

    /** Steps the user posted on the days since joining the challenge. */
    private static int points(State s, Data d, int challengeId, int userId) {
        Member m = d.members.get(userId);
        if (m == null || !m.joined.containsKey(challengeId)) return 0;
        String since = m.joined.get(challengeId).substring(0, 10);
        int total = 0;
        for (Map.Entry<String, Integer> e : m.stepsByDay.entrySet()) if (e.getKey().compareTo(since) >= 0) total += e.getValue();
        return total;
    }

    private static JsonObject teamOf(Data d, int challengeId, int userId) {
        for (JsonObject t : d.teams) {
            if (t.get("challenge_id").getAsInt() == challengeId && t.getAsJsonArray("members").contains(new com.google.gson.JsonPrimitive(userId))) return t;
        }
        return null;
    }

    private static JsonObject team(JsonObject t) {
        JsonObject o = new JsonObject();
        for (String k : new String[] {"id", "name", "description", "image"}) o.add(k, t.get(k));
        o.addProperty("members_quantity", t.getAsJsonArray("members").size());
        return o;
    }

    private static JsonObject review(State s, JsonObject rv, State.User viewer) {
        JsonObject o = rv.deepCopy();
        o.add("store", storeCard(s, o.get("store_id").getAsInt()));
        JsonArray fans = (JsonArray) o.remove("fans");
        o.addProperty("favorites", fans.size());
        o.addProperty("is_favorited", viewer != null && fans.contains(new com.google.gson.JsonPrimitive(viewer.id)) ? 1 : 0);
        return o;
    }

    /**
     * Whether a review answers the list's filters, each only when sent: mall_id (a mall of the reviewed store),
     * keyword (in the review's text or its store's name, any case) and category_id (the category it was written
     * under, by id or other-language id).
     */
    private static boolean answersFilters(State s, Request req, JsonObject rv) {
        JsonObject stores = s.seedObject("stores");
        JsonObject store = StoresRoutes.byId(stores.getAsJsonArray("stores"), rv.get("store_id").getAsString());
        String mall = req.query("mall_id");
        if (mall != null && (store == null || !store.getAsJsonArray("malls").contains(new JsonPrimitive(Integer.parseInt(mall))))) return false;
        String keyword = req.query("keyword");
        if (keyword != null) {
            String text = (rv.get("content").isJsonNull() ? "" : rv.get("content").getAsString())
                    + "\n" + (store == null ? "" : store.get("title").getAsString());
            if (!text.toLowerCase().contains(keyword.toLowerCase())) return false;
        }
        String category = req.query("category_id");
        String written = rv.get("category_id").isJsonNull() ? null : rv.get("category_id").getAsString();
        if (category == null || category.equals(written)) return true;
        JsonObject asked = StoresRoutes.byId(stores.getAsJsonArray("categories"), category);
        return asked != null && asked == StoresRoutes.byId(stores.getAsJsonArray("categories"), written);
    }

    /** The reviewed store (by id or other-language id) as the review lists show it, in both languages (seed "stores"), or null. */
    private static JsonObject storeCard(State s, int storeId) {
        JsonObject stores = s.seedObject("stores");
        for (JsonElement e : stores.getAsJsonArray("stores")) {
            JsonObject st = e.getAsJsonObject();
            if (st.get("id").getAsInt() != storeId && (!st.has("other_lang_id") || st.get("other_lang_id").getAsInt() != storeId)) continue;
            JsonObject card = new JsonObject();
            card.add("title", st.get("title"));
            card.add("thumb", st.get("thumb"));
            for (JsonElement c : stores.getAsJsonArray("categories")) {
                if (c.getAsJsonObject().get("id").equals(st.get("cat_id"))) card.add("category", c.getAsJsonObject().get("name"));
            }
            JsonObject o = new JsonObject();
            o.add("en", card);
            o.add("vi", card.deepCopy());
            return o;
        }
        return null;
    }

    /** The uploaded images of the request added to the given list. */
    private static JsonArray attachments(State s, Request req, JsonArray into) {
        // As with challenge images, only the count of uploaded parts matters here: the file
        // contents are ignored and each attachment gets a new random path that holds no stored
        // file, unlike the real upload, which keeps the file behind that path.
        for (Request.Part p : req.files) {
            JsonObject a = new JsonObject();
            String path = "uploads/" + s.randomHex(8) + ".jpg";
            a.addProperty("path", path);
            a.addProperty("path_url", "https://api.mall-app.example/" + path);
            a.addProperty("url", "https://api.mall-app.example/" + path);
            into.add(a);
        }
        return into;
    }

    /** A chat message; type 2 is the customer, 1 support. */
    private static JsonObject message(State s, int ticketId, int type, String content, JsonArray attachments) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s.nextId("ticket-message"));
        o.addProperty("rk_ticket_user_voc_id", ticketId);
        o.addProperty("content", content);
        o.addProperty("type", type);
        o.addProperty("status", 1);
        o.addProperty("created_at", s.now());
        o.addProperty("updated_at", s.now());
        o.add("attachments", attachments);
        return o;
    }
}
