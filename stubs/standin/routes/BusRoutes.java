// Stand-in for the app's servers (see stubs/standin/StandInServer.java): routes of the shuttle bus
// server (routes, stops, timetables, live bus positions, arrival reminders).
package standin.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import standin.Api;
import standin.Request;
import standin.Router;
import standin.Routes;
import standin.State;

/**
 * Bus server (ApiObj answers): GET api/bus_tracking/points?mall_id (the mall's routes with their
 * stops), with point_from the routes serving that stop and when each bus leaves it; GET
 * api/bus_tracking/schedule with all_schedule=true (where the full timetable is) or with route_id,
 * point_from and point_to (that route's stop names, and the two stops with their times); GET
 * api/bus_tracking/locations (the buses of a route: each bus leaves the first stop at every
 * departure and reaches the next stop every minutes_between_stops, so its position and passed stops
 * follow from the clock); POST api/bus_tracking/sub-receive (a reminder request, kept; GET
 * __standin/bus/reminders lists them). Routes (each of one mall, mall_id) and departures are the
 * "bus" section of seed.json.
 */
public final class BusRoutes implements Routes {

    static final class Data {
        final List<JsonObject> reminders = new ArrayList<>();
    }

    @Override
    public void register(Router r, State s) {
        JsonObject seed = s.seedObject("bus");
        Data d = s.part("bus", Data::new);

        r.get("api/bus_tracking/points", req -> {
            JsonObject mall = s.mall(String.valueOf(req.query("mall_id")));
            if (mall == null) return Api.fail(404, "The mall does not exist.");
            JsonArray routes = new JsonArray();
            for (JsonElement e : list(seed, "routes")) if (e.getAsJsonObject().get("mall_id").equals(mall.get("id"))) routes.add(e);
            if (req.query("point_from") == null) {
                JsonArray out = new JsonArray();
                for (JsonElement e : routes) out.add(route(e.getAsJsonObject()));
                return Api.ok(out);
            }
            int from = Integer.parseInt(req.query("point_from"));
            JsonArray out = new JsonArray();
            for (JsonElement e : routes) {
                JsonObject route = e.getAsJsonObject();
                int at = stopIndex(route, from);
                if (at < 0) continue;
                for (JsonElement t : route.getAsJsonArray("departures")) {
                    JsonObject time = new JsonObject();
                    time.addProperty("route_id", route.get("id").getAsInt());
                    time.addProperty("name", route.get("name").getAsString());
                    // when the bus leaves the rider's stop
                    time.addProperty("depart_time", plusMinutes(t.getAsString(), at * route.get("minutes_between_stops").getAsInt()) + ":00");
                    time.add("points", route(route).get("points"));
                    out.add(time);
                }
            }
            return Api.ok(out);
        });
        r.get("api/bus_tracking/schedule", req -> {
            if ("true".equals(req.query("all_schedule"))) {
                JsonObject o = new JsonObject();
                o.addProperty("url", seed.has("all_schedule_url") ? seed.get("all_schedule_url").getAsString() : "");
                return Api.ok(o);
            }
            JsonObject route = byId(list(seed, "routes"), req.query("route_id"));
            if (route == null) return Api.fail(404, "The route does not exist.");
            int gap = route.get("minutes_between_stops").getAsInt();
            int from = stopIndex(route, intQuery(req, "point_from"));
            int to = stopIndex(route, intQuery(req, "point_to"));
            if (from < 0 || to < 0) return Api.fail(422, "The stops are not on the route.");
            JsonArray points = new JsonArray();
            JsonArray timeline = new JsonArray();
            JsonArray stops = route.getAsJsonArray("stops");
            for (int i = 0; i < stops.size(); i++) {
                JsonObject stop = stops.get(i).getAsJsonObject();
                timeline.add(stop.get("name").getAsString());
                if (i != from && i != to) continue;
                JsonObject p = new JsonObject();
                p.addProperty("point_name", stop.get("name").getAsString());
                JsonArray times = new JsonArray();
                for (JsonElement t : route.getAsJsonArray("departures")) times.add(plusMinutes(t.getAsString(), i * gap) + ":00");
                p.add("times", times);
                points.add(p);
            }
            JsonObject o = new JsonObject();
            o.addProperty("route_id", route.get("id").getAsInt());
            o.addProperty("name", route.get("name").getAsString());
            o.addProperty("period_time", String.valueOf(route.get("period_minutes").getAsInt()));
            o.add("timeline_names", timeline);
            o.add("points", points);
            return Api.ok(o);
        });
        r.get("api/bus_tracking/locations", req -> {
            JsonObject route = byId(list(seed, "routes"), req.query("route_id"));
            if (route == null) return Api.fail(404, "The route does not exist.");
            int gap = route.get("minutes_between_stops").getAsInt();
            JsonArray stops = route.getAsJsonArray("stops");
            int now = minutesOfDay();
            JsonArray buses = new JsonArray();
            int n = 0;
            for (JsonElement t : route.getAsJsonArray("departures")) {
                int start = toMinutes(t.getAsString());
                int since = now - start;
                if (since < 0 || since > (stops.size() - 1) * gap) continue;
                int passed = since / gap;
                JsonObject at = stops.get(passed).getAsJsonObject();
                JsonObject next = stops.get(Math.min(passed + 1, stops.size() - 1)).getAsJsonObject();
                double f = (since % gap) / (double) gap;
                JsonObject bus = new JsonObject();
                bus.addProperty("bus_id", route.get("id").getAsInt() * 100 + n++);
                bus.addProperty("name", route.get("name").getAsString());
                bus.addProperty("car_plate", "BUS-" + route.get("id").getAsInt() + "-" + n);
                bus.addProperty("lat", String.valueOf(lerp(at.get("lat").getAsDouble(), next.get("lat").getAsDouble(), f)));
                bus.addProperty("long", String.valueOf(lerp(at.get("long").getAsDouble(), next.get("long").getAsDouble(), f)));
                bus.addProperty("time_to_come", (float) (gap - since % gap));
                bus.addProperty("depart_time", t.getAsString() + ":00");
                bus.addProperty("updated_at", s.now());
                bus.addProperty("timeline_finished", passed >= stops.size() - 1 ? 1 : 0);
                JsonArray timeline = new JsonArray();
                for (int i = 0; i < stops.size(); i++) {
                    JsonObject p = new JsonObject();
                    p.addProperty("name", stops.get(i).getAsJsonObject().get("name").getAsString());
                    p.addProperty("status_pass", i <= passed ? 1 : 0);
                    timeline.add(p);
                }
                bus.add("timeline", timeline);
                buses.add(bus);
            }
            JsonObject o = new JsonObject();
            o.add("list_vehicle", buses);
            return Api.ok(o);
        });
        r.post("api/bus_tracking/sub-receive", req -> {
            synchronized (d) {
                d.reminders.add(req.jsonObject());
            }
            return Api.ok(null);
        });
        r.get("__standin/bus/reminders", req -> {
            JsonArray out = new JsonArray();
            synchronized (d) {
                for (JsonObject o : d.reminders) out.add(o);
            }
            return Api.ok(out);
        });
    }

