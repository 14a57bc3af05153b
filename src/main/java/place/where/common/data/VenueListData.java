/*
 * Pairs a list of VenueModel with one of nine TYPE constants so a receiver can branch on dataType;
 * the constructor stores the list reference as passed, so holder and caller share the same list.
 */
package place.where.common.data;

import java.util.List;

import place.where.common.domainmodels.VenueModel;

public class VenueListData {
    public enum TYPE {
        NEARBY_FROM_DB,
        FILTER_BY_NAME,
        RECENT_VENUES,
        FILTER_BY_TYPE,
        NEARBY_FROM_API,
        UPDATE_DOWNLOAD_STATUS_NOT_DOWNLOAD,
        UPDATE_DOWNLOAD_STATUS_DOWNLOADING,
        UPDATE_DOWNLOAD_STATUS_EXTRACTING,
        UPDATE_DOWNLOAD_STATUS_COMPLETED,
    }

    public List<VenueModel> venueModelList;
    public VenueListData.TYPE dataType;

    public VenueListData(List<VenueModel> venueModelList, VenueListData.TYPE typeEnum) {
        this.venueModelList = venueModelList;
        this.dataType = typeEnum;
    }
}
