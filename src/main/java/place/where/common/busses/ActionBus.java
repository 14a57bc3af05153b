package place.where.common.busses;

import com.squareup.otto.ThreadEnforcer;
import com.squareup.otto.Bus;

/**
 * Passes ThreadEnforcer.ANY to Otto's Bus, where DataBus defaults to ThreadEnforcer.MAIN.
 */
public class ActionBus extends Bus {
    public ActionBus() {
        super(ThreadEnforcer.ANY);
    }
}
