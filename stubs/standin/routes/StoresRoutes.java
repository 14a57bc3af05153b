// Stand-in for the app's servers (see stubs/standin/StandInServer.java): routes of the stores and
// parking part (store list and detail, favourites, services, floor maps, parking tickets and the
// long-bien smart-parking API).
package standin.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import standin.Api;
import standin.Request;
import standin.Router;
import standin.Routes;
import standin.State;

/**
 * Main server: GET api/malls/{mall}/store (StoreResponseObj: data.category, data.list and the
 * user's data.favourites; show_register=1 keeps the stores that can be named as introducer),
 * PUT/DELETE api/customers/stores/{id} (favourites of the signed-in user; data true when the
 * store is now a favourite), GET
 * api/malls/{mall}/service, GET api/parking, GET api/parking/ticket/{code}; mall web server:
 * GET api-app/shop/{id} (offers), GET api-app/service/{id}, GET api/wp/api-app/floormaps/{mall}.
 * The store list, services and floor maps are the mall's: each seeded one names its malls.
 * Long-bien server (BaseObjectLBModel answers): the smart-parking registration, QR code, passcode,
 * settings, document upload and vehicle colours of each user, kept in memory. POST
 * __standin/parking/{user}/park lets a test park the user's car.
 */
public final class StoresRoutes implements Routes {

    /** Smart-parking record of one user. */
    static final class SmartParking {
        String passcode;
        String qrCode;
        String status = "0";
        JsonObject lot;
        boolean autoParking = true;
        boolean updateInfo;
        String resetCode;
        boolean resetChecked;
        JsonObject info = new JsonObject();
    }

    static final class Data {
        final Map<Integer, Set<Integer>> favourites = new HashMap<>();
        final Map<Integer, SmartParking> parking = new HashMap<>();
    }

