// Stand-in for the app's servers: one local process that answers for every base URL the app's
// code names (facts in backend.md). It is an HTTP proxy: CONNECT tunnels are answered and their
// TLS is terminated here with a certificate naming all those hosts (make-cert.sh); plain-HTTP
// proxy requests are served the same way. Requests are routed by method and path only; a
// WebSocket upgrade goes to the STOMP broker (StompBroker).
package standin;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * Usage: java -cp CLASSES:gson.jar [-Dstandin.keystore=target/standin/server.p12]
 * standin.StandInServer [port (18443)] [seed file (stubs/standin/seed.json)].
 * Listens on 127.0.0.1 only. -Dstandin.verbose=true logs every request to stderr.
 * POST __standin/connections/close closes every other connection open now, as a client's
 * sockets close when its device loses the network.
 */
public final class StandInServer {
    static final String PASSWORD = "changeit";
    private static final boolean VERBOSE = Boolean.getBoolean("standin.verbose");

    /** The connections open now, and the one each serving thread answers. */
    private static final Set<Socket> open = ConcurrentHashMap.newKeySet();
    private static final ThreadLocal<Socket> current = new ThreadLocal<>();

    private final Router router;
    private final SSLContext tls;

    StandInServer(Router router, SSLContext tls) {
        this.router = router;
        this.tls = tls;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18443;
        Path seed = Path.of(args.length > 1 ? args[1] : "stubs/standin/seed.json");
        State state = State.load(seed);
        Router router = new Router(state);
        Routes.registerAll(router, state);
        router.post("__standin/connections/close", req -> {
            int closed = 0;
            for (Socket o : open) {
                if (o != current.get()) {
                    o.close();
                    closed++;
                }
            }
            return Api.ok(closed);
        });
        String keystore = System.getProperty("standin.keystore", "target/standin/server.p12");
        SSLContext tls = null;
        if (Files.exists(Path.of(keystore))) {
            tls = tls(keystore);
        } else {
            System.err.println("standin: no key store at " + keystore + " (run stubs/standin/make-cert.sh); CONNECT is refused");
        }
        StandInServer server = new StandInServer(router, tls);
        ServerSocket listener = new ServerSocket(port, 64, InetAddress.getLoopbackAddress());
        System.err.println("standin: listening on 127.0.0.1:" + port + ", seed " + seed);
        while (true) {
            Socket s = listener.accept();
            Thread t = new Thread(() -> server.serve(s), "standin-" + s.getPort());
            t.setDaemon(true);
            t.start();
        }
    }

