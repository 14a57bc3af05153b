// Stand-in for the app's servers (see stubs/standin/StandInServer.java): the JSON envelopes the
// app's response classes read (backend.md 5.5).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/**
 * MAIN family (ApiObj): {"status":1,"code":200,"message":..,"is_unverified_phone":0,"data":..};
 * success is status 1, an error is status 0 with the server's message in an HTTP 200 answer, and
 * code 401 in the body means an unknown token.
 * Lifestyle / long-bien / loyalty family (BaseApiModel): {"success":true,"code":200,"message":..,
 * "errors":{field:message},"data":..}; pages as data {"data":[..],"current_page","last_page",
 * "per_page","total"}.
 */
public final class Api {
    private Api() {
    }

    public static JsonElement tree(Object o) {
        return o instanceof JsonElement ? (JsonElement) o : Response.GSON.toJsonTree(o);
    }

    public static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("code", 200);
        o.addProperty("message", "Success");
        o.addProperty("is_unverified_phone", 0);
        if (data != null) o.add("data", tree(data));
        return o;
    }

    public static JsonObject fail(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 0);
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.addProperty("is_unverified_phone", 0);
        return o;
    }

    public static JsonObject unauthorized() {
        return fail(401, "Unauthenticated.");
    }

    public static JsonObject success(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("code", 200);
        o.addProperty("message", "Success");
        if (data != null) o.add("data", tree(data));
        return o;
    }

    /** A failed BaseApiModel answer; code 422 with field errors for validation. */
    public static JsonObject error(int code, String message, Map<String, String> errors) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("code", code);
        o.addProperty("message", message);
        if (errors != null) o.add("errors", tree(errors));
        return o;
    }

    /** One page (1-based) of a stored list in the BaseApiModel array shape. */
    public static JsonObject page(List<?> all, int page, int perPage) {
        page = Math.max(1, page);
        perPage = perPage <= 0 ? 10 : perPage;
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(all.size(), page * perPage); i++) items.add(tree(all.get(i)));
        JsonObject d = new JsonObject();
        d.add("data", items);
        d.addProperty("current_page", page);
        d.addProperty("last_page", Math.max(1, (all.size() + perPage - 1) / perPage));
        d.addProperty("per_page", perPage);
        d.addProperty("total", all.size());
        return success(d);
    }
}
