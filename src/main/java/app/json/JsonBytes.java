/*
 * Walks a value from the org.json library recursively and reports whether a byte array sits
 * anywhere inside it. Arrays are scanned by index and objects by key, and the scan stops at the
 * first hit. Any other value, including strings, numbers and null, yields false.
 */
package app.json;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonBytes {

    public static final Logger logger = Logger.getLogger(JsonBytes.class.getName());

    /**
     * After logging, a JSONException ends only the current array or object with false. An
     * enclosing level, if there is one, goes on to its next element.
     */
    public static boolean containsBytes(final Object json) {
        if (json == null) {
            return false;
        } else if (json instanceof byte[]) {
            return true;
        } else if (json instanceof JSONArray) {
            final JSONArray jsonArray = (JSONArray) json;
            for (int i = 0, n = jsonArray.length(); i < n; i++) {
                final Object element;
                try {
                    // JSONObject.NULL entries are mapped to plain null, so the recursive call
                    // returns false for them.
                    element = jsonArray.isNull(i) ? null : jsonArray.get(i);
                } catch (final JSONException exception) {
                    logger.log(Level.WARNING, "An error occured while retrieving data from JSONArray", exception);
                    return false;
                }
                if (containsBytes(element)) {
                    return true;
                }
            }
        } else if (json instanceof JSONObject) {
            final JSONObject jsonObject = (JSONObject) json;
            final Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                final String key = keys.next();
                final Object element;
                try {
                    // No null check is needed here, because JSONObject.NULL is not a byte array, a
                    // JSONArray or a JSONObject and so falls through to false.
                    element = jsonObject.get(key);
                } catch (final JSONException exception) {
                    logger.log(Level.WARNING, "An error occured while retrieving data from JSONObject", exception);
                    return false;
                }
                if (containsBytes(element)) {
                    return true;
                }
            }
        }

        return false;
    }
}
