package place.where.common.busses;

import observer.CardState;
import observer.FragmentObserver;

public class DataBus extends FragmentObserver{
    public DataBus() {
        super(CardState.O);
    }

    /**
     * Lets callers pick the CardState handed to FragmentObserver instead of the default O.
     */
    public DataBus(CardState trigerWhenCradleIsAtLeast) {
        super(trigerWhenCradleIsAtLeast);
    }
}
