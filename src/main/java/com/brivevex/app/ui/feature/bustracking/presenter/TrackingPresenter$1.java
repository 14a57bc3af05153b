/*
 * Handles the result of fetching every bus route for TrackingPresenter, writing into the
 * presenter's shared routes, busStops and cache fields. On success it replaces routes and adds
 * each non-zero-status stop whose name is not already in busStops. It then saves both lists, with
 * any earlier selected route, as JSON under BUS_TRACKING_CACHE, and asks the view either to draw
 * that route or to show the route picker.
 */
package com.brivevex.app.ui.feature.bustracking.presenter;

import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.feature.bustracking.objects.BusRoute;
import com.brivevex.app.ui.feature.bustracking.objects.BusTrackingCache;
import com.brivevex.app.ui.feature.bustracking.objects.RoutePoint;
import com.brivevex.app.ui.feature.bustracking.service.BusRouteRepository;
import com.google.gson.Gson;

import java.util.ArrayList;

class TrackingPresenter$1 implements BusRouteRepository.IGetAllRoutes {

    public final TrackingPresenter presenter;

    public TrackingPresenter$1( final TrackingPresenter presenter ) {
        this.presenter = presenter;
    }

    @Override
    public final void onError( String msg ) {
        // The repository's message goes to the view as is; routes, busStops and the cache are left
        // untouched.
        presenter.view.onGetDataFailed( msg );
    }

    @Override
    public final void onSuccess( ArrayList<BusRoute> routeList ) {

        // lấy tất cả các điểm có trạng thái active == 1
        if ( presenter.routes != null ) {
            presenter.routes.clear();
        } else {
            presenter.routes = new ArrayList<>();
        }

        presenter.routes.addAll(routeList);
        if ( presenter.routes.size() != 0 ) {
            for ( BusRoute route : presenter.routes ) {

                for ( RoutePoint point : route.getPoints() ) {
                    if ( point.getStatus() != 0 ) {

                        // loại những điểm bị trùng ở giữa

                        boolean isContain = false;

                        // busStops is never cleared in this method, so names from earlier loads
                        // also count as duplicates. Example: route A has X and Z and route B has Z
                        // and W, all active; busStops becomes X, Z, W, and Z keeps route A's id.
                        for ( RoutePoint newPoint : presenter.busStops ) {

                            if ( newPoint.getName().equals( point.getName() ) ) {
                                isContain = true;
                                break;
                            }

                        }

                        if ( !isContain ) {

                            point.setRouteId( route.getId() );
                            presenter.busStops.add( point );

                        }
                    }
                }

            }
        }

        // save data to cache

        BusTrackingCache newCache = new BusTrackingCache();
        newCache.setAllBusStop( presenter.busStops );
        newCache.setAllRoutes( presenter.routes );

        // lấy ra cache tạm thời để nhận được selected route đã từng chọn

        if ( presenter.cache != null ) {
            // presenter.cache is whatever loadRoutes last parsed; it is still null if no stored
            // cache string has been read yet, which leads to the route picker.
            if ( presenter.cache.getSelectedRoute() == null ) {
                presenter.view.showRouteSelecting( presenter.busStops );
            } else {
                newCache.setSelectedRoute( presenter.cache.getSelectedRoute() );
                presenter.view.drawCacheBusRoute(presenter.cache.getSelectedRoute() );
            }
        } else {
            // cache == null thì đưa ra dialog cho người dùng chọn
            presenter.view.showRouteSelecting( presenter.busStops );
        }

        String newCacheStr = new Gson().toJson( newCache );
        SharedPreferencesUtil.saveString( presenter.context, "BUS_TRACKING_CACHE", newCacheStr );

    }

}