    private static JsonArray list(JsonObject seed, String name) {
        JsonElement e = seed.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static JsonObject byId(JsonArray items, String id) {
        if (id == null) return null;
        for (JsonElement e : items) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    private static int intQuery(Request req, String name) {
        try {
            return Integer.parseInt(req.query(name));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static int stopIndex(JsonObject route, int stopId) {
        JsonArray stops = route.getAsJsonArray("stops");
        for (int i = 0; i < stops.size(); i++) if (stops.get(i).getAsJsonObject().get("id").getAsInt() == stopId) return i;
        return -1;
    }

    /** The route as the app reads it: id, name and its stops (with route_id). */
    private static JsonObject route(JsonObject seeded) {
        JsonObject o = new JsonObject();
        o.addProperty("id", seeded.get("id").getAsInt());
        o.addProperty("name", seeded.get("name").getAsString());
        JsonArray points = new JsonArray();
        for (JsonElement e : seeded.getAsJsonArray("stops")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.addProperty("route_id", seeded.get("id").getAsInt());
            if (!p.has("status")) p.addProperty("status", 1);
            points.add(p);
        }
        o.add("points", points);
        return o;
    }

    private static int toMinutes(String hhmm) {
        String[] p = hhmm.split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }

    private static String plusMinutes(String hhmm, int minutes) {
        int m = (toMinutes(hhmm) + minutes) % (24 * 60);
        return String.format("%02d:%02d", m / 60, m % 60);
    }

    private static int minutesOfDay() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
    }

    private static double lerp(double a, double b, double f) {
        return a + (b - a) * f;
    }
}
