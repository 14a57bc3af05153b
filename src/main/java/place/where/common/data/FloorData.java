/*
 * Pairs a FloorModel with one TYPE constant in public fields set by the constructor, so a receiver
 * can branch on dataType to decide how to treat floorModel.
 */
package place.where.common.data;

import place.where.common.domainmodels.FloorModel;

public class FloorData {
    public enum TYPE {
        WALKING_PATH_SUCCEED_THEN_SHOW_POI,
        LOGOS_SUCCEED,
        WALKING_PATH_FAILED,
        WALKING_PATH_FAILED_NOT_RETRY,
        WALKING_PATH_SUCCEED_NOT_SHOW_POI
    }
    public FloorModel floorModel;
    public FloorData.TYPE dataType;
    public FloorData(FloorModel floorModel, FloorData.TYPE typeEnum){
        this.floorModel = floorModel;
        this.dataType = typeEnum;
    }
}
