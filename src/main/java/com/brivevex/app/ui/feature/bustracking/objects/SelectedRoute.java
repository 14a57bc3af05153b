/*
 * Plain holder for a route choice: a route, a start and an end point, all RoutePoint values, plus
 * a BusTime that isSelected does not require.
 */
package com.brivevex.app.ui.feature.bustracking.objects;

public class SelectedRoute {
    private RoutePoint route;
    private RoutePoint startLocation;
    private RoutePoint endLocation;
    private BusTime busTime;

    public BusTime getBusTime() {
        return busTime;
    }

    public RoutePoint getEndLocation() {
        return endLocation;
    }

    public RoutePoint getRoute() {
        return route;
    }

    public RoutePoint getStartLocation() {
        return startLocation;
    }

    /**
     * True only when route, start and end are all set; a null busTime still counts as selected,
     * and nothing checks that start and end differ.
     */
    public boolean isSelected() {
        if (route == null || startLocation == null || endLocation == null) {
            return false;
        }
        return true;
    }

    public void setBusTime(BusTime busTime) {
        this.busTime = busTime;
    }

    public void setEndLocation(RoutePoint endLocation) {
        this.endLocation = endLocation;
    }

    public void setRoute(RoutePoint route) {
        this.route = route;
    }

    public void setStartLocation(RoutePoint startLocation) {
        this.startLocation = startLocation;
    }
}
