/*
 * Forwards the result of TrackingPresenter.fetchAllSchedule to the view. On success only the URL
 * from the AllSchedule object is shown, and errors reach the view's failure handler unchanged.
 */
package com.brivevex.app.ui.feature.bustracking.presenter;

import com.brivevex.app.ui.feature.bustracking.objects.AllSchedule;
import com.brivevex.app.ui.feature.bustracking.service.BusRouteRepository;

class TrackingPresenter$5 implements BusRouteRepository.IGetAllSchedule {

    public final TrackingPresenter presenter;

    public TrackingPresenter$5( final TrackingPresenter presenter ) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess( AllSchedule data ) {
        presenter.view.showAllRouteSchedule( data.getUrl() );
    }

    @Override
    public final void onError( String msg ) {
        presenter.view.onGetDataFailed( msg );
    }

}