    @Override
    public void register(Router r, State s) {
        JsonObject seed = s.seedObject("stores");
        Data d = s.part("stores", Data::new);

        r.get("api/malls/{mall}/store", req -> storeList(s, d, seed, req));
        r.put("api/customers/stores/{id}", req -> favourite(s, d, seed, req, true));
        r.delete("api/customers/stores/{id}", req -> favourite(s, d, seed, req, false));
        r.get("api-app/shop/{id}", req -> {
            JsonObject store = byId(seed.getAsJsonArray("stores"), req.path("id"));
            if (store == null) return Api.fail(404, "The store does not exist.");
            JsonObject data = new JsonObject();
            data.add("promotions", store.has("promotions") ? store.get("promotions") : new JsonArray());
            return Api.ok(data);
        });
        r.get("api/malls/{mall}/service", req -> {
            JsonObject mall = s.mall(req.path("mall"));
            if (mall == null) return Api.fail(404, "The mall does not exist.");
            JsonArray list = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("services")) {
                if (!shows(e, mall)) continue;
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.remove("content");
                o.remove("gallery");
                list.add(o);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return Api.ok(data);
        });
        r.get("api-app/service/{id}", req -> {
            JsonObject service = byId(seed.getAsJsonArray("services"), req.path("id"));
            return service == null ? Api.fail(404, "The service does not exist.") : Api.ok(service);
        });
        r.get("api/wp/api-app/floormaps/{mall}", req -> {
            JsonObject mall = s.mall(req.path("mall"));
            if (mall == null) return Api.fail(404, "The mall does not exist.");
            JsonArray floors = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("floor_maps")) if (shows(e, mall)) floors.add(e);
            return Api.ok(floors);
        });
        r.get("api/parking", req -> {
            JsonObject data = new JsonObject();
            data.add("list", new JsonArray());
            return Api.ok(data);
        });
        r.get("api/parking/ticket/{code}", req -> {
            for (JsonElement e : seed.getAsJsonArray("parking_tickets")) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("ticket").getAsString().equalsIgnoreCase(req.path("code").trim())) {
                    JsonObject place = new JsonObject();
                    place.add("id", t.get("id"));
                    place.add("name", t.get("name"));
                    JsonObject data = new JsonObject();
                    data.add("parking", place);
                    return Api.ok(data);
                }
            }
            return Api.fail(404, "The parking ticket could not be found.");
        });

        r.get("api/lifestyles/check-customer-qr", req -> withUser(s, d, req, p -> {
            JsonObject data = new JsonObject();
            data.addProperty("is_register", p.passcode != null);
            return Api.success(data);
        }));
        r.post("api/lifestyles/customer-qr", req -> withUser(s, d, req, p -> {
            String passcode = req.param("passcode");
            String error = checkPasscode(passcode, req.param("repasscode"));
            if (error != null) return Api.error(422, error, null);
            p.passcode = passcode;
            if (p.qrCode == null) p.qrCode = "QRP" + s.randomHex(6).toUpperCase();
            return Api.success(status(p));
        }));
        r.post("api/lifestyles/customer-qr-information", req -> withUser(s, d, req, p -> {
            JsonObject body = req.jsonObject();
            Map<String, String> errors = new HashMap<>();
            for (String field : new String[]{"full_name", "phone", "identification_number", "plate_number"}) {
                if (!body.has(field) || body.get(field).isJsonNull() || body.get(field).getAsString().trim().isEmpty()) {
                    errors.put(field, "The " + field.replace('_', ' ') + " field is required.");
                }
            }
            if (!errors.isEmpty()) return Api.error(3, errors.values().iterator().next(), errors);
            body.entrySet().forEach(e -> p.info.add(e.getKey(), e.getValue()));
            p.updateInfo = false;
            if (p.qrCode == null) p.qrCode = "QRP" + s.randomHex(6).toUpperCase();
            JsonObject data = p.info.deepCopy();
            data.addProperty("id", s.user(req).id);
            // The stored record keeps the colour ids as one comma-separated text.
            if (data.has("vehicle_color") && data.get("vehicle_color").isJsonArray()) {
                List<String> ids = new ArrayList<>();
                data.getAsJsonArray("vehicle_color").forEach(e -> ids.add(e.getAsString()));
                data.addProperty("vehicle_color", String.join(",", ids));
            }
            data.add("rk_customer_qr", status(p));
            return Api.success(data);
        }));
        r.post("api/lifestyles/get-customer-qr", req -> withUser(s, d, req, p -> {
            if (p.qrCode == null) return Api.error(404, "You have not registered for smart parking.", null);
            if (p.passcode == null || !p.passcode.equals(req.param("passcode"))) {
                return Api.error(422, "The passcode is incorrect.", null);
            }
            return Api.success(status(p));
        }));
        r.post("api/lifestyles/reset-passcode", req -> withUser(s, d, req, p -> {
            if (p.qrCode == null) return Api.error(404, "You have not registered for smart parking.", null);
            p.resetCode = String.format("%04d", Integer.parseInt(s.randomHex(2), 16) % 10000);
            p.resetChecked = false;
            return Api.success(new JsonObject());
        }));
        r.post("api/lifestyles/check-passcode-reset", req -> withUser(s, d, req, p -> {
            if (p.resetCode == null || !p.resetCode.equals(req.param("old_passcode"))) {
                return Api.error(422, "The code is incorrect.", null);
            }
            p.resetChecked = true;
            return Api.success(new JsonObject());
        }));
        r.post("api/lifestyles/change-passcode", req -> withUser(s, d, req, p -> {
            String old = req.param("old_passcode");
            boolean allowed = old != null && (old.equals(p.passcode) || p.resetChecked && old.equals(p.resetCode));
            if (!allowed) return Api.error(422, "The current passcode is incorrect.", null);
            String error = checkPasscode(req.param("passcode"), req.param("repasscode"));
            if (error != null) return Api.error(422, error, null);
            p.passcode = req.param("passcode");
            p.resetCode = null;
            p.resetChecked = false;
            return Api.success(new JsonObject());
        }));
        r.post("api/lifestyles/update-setting-parking", req -> withUser(s, d, req, p -> {
            String value = req.param("status");
            boolean on = value != null && Boolean.parseBoolean(value);
            if (!on && !"0".equals(p.status)) {
                return standin.Response.json(422, Api.error(422, "Smart parking cannot be turned off while your car is parked.", null));
            }
            p.autoParking = on;
            JsonObject setting = new JsonObject();
            setting.addProperty("enable_auto_parking", p.autoParking);
            JsonObject data = new JsonObject();
            data.add("list", setting);
            return Api.success(data);
        }));
        r.post("api/lifestyles/detach-data", req -> withUser(s, d, req, p -> {
            if (req.files.isEmpty()) return Api.error(422, "The file field is required.", null);
            String side = req.param("side");
            String type = req.param("type");
            JsonObject data = new JsonObject();
            data.addProperty("image", "https://api.shopping-mall.example/uploads/" + type + "-" + side + "-" + s.randomHex(8) + ".jpg");
            data.addProperty("detached_data", "");
            CoreRoutes.readCard(s, req, data);
            return Api.success(data);
        }));
        r.get("api/lifestyles/vehicle-color", req -> {
            JsonObject data = new JsonObject();
            data.add("list", seed.getAsJsonArray("vehicle_colors"));
            return Api.success(data);
        });
        r.post("__standin/parking/{user}/park", req -> {
            SmartParking p = d.parking.computeIfAbsent(Integer.parseInt(req.path("user")), k -> new SmartParking());
            p.status = "1";
            p.lot = seed.getAsJsonArray("parking_lots").get(0).getAsJsonObject();
            return Api.success(status(p));
        });
    }

    interface ParkingHandler {
        Object handle(SmartParking p) throws Exception;
    }

    private static Object withUser(State s, Data d, Request req, ParkingHandler h) throws Exception {
        State.User u = s.user(req);
        if (u == null) return Api.error(401, "Unauthenticated.", null);
        synchronized (d) {
            return h.handle(d.parking.computeIfAbsent(u.id, k -> new SmartParking()));
        }
    }

    /** A passcode is four digits, typed the same twice; null when it is. */
    private static String checkPasscode(String passcode, String repeat) {
        if (passcode == null || !passcode.matches("\\d{4}")) return "The passcode must be 4 digits.";
        if (!passcode.equals(repeat)) return "The passcodes do not match.";
        return null;
    }

    private static JsonObject status(SmartParking p) {
        JsonObject o = new JsonObject();
        o.addProperty("qr_code", p.qrCode);
        o.addProperty("status", p.status);
        o.add("parking_lot", p.lot == null ? JsonNull.INSTANCE : p.lot);
        o.addProperty("enable_auto_parking", p.autoParking);
        o.addProperty("is_update_info_parking", p.updateInfo);
        return o;
    }

    private static Object storeList(State s, Data d, JsonObject seed, Request req) {
        JsonObject mall = s.mall(req.path("mall"));
        if (mall == null) return Api.fail(404, "The mall does not exist.");
        boolean registerOnly = "1".equals(req.query("show_register"));
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("stores")) {
            JsonObject store = e.getAsJsonObject();
            if (!shows(e, mall)) continue;
            if (registerOnly && !(store.has("show_register") && store.get("show_register").getAsInt() == 1)) continue;
            JsonObject o = store.deepCopy();
            o.remove("promotions");
            o.remove("show_register");
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("category", seed.getAsJsonArray("categories"));
        data.add("list", list);
        data.add("favourites", favouriteIds(s, d, seed, req));
        return Api.ok(data);
    }

    /** Id and other-language id of each favourite store of the signed-in user (none for guests). */
    private static JsonArray favouriteIds(State s, Data d, JsonObject seed, Request req) {
        JsonArray ids = new JsonArray();
        State.User u = s.user(req);
        if (u == null) return ids;
        synchronized (d) {
            for (int id : d.favourites.getOrDefault(u.id, new LinkedHashSet<>())) {
                JsonObject store = byId(seed.getAsJsonArray("stores"), String.valueOf(id));
                ids.add(id);
                if (store != null && store.has("other_lang_id")) ids.add(store.get("other_lang_id"));
            }
        }
        return ids;
    }

    private static Object favourite(State s, Data d, JsonObject seed, Request req, boolean add) {
        State.User u = s.user(req);
        if (u == null) return Api.unauthorized();
        JsonObject store = byId(seed.getAsJsonArray("stores"), req.path("id"));
        if (store == null) return Api.fail(404, "The store does not exist.");
        int id = store.get("id").getAsInt();
        synchronized (d) {
            Set<Integer> set = d.favourites.computeIfAbsent(u.id, k -> new LinkedHashSet<>());
            if (add) set.add(id);
            else set.remove(id);
        }
        // data says whether the store is now among the favourites.
        return Api.ok(new JsonPrimitive(add));
    }

    /** Whether the mall has the seeded store, service or floor (each names its malls). */
    private static boolean shows(JsonElement item, JsonObject mall) {
        return item.getAsJsonObject().getAsJsonArray("malls").contains(mall.get("id"));
    }

    /** The entry whose id (or other_lang_id) is the given value, or null (also for a null list or value). */
    static JsonObject byId(JsonArray items, String id) {
        if (items == null || id == null) return null;
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("id").getAsString().equals(id)) return o;
            if (o.has("other_lang_id") && o.get("other_lang_id").getAsString().equals(id)) return o;
        }
        return null;
    }

}
