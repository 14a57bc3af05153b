/*
 * Defines the two sides of the bus tracking screen as nested interfaces. The view side receives
 * failures, route lists, map drawing, bus position updates and schedules. The presenter side takes
 * requests for routes, bus locations, schedules, bus times and notification registration, all
 * keyed by a mall id string plus route, schedule and point ids.
 */
package com.brivevex.app.ui.feature.bustracking.presenter;

import com.brivevex.app.ui.feature.bustracking.objects.BusLocation;
import com.brivevex.app.ui.feature.bustracking.objects.BusRoute;
import com.brivevex.app.ui.feature.bustracking.objects.BusSchedules;
import com.brivevex.app.ui.feature.bustracking.objects.RoutePoint;
import com.brivevex.app.ui.feature.bustracking.objects.SelectedRoute;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public interface TrackingContract {

    /**
     * Each view method returns void.
     */
    interface Tracking_View {

        void onGetDataFailed(String message);

        void showRemindDialog();

        void onGetAllRoutes();

        void showRouteSelecting(ArrayList<RoutePoint> routePoints);

        void showBusRoutesLine(BusLocation body);

        void drawCacheBusRoute(SelectedRoute busRoute);

        void showAllRouteSchedule(String selectedBusRouteScheduleTitle);

        void drawBusOnMap(LatLng direction);

        void updateBusInformation(BusLocation busLocation);

        void showBusSchedule(BusSchedules busSchedule);
    }

    interface Tracking_Presenter {

        void getAllRoutes(String mallId);

        void saveSelectedRoute(SelectedRoute currentRoute);

        /**
         * Returns a route directly, as getAllBusStop does for stops, while the other presenter
         * methods are void.
         */
        BusRoute getRouteById(int lastSelectedRouteId);

        void getBusLocation(String mallId, int routeId, int scheduleId, int lastSelectedPointId);

        void getRouteSchedule(String mallId, int routeId, int scheduleId, int lastSelectedPointId);

        void getBusTime(String mallId, int routeId);

        ArrayList<RoutePoint> getAllBusStop();

        void getAllRoutesSchedule(boolean expired);

        void registerNotification(String requestId, int minutes ,int selectedRoodId, int currentPointId);
    }
}
