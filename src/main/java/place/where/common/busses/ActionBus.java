package place.where.common.busses;

import observer.CardState;
import observer.FragmentObserver;

/**
 * Passes CardState.N to FragmentObserver, where DataBus defaults to CardState.O.
 */
public class ActionBus extends FragmentObserver {
    public ActionBus() {
        super(CardState.N);
    }
}
