// Stand-in for the app's servers (see stubs/standin/StandInServer.java): the indoor map's venue
// server (place.where VenueAPIAdapter, base https://api.mall.example/indoor/v1/).
package standin.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.apache.commons.compress.compressors.bzip2.BZip2CompressorOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import standin.Request;
import standin.Response;
import standin.Router;
import standin.Routes;
import standin.State;

/**
 * One venue per mall (venue id = mall id), built from the seed: a floor for each location-code
 * prefix of the stores (B1, G, 1F, 2F ...), a point of interest for each store location code and
 * each parking ticket's slot and each car or motorbike park the stores name (its ref_id is the
 * code, e.g. "1F-101", "P-B1-A12", "P-B1-A"; its id is unique over all venues), one walking node
 * at each point and one escalator node per floor, the precomputed node-to-node routes of each
 * floor (through the escalator node) and the lift and escalator links between the floors. The
 * app finds its own way through these offline; online it asks GET indoor/v1/routes, the shortest
 * way over that same graph.
 * GET indoor/v1/venues, indoor/v1/venues/{id}, indoor/v1/pois/{id}, indoor/v1/routes,
 * indoor/v1/files/{name}.svg, indoor/v1/packages/{venue id}.tar.bz2 (the venue's data package
 * that the venue list downloads: {venue id}/venue.json and the floors' path drawings it names); POST indoor/v1/log-actions and log-locations are counted.
 */
public final class IndoorMapRoutes implements Routes {
    static final long PUBLISH_TIME = 1767225600000L;
    static final double STEP = 0.0002;

