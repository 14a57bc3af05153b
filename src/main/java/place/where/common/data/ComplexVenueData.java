/*
 * Groups three VenueModel lists and one list of SimpleVenueTypeVenueItem entries into a single
 * object so they can be passed together. The constructor stores each reference as given, with no
 * copying or null checks, so later changes a caller makes to those lists show through these public
 * fields.
 */
package place.where.common.data;

import java.util.List;

import place.where.common.domainmodels.SimpleVenueTypeVenueItem;
import place.where.common.domainmodels.VenueModel;

public class ComplexVenueData {
    public List<VenueModel> allVenueModelList;
    public List<VenueModel> recentVenueModelList;
    public List<VenueModel> nearbyVenueModelList;
    public List<SimpleVenueTypeVenueItem> simpleVenueTypeItems;

    public ComplexVenueData(List<VenueModel> allVenueModelList,
                            List<VenueModel> recentVenueModelList,
                            List<VenueModel> nearbyVenueModelList,
                            List<SimpleVenueTypeVenueItem> simpleVenueTypeItems) {
        this.allVenueModelList = allVenueModelList;
        this.recentVenueModelList = recentVenueModelList;
        this.nearbyVenueModelList = nearbyVenueModelList;
        this.simpleVenueTypeItems = simpleVenueTypeItems;
    }
}
