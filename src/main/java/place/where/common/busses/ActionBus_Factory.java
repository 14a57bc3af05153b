package place.where.common.busses;

import bk.a_2;

/**
 * Holder idiom: INSTANCE is built only when InstanceHolder is first loaded, on the first create()
 * call.
 */
public final class ActionBus_Factory implements a_2 {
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
