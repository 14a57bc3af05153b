/*
 * Pairs a list of PoiModel with one of six TYPE constants; the list reference is stored as passed,
 * not copied, so holder and caller share the same list.
 */
package place.where.common.data;

import java.util.List;

import place.where.common.domainmodels.PoiModel;

public class POIListData {
    public enum TYPE {
        ALL_EXCEPT_LANDMARK,
        FILTER_BY_TYPE,
        FILTER_BY_CATEGORY,
        GET_EXHIBITORS,
        SEARCH_EXHIBITORS,
        FILTER_BY_NAME
    }

    public List<PoiModel> poiModelList;
    public POIListData.TYPE dataType;

    public POIListData(List<PoiModel> poiModelList, POIListData.TYPE typeEnum) {
        this.poiModelList = poiModelList;
        this.dataType = typeEnum;
    }
}
