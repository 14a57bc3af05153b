// Stand-in for the app's servers (see stubs/standin/StandInServer.java): an HTTP response.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

/** Status, content type and body bytes of one answer. */
public final class Response {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public final int status;
    public final String contentType;
    public final byte[] body;

    public Response(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    /** Any object (JsonElement, Map, List, bean) written as JSON. */
    public static Response json(int status, Object value) {
        return new Response(status, "application/json; charset=utf-8",
                GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    public static Response text(int status, String contentType, String text) {
        return new Response(status, contentType, text.getBytes(StandardCharsets.UTF_8));
    }

    /** A plain page under the title that lists each store's name and address (seed items {"name", "address"}). */
    public static Response storeList(String title, JsonArray stores) {
        StringBuilder html = new StringBuilder("<html><body><h1>").append(title).append("</h1><ul>");
        for (JsonElement e : stores) {
            JsonObject store = e.getAsJsonObject();
            html.append("<li>").append(store.get("name").getAsString()).append(", ").append(store.get("address").getAsString()).append("</li>");
        }
        return text(200, "text/html; charset=utf-8", html.append("</ul></body></html>").toString());
    }

    /** A placeholder picture for an image path: one square filled in a colour taken from the path. */
    public static Response placeholderImage(String path) {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        String format = path.toLowerCase().endsWith(".png") ? "png" : "jpeg";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, format, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new Response(200, "image/" + format, out.toByteArray());
    }
}
