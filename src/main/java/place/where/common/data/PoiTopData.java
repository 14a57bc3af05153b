/*
 * Pairs a list of PoiTopModel with a TYPE tag; unlike the sibling holders, the fields are named
 * data and type.
 */
package place.where.common.data;

import java.util.List;

import place.where.common.domainmodels.PoiTopModel;

public class PoiTopData {
    public enum TYPE {
        ALL_FROM_API
    }
    public List<PoiTopModel> data;
    public TYPE type;

    public PoiTopData(List<PoiTopModel> data, TYPE typeEnum) {
        this.data = data;
        this.type = typeEnum;
    }

}
