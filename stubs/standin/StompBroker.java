// Stand-in for the app's servers (see stubs/standin/StandInServer.java): the booking server's
// STOMP socket (wss://booking.example:9090/socket). A WebSocket upgrade on any tunnel is served
// here: STOMP CONNECT is answered CONNECTED, SUBSCRIBE and UNSUBSCRIBE keep each connection's
// destinations, SEND and publish() deliver MESSAGE frames to every subscriber of a destination.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class StompBroker {
    private static final List<Connection> CONNECTIONS = new CopyOnWriteArrayList<>();
    private static final AtomicLong MESSAGE_IDS = new AtomicLong();

    private StompBroker() {
    }

    private static final class Connection {
        final OutputStream out;
        /** subscription id -> destination */
        final Map<String, String> subscriptions = new ConcurrentHashMap<>();

        Connection(OutputStream out) {
            this.out = out;
        }

        synchronized void send(String text) throws IOException {
            byte[] payload = text.getBytes(StandardCharsets.UTF_8);
            out.write(0x81);
            if (payload.length < 126) {
                out.write(payload.length);
            } else if (payload.length < 65536) {
                out.write(126);
                out.write(payload.length >>> 8);
                out.write(payload.length & 0xff);
            } else {
                out.write(127);
                for (int i = 7; i >= 0; i--) out.write((int) ((long) payload.length >>> (8 * i)) & 0xff);
            }
            out.write(payload);
            out.flush();
        }

        synchronized void control(int opcode, byte[] payload) throws IOException {
            out.write(0x80 | opcode);
            out.write(payload.length);
            out.write(payload);
            out.flush();
        }
    }

    /** Delivers body to every connection subscribed to destination; returns how many got it. */
    public static int publish(String destination, String body) {
        int n = 0;
        for (Connection c : CONNECTIONS) {
            for (Map.Entry<String, String> sub : c.subscriptions.entrySet()) {
                if (!sub.getValue().equals(destination)) continue;
                try {
                    c.send("MESSAGE\ndestination:" + destination + "\nsubscription:" + sub.getKey()
                            + "\nmessage-id:" + MESSAGE_IDS.incrementAndGet() + "\ncontent-type:application/json\n\n" + body + "\u0000");
                    n++;
                } catch (IOException e) {
                    CONNECTIONS.remove(c);
                }
            }
        }
        return n;
    }

    /** How many subscriptions destination has now: a test lets the wallet pay once the app listens. */
    public static int subscribers(String destination) {
        int n = 0;
        for (Connection c : CONNECTIONS) {
            for (String d : c.subscriptions.values()) if (d.equals(destination)) n++;
        }
        return n;
    }

    /** Answers the upgrade request and serves the connection's frames until it closes. */
    static void serve(InputStream in, OutputStream out, Map<String, String> headers) throws IOException {
        String accept;
        try {
            byte[] sha = MessageDigest.getInstance("SHA-1").digest((headers.getOrDefault("sec-websocket-key", "")
                    + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1));
            accept = Base64.getEncoder().encodeToString(sha);
        } catch (Exception e) {
            throw new IOException(e);
        }
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
                + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
        Connection c = new Connection(out);
        CONNECTIONS.add(c);
        try {
            StringBuilder text = new StringBuilder();
            while (true) {
                int b0 = in.read();
                if (b0 < 0) return;
                int b1 = in.read();
                long len = b1 & 0x7f;
                if (len == 126) len = (in.read() << 8) | in.read();
                else if (len == 127) {
                    len = 0;
                    for (int i = 0; i < 8; i++) len = (len << 8) | in.read();
                }
                byte[] mask = (b1 & 0x80) != 0 ? in.readNBytes(4) : null;
                byte[] data = in.readNBytes((int) len);
                if (mask != null) for (int i = 0; i < data.length; i++) data[i] ^= mask[i % 4];
                int opcode = b0 & 0x0f;
                if (opcode == 8) {
                    c.control(8, new byte[0]);
                    return;
                }
                if (opcode == 9) {
                    c.control(10, data);
                    continue;
                }
                if (opcode != 1 && opcode != 0) continue;
                text.append(new String(data, StandardCharsets.UTF_8));
                if ((b0 & 0x80) == 0) continue;
                for (String frame : text.toString().split("\u0000")) frame(c, frame);
                text.setLength(0);
            }
        } finally {
            CONNECTIONS.remove(c);
        }
    }

    private static void frame(Connection c, String frame) throws IOException {
        String f = frame.replace("\r\n", "\n").replaceFirst("^\n+", "");
        if (f.isEmpty()) return;
        int split = f.indexOf("\n\n");
        String head = split < 0 ? f : f.substring(0, split);
        String body = split < 0 ? "" : f.substring(split + 2);
        String[] lines = head.split("\n");
        Map<String, String> h = new ConcurrentHashMap<>();
        for (int i = 1; i < lines.length; i++) {
            int colon = lines[i].indexOf(':');
            if (colon > 0) h.putIfAbsent(lines[i].substring(0, colon), lines[i].substring(colon + 1));
        }
        switch (lines[0]) {
            case "CONNECT":
            case "STOMP":
                c.send("CONNECTED\nversion:1.2\nheart-beat:0,0\n\n\u0000");
                break;
            case "SUBSCRIBE":
                c.subscriptions.put(h.getOrDefault("id", h.getOrDefault("destination", "")), h.getOrDefault("destination", ""));
                break;
            case "UNSUBSCRIBE":
                c.subscriptions.remove(h.getOrDefault("id", ""));
                break;
            case "SEND":
                publish(h.getOrDefault("destination", ""), body);
                break;
            default:
                break;
        }
    }
}
