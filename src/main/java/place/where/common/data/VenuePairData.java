/*
 * Carries a from and a destination VenueModel with a TYPE constant; dataType is declared after the
 * constructor but is assigned there like the other fields.
 */
package place.where.common.data;

import place.where.common.domainmodels.VenueModel;

public class VenuePairData {
    public enum TYPE{
        CHOOSE_FROM,
        CHOOSE_DEST,
        GET_DIRECTION
    }

    public VenueModel fromVenue;
    public VenueModel destVenue;

    public VenuePairData(VenueModel fromVenue, VenueModel destVenue, TYPE type) {
        this.fromVenue = fromVenue;
        this.destVenue = destVenue;
        this.dataType = type;
    }

    public VenuePairData.TYPE dataType;
}
