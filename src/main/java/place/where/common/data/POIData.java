/*
 * Pairs a PoiModel with one of three TYPE constants so a receiver can tell which case produced it;
 * both public fields are set as given.
 */
package place.where.common.data;

import place.where.common.domainmodels.PoiModel;

public class POIData {
    public enum TYPE {
        GET_POI_BY_ID,
        POI_NEAREST_TO_PIN,
        INFO_SUCCEED
    }

    public PoiModel poiModel;
    public POIData.TYPE dataType;

    public POIData(PoiModel poiModel, POIData.TYPE typeEnum) {
        this.poiModel = poiModel;
        this.dataType = typeEnum;
    }
}
