/*
 * Maps indoor routing nodes between DBNode rows and IndoorNodeModel objects. The reference POI ids
 * are stored as one comma-separated string. Reading keeps that string and also parses it into a
 * list of numbers through BaseAPIParser, while writing stores only the string. The floor id
 * written to a row comes from the FloorModel argument, and the list helpers return an empty list
 * for null or empty input.
 */
package place.where.common.modelmapper;

import java.util.ArrayList;
import java.util.List;

import place.where.common.apiadapters.BaseAPIParser;
import place.where.common.database.DBNode;
import place.where.common.domainmodels.FloorModel;
import place.where.common.domainmodels.IndoorNodeModel;

public class NodeModelMapper {
    private static final String TAG = NodeModelMapper.class.getName();

    public IndoorNodeModel transform(DBNode dbNode) {
        // Position is passed through the constructor; the flags, level and radius are set
        // afterwards.
        IndoorNodeModel model = new IndoorNodeModel(dbNode.getLatitude(), dbNode.getLongitude());
        model.setId(dbNode.getId());
        model.setIsNodeHandicap(dbNode.getNodehandicap());
        model.setIsNodeRide(dbNode.getNoderide());
        model.setIsNodeWalk(dbNode.getNodewalk());
        model.setLevel(dbNode.getLevel());
        model.setRadius(dbNode.getRadius());
        // The raw string is kept alongside the parsed list because transform(IndoorNodeModel,
        // FloorModel) writes back only this string; an edit made only to the parsed list is
        // therefore not saved.
        model.setReferencePoiIds(dbNode.getNodepois());
        // For a stored value such as "12,40,7" the model gets the three ids in that order, split
        // on ",".
        model.setReferencePoiIdList(BaseAPIParser.parseStringIntoListNumber(dbNode.getNodepois(), ","));
        return model;
    }

    /**
     * Every node in the list gets the same floor id, taken from floorModel.
     */
    public List<DBNode> transformToListDBNode(List<IndoorNodeModel> nodeModels, FloorModel floorModel) {
        List<DBNode> dbNodes = new ArrayList<>();
        if (nodeModels == null || nodeModels.isEmpty()) {
            return  dbNodes;
        }
        for (IndoorNodeModel indoorNodeModel : nodeModels) {
            DBNode dbNode = transform(indoorNodeModel, floorModel);
            dbNodes.add(dbNode);
        }
        return dbNodes;
    }

    public List<IndoorNodeModel> transformToListNodeModel (List<DBNode> dbNodes) {
        List<IndoorNodeModel> nodeModels = new ArrayList<>();
        if (dbNodes == null || dbNodes.isEmpty()) {
            return  nodeModels;
        }
        for (DBNode dbNode : dbNodes) {
            IndoorNodeModel indoorNodeModel = transform(dbNode);
            nodeModels.add(indoorNodeModel);
        }
        return nodeModels;
    }

    /**
     * The floor id comes from floorModel, not from the node, so passing a different floor files
     * the node under that floor.
     */
    public DBNode transform(IndoorNodeModel indoorNodeModel, FloorModel floorModel) {
        DBNode node = new DBNode();
        node.setId(indoorNodeModel.getId());
        node.setLatitude(indoorNodeModel.getNodeLat());
        node.setLongitude(indoorNodeModel.getNodeLong());
        node.setLevel(indoorNodeModel.getLevel());
        node.setRadius(indoorNodeModel.getRadius());
        node.setNodehandicap(indoorNodeModel.isNodeHandicap());
        node.setNoderide(indoorNodeModel.isNodeRide());
        node.setNodewalk(indoorNodeModel.isNodeWalk());

        node.setFloorId(floorModel.getId());
        node.setNodepois(indoorNodeModel.getReferencePoiIds());
        return node;
    }
}
