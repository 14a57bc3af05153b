/*
 * Passes live vehicle positions for one route segment to the view after
 * TrackingPresenter.fetchBusLocation; only the first vehicle in the list is shown.
 */
package com.brivevex.app.ui.feature.bustracking.presenter;

import com.brivevex.app.ui.feature.bustracking.objects.BusLocation;
import com.brivevex.app.ui.feature.bustracking.objects.BusRouteLocation;
import com.brivevex.app.ui.feature.bustracking.service.BusRouteRepository;

import java.util.ArrayList;

class TrackingPresenter$2 implements BusRouteRepository.IGetBusLocation {

    public final TrackingPresenter presenter;

    public TrackingPresenter$2( final TrackingPresenter presenter ) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess( BusRouteLocation data ) {
        ArrayList<BusLocation> locations = data.getListVehicle();
        // An empty vehicle list leaves the view as it was.
        if ( locations.size() > 0 ) {
            presenter.view.updateBusInformation( locations.get( 0 ) );
        }
    }

}
