// Stand-in for the app's servers (see stubs/standin/StandInServer.java): routes by method + path.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Routes "METHOD path" to handlers; the host is ignored and a leading slash is optional. A path
 * segment written {name} matches one segment, read back with request.path("name"). When several
 * routes match, the one with the fewest {name} segments wins. A handler returns a Response, or any
 * other object which is sent as JSON with status 200. A GET of a .png or .jpg path that no route
 * serves gets a placeholder picture.
 */
public final class Router {
    public interface Handler {
        Object handle(Request r) throws Exception;
    }

    private static final class Route {
        final String method, path;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.path = path;
            this.handler = handler;
            StringBuilder re = new StringBuilder();
            for (String seg : path.split("/")) {
                if (re.length() > 0) re.append('/');
                if (seg.startsWith("{") && seg.endsWith("}")) {
                    names.add(seg.substring(1, seg.length() - 1));
                    re.append("([^/]+)");
                } else {
                    re.append(Pattern.quote(seg));
                }
            }
            pattern = Pattern.compile(re.toString());
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final Object lock;

    public Router(Object lock) {
        this.lock = lock;
    }

    public void add(String method, String path, Handler h) {
        String p = path.split("\\?")[0];
        while (p.startsWith("/")) p = p.substring(1);
        for (Route r : routes) {
            if (r.method.equals(method) && r.path.equals(p)) System.err.println("standin: route registered twice: " + method + " " + p);
        }
        routes.add(new Route(method, p, h));
    }

    public void get(String path, Handler h) {
        add("GET", path, h);
    }

    public void post(String path, Handler h) {
        add("POST", path, h);
    }

    public void put(String path, Handler h) {
        add("PUT", path, h);
    }

    public void delete(String path, Handler h) {
        add("DELETE", path, h);
    }

    /** Runs the matching handler; requests are served one at a time against the state. */
    public Response dispatch(Request req) {
        Route best = null;
        Matcher bestMatch = null;
        for (Route r : routes) {
            if (!r.method.equals(req.method)) continue;
            Matcher m = r.pattern.matcher(req.path);
            if (m.matches() && (best == null || r.names.size() < best.names.size())) {
                best = r;
                bestMatch = m;
            }
        }
        if (best == null) {
            if (req.method.equals("GET") && req.path.toLowerCase().matches(".*\\.(png|jpe?g)")) return Response.placeholderImage(req.path);
            System.err.println("standin: no route for " + req.method + " " + req.host + "/" + req.path);
            return Response.json(404, Api.fail(404, "Not found: " + req.method + " /" + req.path));
        }
        for (int i = 0; i < best.names.size(); i++) req.pathParams.put(best.names.get(i), bestMatch.group(i + 1));
        try {
            Object out;
            synchronized (lock) {
                out = best.handler.handle(req);
            }
            return out instanceof Response ? (Response) out : Response.json(200, out);
        } catch (Exception e) {
            System.err.println("standin: " + req.method + " /" + req.path + " failed");
            e.printStackTrace();
            return Response.json(500, Api.fail(500, String.valueOf(e)));
        }
    }
}
