/*
 * Packages a deferred MapsActivity call as a Runnable that carries three integers and a selector
 * id. When run, id 0 calls runBusTrackingLoop and any other id calls fetchBusLocation, each
 * getting the three values in constructor order.
 */
package com.brivevex.app.ui.feature.bustracking;

public final class RouteStopRunnable implements Runnable {

    public final int id;
    public final int firstValue;
    public final int secondValue;
    public final int thirdValue;
    public final MapsActivity activity;

    /**
     * The id comes last in the argument list even though the switch reads it first, so arguments
     * must be passed as activity, three values, then selector.
     */
    public RouteStopRunnable(MapsActivity activity, int firstValue, int secondValue, int thirdValue, int id) {
        this.id = id;
        this.activity = activity;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    @Override
    public final void run() {
        switch (id) {
            case 0:
                activity.runBusTrackingLoop(firstValue, secondValue, thirdValue);
                break;
            default:
                activity.fetchBusLocation(firstValue, secondValue, thirdValue);
                break;

        }
    }
}
