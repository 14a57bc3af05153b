/*
 * Pairs an IndoorDirectionModel with one of five TYPE constants; the constructor stores both as
 * given, and a receiver reads dataType to decide how to handle indoorDirectionModel.
 */
package place.where.common.data;

import place.where.common.domainmodels.IndoorDirectionModel;

public class IndoorRouteData {
    public enum TYPE{

        ROUTE_INSIDE_PARENT,
        ROUTE_SUB_TO_PARENT,
        ROUTE_PARENT_TO_SUB,
        ROUTE_BETWEEN_TWO_SUB,
        ROUTE_INSIDE_SUB

    }

    public IndoorDirectionModel indoorDirectionModel;
    public IndoorRouteData.TYPE dataType;
    public IndoorRouteData(IndoorDirectionModel indoorDirectionModel, IndoorRouteData.TYPE typeEnum){
        this.indoorDirectionModel = indoorDirectionModel;
        this.dataType = typeEnum;
    }
}
