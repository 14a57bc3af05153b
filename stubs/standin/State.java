// Stand-in for the app's servers (see stubs/standin/StandInServer.java): the in-memory state.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Everything the stand-in knows, computed from the requests it got and seeded from seed.json.
 * Handlers run one at a time (Router holds the lock), so plain collections are enough. A part
 * keeps its own data in part("name", ...) and reads its own seed section with seed("name").
 */
public final class State {
    /** One account; profile holds the customer fields under the app's JSON names. */
    public static final class User {
        public final int id;
        public String password;
        public String typeAccount = "normal";
        public final JsonObject profile;
        public final List<String> tokens = new ArrayList<>();

        User(int id, String password, JsonObject profile) {
            this.id = id;
            this.password = password;
            this.profile = profile;
        }

        public String str(String key) {
            JsonElement e = profile.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }
    }

    private final JsonObject seed;
    public final JsonObject appVersion;
    public final List<JsonObject> malls = new ArrayList<>();
    public final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, Integer> ids = new HashMap<>();
    private final Map<String, Object> parts = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    public State(JsonObject seed) {
        this.seed = seed;
        appVersion = seed.has("app_version") ? seed.getAsJsonObject("app_version") : new JsonObject();
        String now = now();
        for (JsonElement m : seed("malls")) {
            JsonObject mall = m.getAsJsonObject().deepCopy();
            if (!mall.has("created_at")) mall.addProperty("created_at", now);
            if (!mall.has("updated_at")) mall.addProperty("updated_at", now);
            malls.add(mall);
        }
        for (JsonElement u : seed("users")) {
            JsonObject o = u.getAsJsonObject();
            User user = addUser(o.getAsJsonObject("profile").deepCopy(), o.get("password").getAsString());
            if (o.has("type_account")) user.typeAccount = o.get("type_account").getAsString();
        }
    }

    public static State load(Path seedFile) throws IOException {
        return new State(JsonParser.parseString(Files.readString(seedFile, StandardCharsets.UTF_8)).getAsJsonObject());
    }

    /** A seed section as an array (empty when absent). */
    public JsonArray seed(String name) {
        JsonElement e = seed.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    public JsonObject seedObject(String name) {
        JsonElement e = seed.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** The data a part keeps, created on first use. */
    @SuppressWarnings("unchecked")
    public <T> T part(String key, Supplier<T> init) {
        return (T) parts.computeIfAbsent(key, k -> init.get());
    }

    /** Next id of a kind; ids handed out by the stand-in start at 1001, above the seeded ones. */
    public int nextId(String kind) {
        return ids.merge(kind, 1, Integer::sum) + 1000;
    }

    public String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    public String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Adds an account; the profile's "id" is set when absent. */
    public User addUser(JsonObject profile, String password) {
        int id = profile.has("id") ? profile.get("id").getAsInt() : nextId("user");
        profile.addProperty("id", id);
        if (!profile.has("created_at")) profile.addProperty("created_at", now());
        User u = new User(id, password, profile);
        users.put(id, u);
        return u;
    }

    /** The account whose e-mail (any case) or phone is the given login id, or null. */
    public User findUser(String login) {
        if (login == null || login.isEmpty()) return null;
        for (User u : users.values()) {
            if (login.equalsIgnoreCase(u.str("email")) || login.equals(u.str("phone"))) return u;
        }
        return null;
    }

    /** A new random access token for the user; earlier ones stay valid until revoked. */
    public String issueToken(User u) {
        String t = randomHex(20);
        tokens.put(t, u);
        u.tokens.add(t);
        return t;
    }

    public void revokeToken(String token) {
        User u = tokens.remove(token);
        if (u != null) u.tokens.remove(token);
    }

    /** The user of the request's Bearer token, or null when it has none or an unknown one. */
    public User user(Request r) {
        String t = r.bearer();
        return t == null ? null : tokens.get(t);
    }

    public JsonObject mall(int id) {
        for (JsonObject m : malls) if (m.get("id").getAsInt() == id) return m;
        return null;
    }

    /** The mall whose id or web_url is the given path segment (the app uses both), or null. */
    public JsonObject mall(String idOrWebUrl) {
        for (JsonObject m : malls) {
            if (m.get("id").getAsString().equals(idOrWebUrl)) return m;
            if (m.has("web_url") && m.get("web_url").getAsString().equalsIgnoreCase(idOrWebUrl)) return m;
        }
        return null;
    }
}
