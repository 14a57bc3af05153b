/*
 * Forwards the schedule for one route segment, requested by TrackingPresenter.fetchRouteSchedule,
 * to the view, and forwards any error message from the repository to the view's failure handler.
 */
package com.brivevex.app.ui.feature.bustracking.presenter;

import com.brivevex.app.ui.feature.bustracking.objects.BusSchedules;
import com.brivevex.app.ui.feature.bustracking.service.BusRouteRepository;

class TrackingPresenter$3 implements BusRouteRepository.IGetRouteSchedule {

    public final TrackingPresenter presenter;

    public TrackingPresenter$3( final TrackingPresenter presenter ) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess( BusSchedules data ) {
        presenter.view.showBusSchedule( data );
    }

    @Override
    public final void onError( String msg ) {
        presenter.view.onGetDataFailed( msg );
    }

}
