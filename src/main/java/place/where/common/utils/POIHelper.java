/*
 * Classifies points of interest by their type string: against the landmark icon map keys, the
 * parking polygon type or the exhibitor type.
 */
package place.where.common.utils;

import place.where.common.domainmodels.PoiModel;

public class POIHelper {

    final static String EXHIBITOR_TYPE = "poi-exhibitor";

    public static boolean isLandmarkPOI(PoiModel poiModel){
        // A null model or null type yields false before any map lookup.
        return poiModel != null && poiModel.getPoiType() != null &&
                Constants.POI_LANDMARK_TYPE_ICON.TYPE_ICON_MAP.get(poiModel.getPoiType()) != null;
    }

    public static boolean isAirportGate(PoiModel poiModel){
        // Requires a non-null model.
        return "poi-polygon-parking".equals(poiModel.getPoiType());
    }

    public static boolean isExhibitor(PoiModel poiModel){
        return EXHIBITOR_TYPE.equals(poiModel.getPoiType());
    }

}
