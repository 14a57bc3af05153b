/*
 * Only type is set by the constructor; mFromPoi and mDestPoi stay null until a caller assigns
 * them.
 */
package place.where.common.data;

import place.where.common.domainmodels.PoiModel;

public class RouteData {
    public enum TYPE{
        CHOOSING_FROM,
        CHOOSING_TO
    }

    public RouteData(TYPE type){
        this.type =type;
    }
    public TYPE type;
    public PoiModel mFromPoi;
    public PoiModel mDestPoi;

}
