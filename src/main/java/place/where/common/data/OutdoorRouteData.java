/*
 * Pairs an OutdoorRouteModel with a TYPE value, both stored as given by the constructor in public,
 * reassignable fields.
 */
package place.where.common.data;

import place.where.common.domainmodels.OutdoorRouteModel;

public class OutdoorRouteData {
    public enum TYPE{

    }

    public OutdoorRouteModel outdoorRouteModel;
    public TYPE dataType;
    public OutdoorRouteData(OutdoorRouteModel outdoorRouteModel, TYPE typeEnum){
        this.outdoorRouteModel = outdoorRouteModel;
        this.dataType = typeEnum;
    }
}
