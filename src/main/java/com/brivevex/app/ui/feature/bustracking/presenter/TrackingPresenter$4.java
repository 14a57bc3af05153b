/*
 * Empty callback for the route notification subscription; ISubRouteNotification declares no
 * methods to implement.
 */
package com.brivevex.app.ui.feature.bustracking.presenter;

import com.brivevex.app.ui.feature.bustracking.service.BusRouteRepository;

class TrackingPresenter$4 implements BusRouteRepository.ISubRouteNotification {

    public TrackingPresenter$4() {

    }

}
