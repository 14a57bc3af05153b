/*
 * Keeps one factory instance in a nested holder class that is initialised when create() first
 * touches it, while get() and newInstance() build a new ActionBus on every call.
 */
package place.where.common.busses;

import javax.inject.Provider;

public final class ActionBus_Factory implements Provider {
    public static final class InstanceHolder {
        private static final ActionBus_Factory INSTANCE = new ActionBus_Factory();

        private InstanceHolder() {}
    }
    public static ActionBus_Factory create() {
        return InstanceHolder.INSTANCE;
    }
    @Override
    public ActionBus get() {
        return newInstance();
    }
    public static ActionBus newInstance() {
        return new ActionBus();
    }
}
