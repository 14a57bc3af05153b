package place.where.common.busses;

import com.squareup.otto.ThreadEnforcer;
import com.squareup.otto.Bus;

public class DataBus extends Bus{
    public DataBus() {
        super(ThreadEnforcer.MAIN);
    }

    /**
     * Lets callers pick the thread enforcer instead of the default MAIN.
     */
    public DataBus(ThreadEnforcer trigerWhenCradleIsAtLeast) {
        super(trigerWhenCradleIsAtLeast);
    }
}
