/*
 * Builds and carries one dispatched action: Action.type starts a Builder holding the type and a
 * fresh map, bundle adds key/value pairs to that map, and build checks the type and wraps the type
 * and map in a new Action.
 */
package place.where.common.actions;

import java.util.HashMap;

/**
 * One dispatched action: a type and the key/value data bundled with it.
 */
public class Action {
    private final String type;
    private final HashMap<String, Object> data;

    Action(String type, HashMap<String, Object> data) {
        this.type = type;
        this.data = data;
    }

    public static Builder type(String type) {
        return new Builder().with(type);
    }

    public String getType() {
        return type;
    }

    public HashMap<String, Object> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "Action{type='" + type + "', data=" + data + '}';
    }

    public static class Builder {
        private String type;
        private HashMap<String, Object> data;

        /**
         * A null type fails here at once, while an empty type passes this check and is only
         * refused later by build.
         */
        Builder with(String type) {
            if (type == null) {
                throw new IllegalArgumentException("Type may not be null.");
            }
            this.type = type;
            this.data = new HashMap<>();
            return this;
        }

        /**
         * A repeated key replaces its earlier value, as HashMap.put does; null values are kept,
         * and only a null key is refused.
         */
        public Builder bundle(String key, Object value) {
            if (key == null) {
                throw new IllegalArgumentException("Key may not be null.");
            }
            data.put(key, value);
            return this;
        }

        public Action build() {
            if (type == null || type.isEmpty()) {
                throw new IllegalArgumentException("Type may not be empty.");
            }
            return new Action(type, data);
        }
    }
}
