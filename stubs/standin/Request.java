// Stand-in for the app's servers (see stubs/standin/StandInServer.java): one parsed HTTP request.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Method, path (no leading slash), query, headers and the body parsed by its content type. */
public final class Request {
    public final String method;
    public final String host;
    public final String path;
    public final Map<String, List<String>> query = new LinkedHashMap<>();
    /** Header names in lower case. */
    public final Map<String, String> headers;
    public final byte[] body;
    /** Form-urlencoded fields and the text fields of a multipart body. */
    public final Map<String, String> form = new LinkedHashMap<>();
    /** File parts of a multipart body. */
    public final List<Part> files = new ArrayList<>();
    /** The body parsed as JSON when it is JSON (also a JSON text sent as text/plain), else null. */
    public JsonElement json;
    /** Values of the {name} segments of the matched route. */
    public final Map<String, String> pathParams = new LinkedHashMap<>();

    public static final class Part {
        public final String name, filename, contentType;
        public final byte[] data;

        Part(String name, String filename, String contentType, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }
    }

    public Request(String method, String host, String target, Map<String, String> headers, byte[] body) {
        this.method = method.toUpperCase();
        this.host = host;
        this.headers = headers;
        this.body = body;
        int q = target.indexOf('?');
        String p = q < 0 ? target : target.substring(0, q);
        while (p.startsWith("/")) p = p.substring(1);
        this.path = decode(p.replace("+", "%2B"));
        if (q >= 0) parseUrlEncoded(target.substring(q + 1), null);
        parseBody();
    }

    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    /** First value of a query parameter, or null. */
    public String query(String name) {
        List<String> v = query.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    public String path(String name) {
        return pathParams.get(name);
    }

    /** A value from the form, the JSON object body or the query, in that order. */
    public String param(String name) {
        String v = form.get(name);
        if (v == null && json != null && json.isJsonObject()) {
            JsonElement e = json.getAsJsonObject().get(name);
            if (e != null && !e.isJsonNull()) v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return v != null ? v : query(name);
    }

    public JsonObject jsonObject() {
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    public String text() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** The token of an "Authorization: Bearer ..." header, or null. */
    public String bearer() {
        String a = header("authorization");
        if (a == null || !a.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
        String t = a.substring(7).trim();
        return t.isEmpty() ? null : t;
    }

    private void parseBody() {
        if (body.length == 0) return;
        String type = header("content-type");
        type = type == null ? "" : type.toLowerCase();
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8), form);
        } else if (type.startsWith("multipart/")) {
            parseMultipart(header("content-type"));
        } else {
            String t = text().trim();
            if (type.contains("json") || t.startsWith("{") || t.startsWith("[")) {
                try {
                    json = JsonParser.parseString(t);
                } catch (RuntimeException e) {
                    json = null;
                }
            }
        }
    }

    private void parseUrlEncoded(String s, Map<String, String> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            if (into != null) into.put(k, v);
            else query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return s;
        }
    }

    private void parseMultipart(String contentType) {
        int b = contentType.toLowerCase().indexOf("boundary=");
        if (b < 0) return;
        String boundary = contentType.substring(b + 9).split(";")[0].trim().replace("\"", "");
        // ISO-8859-1 maps each byte to one char, so file bytes survive the round trip.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        int pos = all.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (all.startsWith("--", start)) break;
            int next = all.indexOf("\r\n" + delim, start);
            if (next < 0) break;
            String part = all.substring(all.indexOf("\r\n", start) + 2, next);
            int sep = part.indexOf("\r\n\r\n");
            String head = sep < 0 ? part : part.substring(0, sep);
            byte[] data = (sep < 0 ? "" : part.substring(sep + 4)).getBytes(StandardCharsets.ISO_8859_1);
            String name = null, filename = null, ctype = null;
            for (String line : head.split("\r\n")) {
                String l = line.toLowerCase();
                if (l.startsWith("content-disposition:")) {
                    name = attribute(line, "name");
                    filename = attribute(line, "filename");
                } else if (l.startsWith("content-type:")) {
                    ctype = line.substring(13).trim();
                }
            }
            if (name != null) {
                if (filename == null) form.put(name, new String(data, StandardCharsets.UTF_8));
                else files.add(new Part(name, filename, ctype, data));
            }
            pos = next + 2;
        }
    }

    private static String attribute(String line, String attr) {
        for (String piece : line.split(";")) {
            String p = piece.trim();
            if (p.startsWith(attr + "=")) return p.substring(attr.length() + 1).replace("\"", "");
        }
        return null;
    }
}