    static SSLContext tls(String keystore) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            ks.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASSWORD.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    void serve(Socket s) {
        open.add(s);
        current.set(s);
        try (s) {
            s.setSoTimeout(600_000);
            InputStream in = new BufferedInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            String line = readLine(in);
            if (line == null) return;
            String[] rl = line.split(" ");
            if (rl.length < 2) return;
            if (!"CONNECT".equalsIgnoreCase(rl[0])) {
                requests(in, out, null, line);
                return;
            }
            readHeaders(in);
            String host = stripPort(rl[1]);
            if (tls == null) {
                out.write("HTTP/1.1 502 No key store\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            // Bytes the client sent after CONNECT (normally none) are handed to the TLS layer.
            byte[] pending = new byte[in.available()];
            int n = in.read(pending, 0, pending.length);
            SSLSocket ssl = (SSLSocket) tls.getSocketFactory()
                    .createSocket(s, new ByteArrayInputStream(pending, 0, Math.max(n, 0)), true);
            ssl.startHandshake();
            requests(new BufferedInputStream(ssl.getInputStream()), ssl.getOutputStream(), host, null);
        } catch (IOException e) {
            if (VERBOSE) System.err.println("standin: connection ended: " + e);
        } finally {
            open.remove(s);
        }
    }

    /** Serves HTTP/1.1 requests on one connection until it closes (keep-alive). */
    private void requests(InputStream in, OutputStream out, String tunnelHost, String first) throws IOException {
        String line = first;
        while (true) {
            if (line == null) line = readLine(in);
            if (line == null) return;
            if (line.isEmpty()) {
                line = null;
                continue;
            }
            String[] rl = line.split(" ", 3);
            Map<String, String> headers = readHeaders(in);
            if ("websocket".equalsIgnoreCase(headers.get("upgrade"))) {
                StompBroker.serve(in, out, headers);
                return;
            }
            String target = rl.length > 1 ? rl[1] : "/";
            String host = tunnelHost != null ? tunnelHost : stripPort(headers.getOrDefault("host", ""));
            int scheme = target.indexOf("://");
            if (scheme > 0 && scheme < 6) {
                // Absolute form, as a client sends it to a plain-HTTP proxy.
                int slash = target.indexOf('/', scheme + 3);
                host = stripPort(target.substring(scheme + 3, slash < 0 ? target.length() : slash));
                target = slash < 0 ? "/" : target.substring(slash);
            }
            if ("100-continue".equalsIgnoreCase(headers.get("expect"))) {
                out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
            }
            Request req = new Request(rl[0], host, target, headers, readBody(in, headers));
            Response res = router.dispatch(req);
            if (VERBOSE) System.err.println("standin: " + req.method + " " + host + target + " -> " + res.status);
            boolean close = "close".equalsIgnoreCase(headers.get("connection"))
                    || (rl.length > 2 && rl[2].trim().equals("HTTP/1.0"));
            write(out, res, close, "HEAD".equals(req.method));
            if (close) return;
            line = null;
        }
    }

    private static void write(OutputStream out, Response res, boolean close, boolean head) throws IOException {
        String h = "HTTP/1.1 " + res.status + " " + reason(res.status) + "\r\n"
                + "Content-Type: " + res.contentType + "\r\n"
                + "Content-Length: " + res.body.length + "\r\n"
                + "Connection: " + (close ? "close" : "keep-alive") + "\r\n\r\n";
        out.write(h.getBytes(StandardCharsets.ISO_8859_1));
        if (!head) out.write(res.body);
        out.flush();
    }

    private static String reason(int status) {
        switch (status) {
            case 200: return "OK";
            case 201: return "Created";
            case 204: return "No Content";
            case 302: return "Found";
            case 400: return "Bad Request";
            case 401: return "Unauthorized";
            case 404: return "Not Found";
            case 422: return "Unprocessable Entity";
            default: return status < 400 ? "OK" : "Error";
        }
    }

    private static String stripPort(String hostPort) {
        if (hostPort.startsWith("[")) return hostPort.substring(0, hostPort.indexOf(']') + 1);
        int c = hostPort.lastIndexOf(':');
        return c < 0 ? hostPort : hostPort.substring(0, c);
    }

    /** One CRLF- (or LF-) terminated line in ISO-8859-1, or null at end of stream. */
    static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') break;
            if (c != '\r') b.write(c);
        }
        if (c == -1 && b.size() == 0) return null;
        return b.toString(StandardCharsets.ISO_8859_1);
    }

    static Map<String, String> readHeaders(InputStream in) throws IOException {
        Map<String, String> h = new LinkedHashMap<>();
        String line;
        while ((line = readLine(in)) != null && !line.isEmpty()) {
            int c = line.indexOf(':');
            if (c > 0) h.merge(line.substring(0, c).trim().toLowerCase(), line.substring(c + 1).trim(), (a, b) -> a + ", " + b);
        }
        return h;
    }

    private static byte[] readBody(InputStream in, Map<String, String> h) throws IOException {
        if ("chunked".equalsIgnoreCase(h.get("transfer-encoding"))) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            while (true) {
                String size = readLine(in);
                if (size == null) break;
                int n = Integer.parseInt(size.split(";")[0].trim(), 16);
                if (n == 0) {
                    readHeaders(in);
                    break;
                }
                body.write(in.readNBytes(n));
                readLine(in);
            }
            return body.toByteArray();
        }
        String len = h.get("content-length");
        return len == null ? new byte[0] : in.readNBytes(Integer.parseInt(len.trim()));
    }
}
