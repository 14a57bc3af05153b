/*
 * Turns floor-to-floor stair links from the domain model into DBFloorStairNeighbor rows, one link
 * at a time or as a list. Only this direction is mapped, and the venue id on each row is stamped
 * from the caller rather than read from the model.
 */
package place.where.common.modelmapper;

import java.util.ArrayList;
import java.util.List;

import place.where.common.database.DBFloorStairNeighbor;
import place.where.common.domainmodels.FloorNeighborModel;

public class FloorNeighborModelMapper {
    /**
     * Copies the five link fields and then sets the venue id from the argument, so each row
     * records which venue it belongs to.
     */
    public DBFloorStairNeighbor transform(FloorNeighborModel neighborModel, long venueId) {
        DBFloorStairNeighbor dbFloorStairNeighbor = new DBFloorStairNeighbor();
        dbFloorStairNeighbor.setFloorNeighborId(neighborModel.getFloorNeighborId());
        dbFloorStairNeighbor.setNodeNeighborId(neighborModel.getNodeNeighborId());
        dbFloorStairNeighbor.setStartNodeId(neighborModel.getStartNodeId());
        dbFloorStairNeighbor.setStartFloorId(neighborModel.getStartFloorId());
        dbFloorStairNeighbor.setTypeOfStair(neighborModel.getTypeOfStair());
        dbFloorStairNeighbor.setVenueId(venueId);
        return dbFloorStairNeighbor;
    }

    /**
     * The list must not be null because it is iterated without a check; an empty list gives an
     * empty result, and order is kept.
     */
    public List<DBFloorStairNeighbor> transform(List<FloorNeighborModel> neighborModels, long venueId) {
        List<DBFloorStairNeighbor> dbFloorStairNeighbors = new ArrayList<>();
        for (FloorNeighborModel neighborModel : neighborModels) {
            DBFloorStairNeighbor floorStairNeighbor = transform(neighborModel, venueId);
            dbFloorStairNeighbors.add(floorStairNeighbor);
        }
        return dbFloorStairNeighbors;
    }

}
