/*
 * Returns true only when the venue's type id equals 5.
 */
package place.where.common.utils;

import place.where.common.domainmodels.VenueModel;

public class VenueHelper {
    public static boolean isNoIndoorVenue(VenueModel venueModel) {
        return 5 == venueModel.getVenueTypeId();
    }
}
