/*
 * Point-of-interest subtype for a pin dropped at a coordinate. It keeps its own location, parent
 * floor and parent venue fields and overrides the PoiModel accessors to use them. It also holds a
 * nearest POI, which is set separately.
 */
package place.where.common.domainmodels;

import androidx.annotation.Keep;

import com.google.android.gms.maps.model.LatLng;

@Keep
public class DropPin extends PoiModel {
    private double pinLat;
    private double pinLong;
    private PoiModel nearestPoi;
    private LatLng location;
    private FloorModel parentFloor;
    private VenueModel parentVenue;
    /**
     * Builds location from the given coordinates once; setLocation later replaces only location,
     * while pinLat and pinLong keep the constructor values.
     */
    public DropPin(double pinLat, double pinLong) {
        this.pinLat = pinLat;
        this.pinLong = pinLong;
        location = new LatLng(pinLat, pinLong);
    }

    @Override
    public LatLng getLocation() {
        return location;
    }

    public PoiModel getNearestPoi() {
        return nearestPoi;
    }

    @Override
    public FloorModel getParentFloor() {
        return parentFloor;
    }

    @Override
    public VenueModel getParentVenue() {
        return parentVenue;
    }

    @Override
    public void setLocation(LatLng location) {
        this.location = location;
    }

    public void setNearestPoi(PoiModel nearestPoi) {
        this.nearestPoi = nearestPoi;
    }

    @Override
    public void setParentFloor(FloorModel parentFloor) {
        this.parentFloor = parentFloor;
    }

    @Override
    public void setParentVenue(VenueModel parentVenue) {
        this.parentVenue = parentVenue;
    }
}
