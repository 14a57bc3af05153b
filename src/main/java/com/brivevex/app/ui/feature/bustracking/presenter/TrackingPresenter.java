/*
 * Drives the bus tracking map screen. Each public method checks for a network connection, then
 * either reads the saved BUS_TRACKING_CACHE or asks BusRouteRepository for data, using one small
 * callback class per request that reports back to the MapsActivity view. Routes, stops and the
 * last parsed cache are public fields that those callback classes read and overwrite, so the
 * presenter and its callbacks share that state. loadRoutes is the entry point that chooses between
 * cached data and a fresh fetch through fetchRoutes.
 */
package com.brivevex.app.ui.feature.bustracking.presenter;

import com.brivevex.app.R;
import android.content.Context;
import android.content.SharedPreferences;

import com.brivevex.app.common.utils.NetworkUtils;
import com.brivevex.app.ui.feature.bustracking.MapsActivity;
import com.brivevex.app.ui.feature.bustracking.objects.BusRoute;
import com.brivevex.app.ui.feature.bustracking.objects.BusTrackingCache;
import com.brivevex.app.ui.feature.bustracking.objects.SelectedRoute;
import com.brivevex.app.ui.feature.bustracking.objects.RoutePoint;
import com.brivevex.app.ui.feature.bustracking.service.BusRouteRepository;

import app.account.devicetoken.GsonHelper;

import java.util.ArrayList;

public class TrackingPresenter {

    // View
    public final MapsActivity view;
    public final Context context;

    public final BusRouteRepository repository;
    public ArrayList<BusRoute> routes;
    public ArrayList<RoutePoint> busStops;
    /**
     * Holds the last cache parsed by loadRoutes and stays null until a stored cache string is
     * read; TrackingPresenter$1 takes the selected route from it.
     */
    public BusTrackingCache cache;

    public TrackingPresenter(MapsActivity view, Context context) {
        this.view = view;
        this.context = context;
        repository = new BusRouteRepository();
        routes = new ArrayList<>();
        busStops = new ArrayList<>();
    }

    public final void loadRoutes() {

        // The connection check comes before the cache lookup, so when offline the view gets the
        // failure message even if a cache exists.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            view.onGetDataFailed(context.getString(R.string.network_not_connected));
            return;
        }

        // Mode 0 is Context.MODE_PRIVATE; a missing key yields the empty default, which forces a
        // fresh fetch.
        SharedPreferences preferences = context.getSharedPreferences("CURRENT_LANGUAGE", 0);
        String strCache = preferences.getString("BUS_TRACKING_CACHE", "");

        if (strCache.isEmpty()) {
            fetchRoutes();
            return;
        }

        cache = GsonHelper.fromJson(BusTrackingCache.class, strCache);

        // When the cache needs refreshing, the parsed cache stays in the field, so
        // TrackingPresenter$1 can keep its selected route after the refetch.
        if (cache.isNeedToRefresh()) {
            fetchRoutes();
            return;
        }

        // The lists are refilled in place from the cache, and this path makes no network request.
        if (busStops != null) {
            busStops.clear();
        } else {
            busStops = new ArrayList<>();
        }

        if (routes != null) {
            routes.clear();
        } else {
            routes = new ArrayList<>();
        }

        routes.addAll(cache.getAllRoutes());
        busStops.addAll(cache.getAllBusStop());

        if (cache.getSelectedRoute() == null) {
            view.showRouteSelecting(busStops);
        } else {
            SelectedRoute selectedRoute = cache.getSelectedRoute();
            view.drawCacheBusRoute(selectedRoute);
        }
    }

    public final void fetchRoutes() {

        // fetchRoutes is public and may be called without loadRoutes, so it repeats the connection
        // check.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            view.onGetDataFailed(context.getString(R.string.network_not_connected));
            return;
        }

        // fetch all route points
        repository.fetchAllRoutes(new TrackingPresenter$1(this));
    }

    public final void fetchAllSchedule() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            view.onGetDataFailed(context.getString(R.string.network_not_connected));
            return;
        }
        repository.fetchAllSchedules(new TrackingPresenter$5(this));
    }

    public final void fetchBusLocation(int routeId, int pointFrom, int pointTo) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            view.onGetDataFailed(context.getString(R.string.network_not_connected));
            return;
        }
        repository.fetchBusLocation(routeId, pointFrom, pointTo, new TrackingPresenter$2(this));
    }

    public final void fetchRouteSchedule(int routeId, int pointFrom, int pointTo) {

        if (!NetworkUtils.isNetworkAvailable(context)) {
            view.onGetDataFailed(context.getString(R.string.network_not_connected));
            return;
        }

        repository.fetchRouteSchedule(routeId, pointFrom, pointTo, new TrackingPresenter$3(this));
    }

    public final void subscribeRouteNotification(int routeId, int pointFrom, int pointTo) {

        if (!NetworkUtils.isNetworkAvailable(context)) {
            view.onGetDataFailed(context.getString(R.string.network_not_connected));
            return;
        }

        repository.subscribeRouteNotification(routeId, pointFrom, pointTo, new TrackingPresenter$4());
    }

    /**
     * Keeps the chosen route with the server, so its reminders follow the route the user tracks.
     */
    public final void saveSelectedRoute(int routeId, int pointFrom, int pointTo) {
        subscribeRouteNotification(routeId, pointFrom, pointTo);
    }
}
