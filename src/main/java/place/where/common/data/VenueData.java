/*
 * Pairs a VenueModel with a TYPE tag and can carry a second VenueModel held privately as subVenue.
 * dataType can be changed after construction through setDataType, and subVenue stays null until
 * setSubVenue is called, since the constructor never sets it.
 */
package place.where.common.data;

import place.where.common.domainmodels.VenueModel;

public class VenueData {
    public enum TYPE {
        DB_SUCCEED,
        CURRENT,
        API_SUCCEED_NOT_SHOW_POI,
        VENUE_BY_ID,
        VIEW_SUB_VENUE,
        API_SUCCEED,
        EXIT_SUB_VENUE
    }

    public VenueModel venueModel;
    public VenueData.TYPE dataType;
    private VenueModel subVenue;

    public VenueModel getSubVenue() {
        return subVenue;
    }

    public void setDataType(TYPE dataType) {
        this.dataType = dataType;
    }

    public void setSubVenue(VenueModel subVenue) {
        this.subVenue = subVenue;
    }

    public VenueData(VenueModel venueModel, VenueData.TYPE typeEnum) {
        this.venueModel = venueModel;
        this.dataType = typeEnum;
    }

    @Override
    public String toString() {
        // Needs venueModel to be non-null, because it calls venueModel.getId(); with a null
        // venueModel this throws NullPointerException.
        return "VenueData{" +
                "venueModel id = " + venueModel.getId() +
                ", dataType=" + dataType +
                '}';
    }
}