    @Override
    public void register(Router r, State s) {
        r.get("indoor/v1/venues", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject mall : s.malls) list.add(venue(s, mall));
            return list;
        });
        r.get("indoor/v1/venues/{id}", req -> {
            JsonObject mall = s.mall(Integer.parseInt(req.path("id")));
            if (mall == null) return Response.json(404, error(404, "Venue not found"));
            return venue(s, mall);
        });
        r.get("indoor/v1/pois/{id}", req -> {
            long id = Long.parseLong(req.path("id"));
            for (JsonObject mall : s.malls) {
                for (JsonElement f : venue(s, mall).getAsJsonArray("floorData")) {
                    for (JsonElement p : f.getAsJsonObject().getAsJsonArray("floorpois")) {
                        if (p.getAsJsonObject().get("poiid").getAsLong() == id) {
                            JsonObject o = new JsonObject();
                            o.addProperty("status_code", 200);
                            o.add("data", p);
                            return o;
                        }
                    }
                }
            }
            return Response.json(404, error(404, "Place not found"));
        });
        r.get("indoor/v1/routes", req -> {
            long from = Long.parseLong(req.query("origin_poi_id")), to = Long.parseLong(req.query("destination_poi_id"));
            for (JsonObject mall : s.malls) {
                JsonObject v = venue(s, mall);
                Long a = nodeOf(v, from), b = nodeOf(v, to);
                if (a == null || b == null) continue;
                JsonObject route = shortestRoute(v, a, b);
                if (route == null) break;
                JsonArray routes = new JsonArray();
                routes.add(route);
                JsonObject o = new JsonObject();
                o.addProperty("status_code", 200);
                o.add("routes", routes);
                return o;
            }
            return Response.json(404, error(404, "No route between these places"));
        });
        r.get("indoor/v1/files/{name}", req -> Response.text(200, "image/svg+xml", svg(req.path("name"))));
        r.get("indoor/v1/packages/{name}", req -> {
            String name = req.path("name");
            JsonObject mall = name.matches("\\d+\\.tar\\.bz2") ? s.mall(Integer.parseInt(name.substring(0, name.indexOf('.')))) : null;
            if (mall == null) return Response.json(404, error(404, "Package not found"));
            return new Response(200, "application/x-bzip2", dataPackage(venue(s, mall)));
        });
        r.post("indoor/v1/log-actions", req -> count(s, "indoor_log_actions"));
        r.post("indoor/v1/log-locations", req -> count(s, "indoor_log_locations"));
    }

    private static JsonObject count(State s, String key) {
        int[] n = s.part(key, () -> new int[1]);
        n[0]++;
        JsonObject o = new JsonObject();
        o.addProperty("status_code", 200);
        o.addProperty("count", n[0]);
        return o;
    }

    private static JsonObject error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status_code", code);
        o.addProperty("message", message);
        return o;
    }

    /** B1 -> -1, G -> 0, 1F -> 1, 2F -> 2. */
    static int level(String prefix) {
        if (prefix.startsWith("B")) return -Integer.parseInt(prefix.substring(1));
        if (prefix.equals("G")) return 0;
        return Integer.parseInt(prefix.replace("F", ""));
    }

    static JsonObject venue(State s, JsonObject mall) {
        int mallId = mall.get("id").getAsInt();
        double lat = Double.parseDouble(mall.get("latitude").getAsString());
        double lng = Double.parseDouble(mall.get("longitude").getAsString());
        JsonObject stores = s.seedObject("stores");
        Map<String, String> categories = new LinkedHashMap<>();
        for (JsonElement c : stores.getAsJsonArray("categories")) {
            categories.put(c.getAsJsonObject().get("id").getAsString(), c.getAsJsonObject().get("name").getAsString());
        }
        // floor prefix -> (code, store)
        TreeMap<Integer, String> floorsByLevel = new TreeMap<>();
        Map<String, List<String[]>> pois = new LinkedHashMap<>();
        for (JsonElement e : stores.getAsJsonArray("stores")) {
            JsonObject st = e.getAsJsonObject();
            for (JsonElement c : st.getAsJsonArray("location_code")) {
                String code = c.getAsString();
                String prefix = code.substring(0, code.indexOf('-'));
                floorsByLevel.put(level(prefix), prefix);
                pois.computeIfAbsent(prefix, k -> new ArrayList<>()).add(new String[]{code, st.get("id").getAsString(), st.get("title").getAsString(), categories.getOrDefault(st.get("cat_id").getAsString(), ""), st.get("phone").getAsString()});
            }
        }
        // parking slots of the tickets ("P-B1-A12" on floor B1), where the parking screens lead to,
        // then the car and motorbike parks that the stores name ("P-B1-A"), where the parking
        // guide starts its ways
        int slot = 0;
        for (JsonElement e : stores.getAsJsonArray("parking_tickets")) {
            JsonObject t = e.getAsJsonObject();
            String code = t.get("id").getAsString();
            String prefix = code.split("-")[1];
            floorsByLevel.put(level(prefix), prefix);
            pois.computeIfAbsent(prefix, k -> new ArrayList<>()).add(new String[]{code, String.valueOf(900 + ++slot), t.get("name").getAsString(), "Parking"});
        }
        Set<String> parks = new TreeSet<>();
        for (JsonElement e : stores.getAsJsonArray("stores")) {
            for (String kind : new String[]{"car_parking", "motobike_parking"}) {
                for (JsonElement c : e.getAsJsonObject().getAsJsonArray(kind)) parks.add(c.getAsString());
            }
        }
        for (String code : parks) {
            String[] part = code.split("-");
            floorsByLevel.put(level(part[1]), part[1]);
            pois.computeIfAbsent(part[1], k -> new ArrayList<>()).add(new String[]{code, String.valueOf(900 + ++slot),
                    (part[0].equals("P") ? "Car park " : "Motorbike park ") + part[1] + " - Zone " + part[2], "Parking"});
        }
        JsonObject v = new JsonObject();
        v.addProperty("venueid", mallId);
        v.addProperty("venuename", mall.has("name_en") ? mall.get("name_en").getAsString() : mall.get("name").getAsString());
        v.addProperty("venuecountry", "Vietnam");
        v.addProperty("venuecity", "Ho Chi Minh City");
        v.addProperty("venuetypeid", 2);
        v.addProperty("venuecenterlat", lat);
        v.addProperty("venuecenterlong", lng);
        v.addProperty("venueaddress", mall.get("address").getAsString());
        v.addProperty("venuephone", mall.get("phone").getAsString());
        v.addProperty("venuewebsite", "https://" + mall.get("web_url").getAsString());
        v.addProperty("venueopenclose", "09:00 - 22:00");
        v.addProperty("venuefloors", floorsByLevel.size());
        v.addProperty("venuelogo", mall.get("logo").getAsString());
        v.addProperty("venuewidthmeter", 200);
        v.addProperty("venueheightmeter", 200);
        v.addProperty("venueradius", 150);
        v.addProperty("venuepublishedtime", PUBLISH_TIME);
        v.addProperty("venuedatapackagelink", "https://api.mall.example/indoor/v1/packages/" + mallId + ".tar.bz2");
        v.addProperty("venueIsPrivate", false);
        v.addProperty("hasIndoorData", true);
        JsonArray floors = new JsonArray();
        JsonArray routes = new JsonArray();
        JsonArray stairs = new JsonArray();
        List<long[]> floorStairs = new ArrayList<>();
        for (Map.Entry<Integer, String> fl : floorsByLevel.entrySet()) {
            int lvl = fl.getKey();
            long floorId = mallId * 100L + (lvl + 10);
            if (v.get("venuedefaultfloorid") == null && lvl >= 0) v.addProperty("venuedefaultfloorid", floorId);
            JsonObject f = new JsonObject();
            f.addProperty("floorid", floorId);
            f.addProperty("floorname", fl.getValue());
            f.addProperty("floorlevel", lvl);
            f.addProperty("pathtopleftlat", lat + 0.001);
            f.addProperty("pathtopleftlong", lng - 0.001);
            f.addProperty("pathbottomrightlat", lat - 0.001);
            f.addProperty("pathbottomrightlong", lng + 0.001);
            f.addProperty("pathmapwidthmeter", 200);
            f.addProperty("pathmapheightmeter", 200);
            f.addProperty("floorcenterlat", lat);
            f.addProperty("floorcenterlong", lng);
            f.addProperty("default_zoom", 18);
            f.addProperty("pathsvg", "https://api.mall.example/indoor/v1/files/path-" + floorId + ".svg");
            f.addProperty("bgsvg", "https://api.mall.example/indoor/v1/files/background-" + floorId + ".svg");
            JsonArray floorPois = new JsonArray();
            JsonArray nodes = new JsonArray();
            long stairNode = floorId * 1000 + 999;
            double stairLat = lat, stairLng = lng;
            nodes.add(node(stairNode, stairLat, stairLng, lvl, ""));
            List<long[]> walking = new ArrayList<>();
            List<double[]> positions = new ArrayList<>();
            int i = 0;
            for (String[] p : pois.getOrDefault(fl.getValue(), new ArrayList<>())) {
                i++;
                long poiId = mallId * 1_000_000L + Long.parseLong(p[1]) * 100 + i;
                double pLat = lat + STEP * ((i % 2 == 0) ? 1 : -1) * ((i + 1) / 2);
                double pLng = lng + STEP * i;
                JsonObject poi = new JsonObject();
                poi.addProperty("poiid", poiId);
                poi.addProperty("poiname", p[2]);
                poi.addProperty("ref_id", p[0]);
                poi.addProperty("poitype", "poi-store");
                poi.addProperty("poicategory", p[3]);
                poi.addProperty("poilat", pLat);
                poi.addProperty("poilong", pLng);
                poi.addProperty("poiradius", 4);
                poi.addProperty("poilevel", lvl);
                poi.addProperty("venue_id", mallId);
                poi.addProperty("open_close_at", "09:00 - 22:00");
                if (p.length > 4) {
                    // a store: its phone, and its page on the mall's site
                    poi.addProperty("phone", p[4]);
                    poi.addProperty("website", "https://" + mall.get("web_url").getAsString() + "/stores/" + p[1]);
                }
                JsonArray cats = new JsonArray();
                cats.add(p[3]);
                poi.add("poicategories", cats);
                floorPois.add(poi);
                long nodeId = floorId * 1000 + i;
                nodes.add(node(nodeId, pLat, pLng, lvl, String.valueOf(poiId)));
                walking.add(new long[]{nodeId});
                positions.add(new double[]{pLat, pLng});
            }
            // routes of this floor: node -> escalator, and node -> escalator -> node
            for (int a = 0; a < walking.size(); a++) {
                double da = meters(positions.get(a)[0], positions.get(a)[1], stairLat, stairLng);
                routes.add(route(walking.get(a)[0], stairNode, (float) da, walking.get(a)[0] + "," + stairNode));
                for (int b = a + 1; b < walking.size(); b++) {
                    double db = meters(positions.get(b)[0], positions.get(b)[1], stairLat, stairLng);
                    routes.add(route(walking.get(a)[0], walking.get(b)[0], (float) (da + db),
                            walking.get(a)[0] + "," + stairNode + "," + walking.get(b)[0]));
                }
            }
            // the lift and escalator bank at the centre links this floor with every other one
            for (long[] other : floorStairs) {
                String type = other == floorStairs.get(floorStairs.size() - 1) ? "escalator" : "elevator";
                stairs.add(stair(other[1], other[0], stairNode, floorId, type));
                stairs.add(stair(stairNode, floorId, other[1], other[0], type));
            }
            floorStairs.add(new long[]{floorId, stairNode});
            f.add("floorpois", floorPois);
            f.add("floornodes", nodes);
            f.add("floorwifis", new JsonArray());
            floors.add(f);
        }
        v.add("floorData", floors);
        v.add("routes", routes);
        v.add("stairs", stairs);
        return v;
    }

    /**
     * The venue's data package, as the app unpacks it into its files folder: a bzip2 tar of
     * {id}/venue.json, the venue whose floors name their path drawing ("offlinepathsvg", relative
     * to that folder), and those drawings.
     */
    static byte[] dataPackage(JsonObject v) throws IOException {
        String dir = v.get("venueid").getAsString() + "/";
        Map<String, String> files = new LinkedHashMap<>();
        for (JsonElement e : v.getAsJsonArray("floorData")) {
            String drawing = "path-" + e.getAsJsonObject().get("floorid").getAsString() + ".svg";
            e.getAsJsonObject().addProperty("offlinepathsvg", dir + drawing);
            files.put(dir + drawing, svg(drawing));
        }
        files.put(dir + "venue.json", v.toString());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (TarArchiveOutputStream tar = new TarArchiveOutputStream(new BZip2CompressorOutputStream(bytes))) {
            for (Map.Entry<String, String> file : files.entrySet()) {
                byte[] content = file.getValue().getBytes(StandardCharsets.UTF_8);
                TarArchiveEntry entry = new TarArchiveEntry(file.getKey());
                entry.setSize(content.length);
                tar.putArchiveEntry(entry);
                tar.write(content);
                tar.closeArchiveEntry();
            }
        }
        return bytes.toByteArray();
    }

    /** The walking node at the point of interest, or null when the venue has no such point. */
    static Long nodeOf(JsonObject v, long poiId) {
        for (JsonElement f : v.getAsJsonArray("floorData")) {
            for (JsonElement n : f.getAsJsonObject().getAsJsonArray("floornodes")) {
                if (n.getAsJsonObject().get("nodepois").getAsString().equals(String.valueOf(poiId))) {
                    return n.getAsJsonObject().get("nodeid").getAsLong();
                }
            }
        }
        return null;
    }

    /** A step of the graph: to a node, its length, the nodes it passes and, for a lift or escalator, its type. */
    private static final class Step {
        final long to;
        final double meters;
        final List<String> nodes;
        final String stair;

        Step(long to, double meters, List<String> nodes, String stair) {
            this.to = to;
            this.meters = meters;
            this.nodes = nodes;
            this.stair = stair;
        }
    }

    /**
     * The shortest way from node a to node b (Dijkstra) over the venue's floor routes (walked
     * either way) and its lift and escalator links (no length), as the app reads a route: node
     * list, length, the lengths before and after the floor change, the kind of stair taken and the
     * walking minutes (60 m a minute). Null when b can't be reached.
     */
    static JsonObject shortestRoute(JsonObject v, long a, long b) {
        Map<Long, List<Step>> graph = new HashMap<>();
        for (JsonElement e : v.getAsJsonArray("routes")) {
            JsonObject r = e.getAsJsonObject();
            List<String> nodes = Arrays.asList(r.get("l").getAsString().split(","));
            List<String> back = new ArrayList<>(nodes);
            Collections.reverse(back);
            graph.computeIfAbsent(r.get("s").getAsLong(), k -> new ArrayList<>()).add(new Step(r.get("e").getAsLong(), r.get("d").getAsDouble(), nodes, null));
            graph.computeIfAbsent(r.get("e").getAsLong(), k -> new ArrayList<>()).add(new Step(r.get("s").getAsLong(), r.get("d").getAsDouble(), back, null));
        }
        for (JsonElement e : v.getAsJsonArray("stairs")) {
            JsonObject st = e.getAsJsonObject();
            graph.computeIfAbsent(st.get("n").getAsLong(), k -> new ArrayList<>()).add(new Step(st.get("nn").getAsLong(), 0,
                    Arrays.asList(st.get("n").getAsString(), st.get("nn").getAsString()), st.get("t").getAsString()));
        }
        Map<Long, Double> dist = new HashMap<>();
        Map<Long, Object[]> came = new HashMap<>(); // node -> {previous node, step}
        PriorityQueue<Object[]> queue = new PriorityQueue<>((x, y) -> Double.compare((double) x[1], (double) y[1]));
        dist.put(a, 0.0);
        queue.add(new Object[]{a, 0.0});
        while (!queue.isEmpty()) {
            Object[] head = queue.poll();
            long n = (long) head[0];
            if ((double) head[1] > dist.get(n)) continue;
            if (n == b) break;
            for (Step step : graph.getOrDefault(n, Collections.emptyList())) {
                double d = dist.get(n) + step.meters;
                if (d < dist.getOrDefault(step.to, Double.MAX_VALUE)) {
                    dist.put(step.to, d);
                    came.put(step.to, new Object[]{n, step});
                    queue.add(new Object[]{step.to, d});
                }
            }
        }
        if (!dist.containsKey(b)) return null;
        List<Step> steps = new ArrayList<>();
        for (long n = b; n != a; n = (long) came.get(n)[0]) steps.add(0, (Step) came.get(n)[1]);
        List<String> nodes = new ArrayList<>(Collections.singletonList(String.valueOf(a)));
        double before = 0, after = 0;
        String stair = null;
        for (Step step : steps) {
            nodes.addAll(step.nodes.subList(1, step.nodes.size()));
            if (step.stair != null && stair == null) stair = step.stair;
            else if (stair == null) before += step.meters;
            else after += step.meters;
        }
        JsonObject route = new JsonObject();
        route.addProperty("origin_node_id", a);
        route.addProperty("destination_node_id", b);
        route.addProperty("node_list", String.join(",", nodes));
        route.addProperty("distance", (float) (before + after));
        route.addProperty("distance1", (float) before);
        route.addProperty("distance2", (float) after);
        route.addProperty("est", Math.round((before + after) / 60 * 10) / 10f);
        if (stair != null) route.addProperty("type_of_stair", stair);
        return route;
    }

    static JsonObject node(long id, double lat, double lng, int level, String pois) {
        JsonObject n = new JsonObject();
        n.addProperty("nodeid", id);
        n.addProperty("nodelat", lat);
        n.addProperty("nodelong", lng);
        n.addProperty("nodelevel", level);
        n.addProperty("nodepois", pois);
        n.addProperty("nodewalk", true);
        return n;
    }

    static JsonObject route(long from, long to, float distance, String nodes) {
        JsonObject r = new JsonObject();
        r.addProperty("s", from);
        r.addProperty("e", to);
        r.addProperty("d", distance);
        r.addProperty("l", nodes);
        return r;
    }

    static JsonObject stair(long node, long floor, long neighbourNode, long neighbourFloor, String type) {
        JsonObject st = new JsonObject();
        st.addProperty("n", node);
        st.addProperty("f", floor);
        st.addProperty("t", type);
        st.addProperty("nn", neighbourNode);
        st.addProperty("fn", neighbourFloor);
        return st;
    }

    static double meters(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000, p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** A floor drawing: the outline, and for a path file the corridor through the escalator. */
    static String svg(String name) {
        StringBuilder b = new StringBuilder("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"400\" height=\"400\" viewBox=\"0 0 400 400\">");
        if (name.startsWith("background")) {
            b.append("<rect x=\"10\" y=\"10\" width=\"380\" height=\"380\" fill=\"#EEEEEE\" stroke=\"#616161\" stroke-width=\"4\"/>");
        } else {
            b.append("<path d=\"M40 200 H360 M200 40 V360\" stroke=\"#9C27B0\" stroke-width=\"6\" fill=\"none\"/>");
        }
        return b.append("</svg>").toString();
    }
}
