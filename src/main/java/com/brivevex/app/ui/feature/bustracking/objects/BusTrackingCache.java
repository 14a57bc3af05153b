/*
 * In-memory holder for the stop list, the route list and a SelectedRoute, stamped with a creation
 * time; isNeedToRefresh decides from the two lists alone whether data must be fetched again.
 */
package com.brivevex.app.ui.feature.bustracking.objects;

import java.util.ArrayList;

public class BusTrackingCache {
    /**
     * Milliseconds since the epoch, taken from the clock at construction; only setCurrentTime
     * changes it later.
     */
    private long currentTime = 0;
    private ArrayList<RoutePoint> allBusStop;
    private ArrayList<BusRoute> allRoutes;
    private SelectedRoute selectedRoute;

    public BusTrackingCache() {
        currentTime = System.currentTimeMillis();
    }

    public ArrayList<RoutePoint> getAllBusStop() {
        return allBusStop;
    }

    public ArrayList<BusRoute> getAllRoutes() {
        return allRoutes;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public SelectedRoute getSelectedRoute() {
        return selectedRoute;
    }

    /**
     * True when either list is null or empty; neither the timestamp nor selectedRoute is checked,
     * so an old cache still counts as fresh.
     */
    public boolean isNeedToRefresh() {
        if (allRoutes == null || allRoutes.size() == 0 || allBusStop == null || allBusStop.size() == 0) {
            return true;
        }
        return false;
    }

    public void setAllBusStop(ArrayList<RoutePoint> allBusStop) {
        this.allBusStop = allBusStop;
    }

    public void setAllRoutes(ArrayList<BusRoute> allRoutes) {
        this.allRoutes = allRoutes;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setSelectedRoute(SelectedRoute selectedRoute) {
        this.selectedRoute = selectedRoute;
    }
}
