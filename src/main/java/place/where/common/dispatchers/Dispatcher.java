/*
 * Checks a type and a flat run of key/value arguments, feeds them to an Action builder and posts
 * the result on the ActionBus given at construction. Store change events and register/unregister
 * calls go straight to that same bus.
 */
package place.where.common.dispatchers;

import place.where.common.actions.Action;
import place.where.common.busses.ActionBus;
import place.where.common.stores.Store;
import place.where.common.utils.Log;

public class Dispatcher {
    private static final String TAG = "Dispatcher";

    private final ActionBus bus;

    public Dispatcher(ActionBus bus) {
        this.bus = bus;
    }

 private boolean isEmpty(String value) {
            return value == null || value.isEmpty();
        }


    private void post(Object e) {
        bus.post(e);
        Log.i(TAG, "post " + e.toString());
    }

    /**
     * Logs before checking, so an empty type is logged and then rejected. Example: dispatch("x",
     * "a", 1, "b", 2) bundles two pairs, and one more lone value makes the length odd and throws.
     * Each even-index item is cast to String, so a non-String key throws ClassCastException.
     */
    public void dispatch(String type, Object... data) {
        Log.i(TAG, "dispatch event " + type);
        if (isEmpty(type)) {
            throw new IllegalArgumentException("Type must not be empty");
        }
        if (data.length % 2 != 0) {
            throw new IllegalArgumentException("Data must be a valid list of key,value pairs");
        }
        final Action.Builder builder = Action.type(type);
        for (int i = 0; i < data.length; ) {
            final String key = (String) data[i++];
            builder.bundle(key, data[i++]);
            Log.i(TAG, "bundle action " + key);
        }
        post(builder.build());
    }


    public void emitChange(Store.StoreChangeEvent change) {
        post(change);
    }

    public void register(Object object) {
        bus.register(object);
    }

    public void unregister(Object object) {
        bus.unregister(object);
    }
}
