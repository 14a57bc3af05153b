/*
 * Turns candidate routes into one drawable route. It picks the shortest candidate, resolves its
 * node ids to node objects, then walks consecutive node pairs to set bearings, snap segment ends
 * to whole interpolation steps and fill segments with evenly spaced sub nodes used for drawing.
 * Indoor candidates come from findRouteOnAFloor or findRouteOnTwoFloors, which read stored offline
 * routes through IDatabaseManager, and processIndoorRouteData finishes the chosen one.
 * processOutdoorRouteData marks exit and bts nodes, links their venues and floors through
 * VenueStoreInterface and collects exit nodes. generateRoutePortion builds stepped points between
 * two indoor nodes on demand.
 */
package place.where.common.utils;

import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import place.where.common.database.DBFloorStairNeighbor;
import place.where.common.database.DBOfflineIndoorRoute;
import place.where.common.databasemanager.IDatabaseManager;
import place.where.common.domainmodels.FloorModel;
import place.where.common.domainmodels.IndoorDirectionModel;
import place.where.common.domainmodels.IndoorNodeModel;
import place.where.common.domainmodels.IndoorRoutePortionModel;
import place.where.common.domainmodels.OfflineIndoorDirectionModel;
import place.where.common.domainmodels.OutdoorNodeModel;
import place.where.common.domainmodels.OutdoorRouteModel;
import place.where.common.domainmodels.PoiModel;
import place.where.common.domainmodels.VenueModel;
import place.where.common.modelmapper.OfflineIndoorRouteModelMapper;

public class RouteHelper {
    /**
     * Created on the first getInstance call. The class holds no other state, so every method works
     * only on the models passed to it.
     */
    private static RouteHelper mInstance = null;
    private static final String TAG = "RouteHelper";

    private RouteHelper(){

    }

    /**
     * Returns the one shared instance, creating it on first use.
     */
    public static RouteHelper getInstance(){
        if (mInstance == null){
            mInstance = new RouteHelper();
        }
        return mInstance;
    }

    /*
     * #1
     * combine indoor route data
     * */
    public IndoorDirectionModel processIndoorRouteData(List<IndoorDirectionModel> indoorRouteList, PoiModel fromPoi, PoiModel destPoi, List<IndoorNodeModel> nodesFromPaths){
        //find the shortest route
        IndoorDirectionModel route = findShortestDirectionModel(indoorRouteList);
        // The chosen route is an element of indoorRouteList, so the pois and nodes set below
        // change the caller's candidate object. The list must hold at least one route, because the
        // shortest search starts from get(0).
        route.setFromPoi(fromPoi);
        route.setDestPoi(destPoi);
        // The flag is only ever set to true here. A candidate already marked multi-floor by
        // findRouteOnTwoFloors stays marked even if both pois report the same level.
        if (fromPoi.getFloorLevel() != destPoi.getFloorLevel()){
            route.setRouteOnMultiFloor(true);
        }

        // Node objects follow the order of the route's ids, and ids with no matching node are
        // dropped.
        route.setNodesOnRouting(getListNodeByListNodeIds(route.getNodeIdList(),nodesFromPaths));
        List<IndoorNodeModel> listNodeOnRouting = route.getNodesOnRouting();
        // The index is the last node before the first level change, or -1 on a single level. For
        // levels [1,1,2,2] it is 1, so nodes 1 and 2 become the second and third nodes. This also
        // replaces any index stored by findRouteOnTwoFloors.
        int indexOfSeparationLevel = findIndexOfSeparationLevel(listNodeOnRouting);
        route.setIndexOfSeparationLevel(indexOfSeparationLevel);
        // The search stops at size-2, so index+1 always exists when the index is not -1.
        if(indexOfSeparationLevel != -1) {
            route.setSecondIndoorNodeModelOnRouting(listNodeOnRouting.get(indexOfSeparationLevel));
            route.setThirdIndoorNodeModelOnRouting(listNodeOnRouting.get(indexOfSeparationLevel + 1));
        }

        // Order matters. Repositioning moves each same-level destination node and stores the step
        // counts that generateSubNodeForIndoorNodes reads. The end node's bearing is set
        // separately because the pair loop never reaches the last node.
        getInstance().repositioningIndoorNodes(listNodeOnRouting);
        getInstance().calculateBearingOfEndNode(listNodeOnRouting,route.getDestPoi());
        getInstance().generateSubNodeForIndoorNodes(listNodeOnRouting);

        // Runs last so the final node gets its own sub node after the segments are filled.
        getInstance().generateSubNodeForEndNode(listNodeOnRouting);

        route.setNodesOnRouting(listNodeOnRouting);
        return route;
    }

    //find the shortest outdoor route
    private OutdoorRouteModel findShortestOutdoorRouteModel(List<OutdoorRouteModel> outdoorRouteModels) {
        // The list must not be empty. A strict comparison keeps the earliest route when distances
        // tie.
        OutdoorRouteModel result = outdoorRouteModels.get(0);
        for (OutdoorRouteModel routeModel : outdoorRouteModels){
            if (result.getDistance() > routeModel.getDistance() ){
                result = routeModel;
            }
        }
        return result;
    }

    /***
     * check if need to update exit nodes and exit venues
     */
    public void checkExitNodes(OutdoorRouteModel outdoorRouteModel) {
        //add exit nodes and venues
        List<OutdoorNodeModel> exitNodes = new ArrayList<>();
        List<VenueModel> exitVenues = new ArrayList<>();
        // A node whose linked venue is null still counts as an exit node but adds no venue. The
        // two lists can therefore differ in length and do not line up by index.
        for (OutdoorNodeModel node : outdoorRouteModel.getOutdoorNodeModelList()){
            if (node.isExitNode()){
                exitNodes.add(node);
                if (node.getLinkedVenue() != null){
                    exitVenues.add(node.getLinkedVenue());
                }
            }
        }
        // Replaces any earlier lists rather than adding to them.
        outdoorRouteModel.setListExitNodes(exitNodes);
        outdoorRouteModel.setListExitVenues(exitVenues);
    }

    //adds a sub node at the position of the last node itself
    private void generateSubNodeForEndNode(List<IndoorNodeModel> listNodeOnRouting) {
        // Guards an empty route, where there is no last node.
        if(listNodeOnRouting.size() <=0) return;
        IndoorNodeModel endDefaultNode = listNodeOnRouting.get(listNodeOnRouting.size() - 1);
        // The last node has no next node to interpolate toward. It gets a single sub node at its
        // own position, with the same radius, so the drawn line reaches it.
        IndoorNodeModel endTubeNode = new IndoorNodeModel(endDefaultNode.getNodeLat(),endDefaultNode.getNodeLong());
        endTubeNode.setRadius(endDefaultNode.getRadius());
        //end sub = itself
        endDefaultNode.addToSubNode(endTubeNode);
    }

    //adds sub nodes between consecutive nodes on the same level
    private void generateSubNodeForIndoorNodes(List<IndoorNodeModel> ListNodeOnRouting) {
        // Walks each consecutive pair. Pairs that change level are skipped, so the node before a
        // stair gets no sub nodes.
        int size = ListNodeOnRouting.size()-1;
        for (int i =0; i < size; i++){
            IndoorNodeModel origin = ListNodeOnRouting.get(i);
            IndoorNodeModel dest = ListNodeOnRouting.get(i+1);
            //check
            if (origin.getLevel() == dest.getLevel() ){
                generateSubNodes(origin,dest);
            }
        }
    }

    private void generateSubNodes(IndoorNodeModel origin, IndoorNodeModel dest) {
        // Truncates the stored count to an int. For a count of 4, the origin copy is added, then
        // points at 1/4, 2/4 and 3/4 of the way. The destination is not added here; it gets its
        // own sub nodes from the next segment or from generateSubNodeForEndNode. A count of 0 or 1
        // adds only the origin copy.
        int numberOfNewNode = (int) origin.getNumberOfNewNode();
        //add subnode for node[i] it will be used to draw route
        IndoorNodeModel tubeOrigin = new IndoorNodeModel(origin.getNodeLat(),origin.getNodeLong());
        tubeOrigin.setRadius(origin.getRadius());
        origin.addToSubNode(tubeOrigin);
        //interpolate between origin and dest
        for (int j = 1; j < numberOfNewNode; j++){
            // Linear interpolation in degrees of latitude and longitude.
            double lat = origin.getNodeLat() + ((dest.getNodeLat() - origin.getNodeLat()) * j) / numberOfNewNode;
            double lon = origin.getNodeLong() + ((dest.getNodeLong() - origin.getNodeLong()) * j) / numberOfNewNode;
            //add to subnode
            IndoorNodeModel subNode = new IndoorNodeModel(lat, lon);
            subNode.setRadius(origin.getRadius());

            origin.addToSubNode(subNode);
        }
    }
    /*
     * #2
     * reposition indoor nodes
     * and compute the number of new nodes
     * */
    private void repositioningIndoorNodes(List<IndoorNodeModel> listNodeOnRouting) {
        // Walks each consecutive pair. A destination moved here becomes the origin of the next
        // segment, so later distances are measured from already moved points.
        int size = listNodeOnRouting.size() - 1 ;
        double distance ;
        for (int i = 0; i < size ; i++){
            IndoorNodeModel origin = listNodeOnRouting.get(i);
            IndoorNodeModel dest = listNodeOnRouting.get(i + 1);
            //update bearing
            calculateBearing(origin,dest);
            //check
            if (origin.getLevel() == dest.getLevel() ){
                distance = MapHelper.calculateDistance(origin.getLocation().latitude,origin.getLocation().longitude,dest.getLocation().latitude,dest.getLocation().longitude);

                // The step is 5 when the origin's radius is 0, otherwise three times the radius.
                double interpolationStep = 5.0;
                if (origin.getRadius() != 0){
                    interpolationStep = origin.getRadius() * 3;
                }

                // Rounds half up to a whole number of steps. With distance 12 and a step of 5:
                // 12/5 + 0.5 = 2.9, floored to 2.
                double numberOfNewNode = Math.floor((distance/interpolationStep) + 0.5);
                origin.setNumberOfNewNode(numberOfNewNode);

                // The snapped segment length. In the example above it is 2 × 5 = 10, so the
                // destination is pulled to 10/12 of the way from the origin. Below half a step the
                // count is 0, and the destination collapses onto the origin.
                double lastLength = numberOfNewNode * interpolationStep;
                generatePositionOfEndNode(origin,dest,distance,lastLength);
            }
        }
    }

    /**
     * sets the bearing of the last node towards the destination poi
     * */
    private void calculateBearingOfEndNode(List<IndoorNodeModel> listNodeOnRouting, PoiModel destPoi) {
        int size = listNodeOnRouting.size() ;
        if (size == 0) return;
        size = size -1;
        IndoorNodeModel dest = listNodeOnRouting.get(size);
        // The last node points toward the destination poi instead of toward a next node.
        float toBearing = (float) MapHelper.calculateBearing(dest.getLocation(),destPoi.getLocation());
        dest.setBearing(toBearing);
    }

    /**
     * find 1st level change
     * */
    private int findIndexOfSeparationLevel(List<IndoorNodeModel> listNodeOnRouting) {
        // Returns -1 when the list has fewer than two nodes or never changes level.
        int indexOfSeparationLevel = -1;
        int size = listNodeOnRouting.size();
        for (int j = 0; j < size - 1; j++){
            IndoorNodeModel node1 = listNodeOnRouting.get(j);
            IndoorNodeModel node2 = listNodeOnRouting.get(j + 1);
            //check
            if (node1.getLevel() != node2.getLevel()){
                indexOfSeparationLevel = j;
                break;
            }
        }
        return indexOfSeparationLevel;
    }

    /**
     * find distance between 2 nodes, and number of new node
     * 1 node mean 1 2d point
     *
     * */
    public void repositioningOutdoorNodes(List<OutdoorNodeModel> listNodeOnRouting) {
        // Unlike the indoor version, the step is fixed at 50, and no node is moved here; only
        // bearings and counts are set. With distance 130: 130/50 + 0.5 = 3.1, floored to 3.
        int size = listNodeOnRouting.size() - 1 ;
        double distance ;
        for (int i = 0; i < size ; i++){
            OutdoorNodeModel origin = listNodeOnRouting.get(i);
            OutdoorNodeModel dest = listNodeOnRouting.get(i + 1);
            //update bearing
            calculateBearing(origin,dest);
            //check
            if (origin.getTransportMode() == dest.getTransportMode() ){
                distance = MapHelper.calculateDistance(origin.getNodeLat(),origin.getNodeLong(),dest.getNodeLat(),dest.getNodeLong());

                double interpolationStep = 50.0;

                double numberOfNewNode = Math.floor((distance/interpolationStep) + 0.5);
                origin.setNumberOfNewNode(numberOfNewNode);
            }
        }
    }

    /**
     * add sub nodes between consecutive nodes with the same transport mode
     * */
    public void generateSubNodeForOutdoorNodes(List<OutdoorNodeModel> listNodeOnRouting) {
        int size = listNodeOnRouting.size()-1;
        for (int i =0; i < size; i++){
            OutdoorNodeModel origin = listNodeOnRouting.get(i);
            OutdoorNodeModel dest = listNodeOnRouting.get(i+1);
            //check
            if (origin.getTransportMode() == dest.getTransportMode() ){
                // Only segments that keep the same transport mode are marked for drawing and
                // filled with sub nodes.
                origin.setNeedDrawRoute(true);
                generateSubNodes(origin,dest);
            }
        }
    }

    private void generateSubNodes(OutdoorNodeModel origin, OutdoorNodeModel dest) {
        // The count comes from getNumberOfSubNode and is truncated to an int. Outdoor sub nodes
        // carry only a position, with no radius or bearing.
        int numberOfNewNode = (int) origin.getNumberOfSubNode();
        //add subnode for node[i] it will be used to draw route
        OutdoorNodeModel tubeOrigin = new OutdoorNodeModel();
        tubeOrigin.setNodeLat(origin.getNodeLat());
        tubeOrigin.setNodeLong(origin.getNodeLong());
        origin.addToSubNode(tubeOrigin);
        //interpolate between origin and dest
        for (int j = 1; j < numberOfNewNode; j++){
            double lat = origin.getNodeLat() + ((dest.getNodeLat() - origin.getNodeLat()) * j) / numberOfNewNode;
            double lon = origin.getNodeLong() + ((dest.getNodeLong() - origin.getNodeLong()) * j) / numberOfNewNode;
            //add to subnode
            OutdoorNodeModel subNode = new OutdoorNodeModel();
            subNode.setNodeLat(lat);
            subNode.setNodeLong(lon);

            origin.addToSubNode(subNode);

        }
    }

    /**
     * get nodes by ids, in the order of the ids
     * */
    private List<IndoorNodeModel> getListNodeByListNodeIds(List<Long> listNodeIds, List<IndoorNodeModel> nodesOnPaths) {
        // Nested scan costing ids × nodes comparisons. An id repeated in the list adds its node
        // again, and several nodes sharing an id are all added.
        List<IndoorNodeModel> listNodeOnRouting = new ArrayList<>();
        for (Long id : listNodeIds){
            for (IndoorNodeModel node : nodesOnPaths){
                if (node.getId() == id){
                    listNodeOnRouting.add(node);
                }
            }
        }
        return listNodeOnRouting;
    }

    /**
     * find the shortest directionModel
     * */
    private IndoorDirectionModel findShortestDirectionModel(List<IndoorDirectionModel> indoorDirectionModels) {
        // Same rules as the outdoor search: the list must not be empty, and ties keep the earliest
        // route.
        IndoorDirectionModel result = indoorDirectionModels.get(0);
        for (IndoorDirectionModel directionModel : indoorDirectionModels){
            if (result.getDistance() > directionModel.getDistance() ){
                result = directionModel;
            }
        }
        return result;
    }

    /**
     * interface to get Floor and Venue Data
     */
    public interface VenueStoreInterface {
        /**
         * processOutdoorRouteData treats a null result as an unknown venue. The node is then added
         * without being marked or linked.
         */
        VenueModel getVenueByIDFromMem(String venueId);

        /**
         * Called only when venue.isGotInfo() is false, and always before getFloorInVenueById, so
         * the floor lookup can see freshly loaded floors.
         */
        void loadIndoorDataOfVenueFromDB(VenueModel destVenue);

        /**
         * A null result flags the node with setNeedCallAPIToGetDataOfVenue instead of linking it.
         */
        FloorModel getFloorInVenueById(VenueModel venueModel, long floorId);
    }

    /*
    * #3: routing between venues, linking venues and floors to nodes on path
    * */
    public OutdoorRouteModel processOutdoorRouteData(ArrayList<OutdoorRouteModel> outdoorRouteModels, Map<Long, OutdoorNodeModel> outdoorNodeModelMap, VenueModel fromVenue, VenueModel destVenue,VenueStoreInterface venueStoreInterface){
        //find the shortest
        OutdoorRouteModel routeModel = findShortestOutdoorRouteModel(outdoorRouteModels);
        routeModel.setFromVenue(fromVenue);
        routeModel.setDestVenue(destVenue);
        // Once set, later venue nodes can only become last bts. Example for nodes in order: A in a
        // type 4 venue becomes first bts. B in the destination venue, also type 4, becomes last
        // bts. C with node type 4 becomes an exit node whatever its venue.
        boolean isFirstBts = false;
        List<OutdoorNodeModel> listNodeOnRouting = new ArrayList<>();
        // Nodes are resolved in route order through the map. Ids missing from the map are logged
        // and skipped, so the list can be shorter than the id list.
        for (Long nodeId : routeModel.getNodeIdList()){
            OutdoorNodeModel node = outdoorNodeModelMap.get(nodeId);
            if (node != null ){
                if (!TextUtils.isEmpty(node.getLinkedVenueId())){
                    VenueModel venue = venueStoreInterface.getVenueByIDFromMem(node.getLinkedVenueId());
                    if (venue != null){
                        // Node type 4 is checked first, so such a node is marked exit and never
                        // considered for first or last bts.
                        if (node.getNodeType() == 4){
                            node.setIsExitNode(true);
                        }
                        else if (!isFirstBts){
                            if (venue.getVenueTypeId() == 4){
                                node.setFirstBts(true);
                                isFirstBts = true;
                            }
                        }
                        else {
                            if (venue.getId() == destVenue.getId()  //current venue is the destination
                                    && venue.getVenueTypeId() == 4){
                                node.setLastBts(true);
                                Log.i(TAG,"dest venue is bts");
                            }
                        }
                        //only link venue and floor to exit and bts nodes
                        if (node.isExitNode()
                                || node.isFirstBts()
                                || node.isLastBts()
                            ){
                            //linked Venue
                            if (venue.isGotInfo() == false){    //venue lack info, so call interface to load
                                venueStoreInterface.loadIndoorDataOfVenueFromDB(venue);
                            }
                            //linked Floor
                            FloorModel linkedFloor = venueStoreInterface.getFloorInVenueById(venue,node.getFloorId());
                            // The venue and floor are set together only when the floor is found.
                            // Otherwise neither is set, so checkExitNodes lists such an exit node
                            // without a venue.
                            if (linkedFloor != null){
                                node.setLinkedVenue(venue);
                                node.setLinkedFloor(linkedFloor);
                            } else {
                                node.setNeedCallAPIToGetDataOfVenue(true);
                            }
                        }
                    }
                }
                // Every resolved node is kept, linked or not.
                listNodeOnRouting.add(node);
            }else {
                Log.i(TAG,"dont have outdoor node id "+nodeId);
            }
        }

        // Repositioning stores bearings and counts before sub nodes are generated. The list is
        // stored on the route before checkExitNodes, which reads nodes from the route.
        getInstance().repositioningOutdoorNodes(listNodeOnRouting);
        getInstance().generateSubNodeForOutdoorNodes(listNodeOnRouting);
        routeModel.setOutdoorNodeModelList(listNodeOnRouting);

        getInstance().checkExitNodes(routeModel);

        return routeModel;
    }


    private void calculateBearing(OutdoorNodeModel origin, OutdoorNodeModel dest) {
        // Writes the bearing from origin to destination onto the origin only.
        float bearing = (float) MapHelper.calculateBearing(origin.getNodeLat(),origin.getNodeLong(),dest.getNodeLat(),dest.getNodeLong());
        origin.setBearing(bearing);
    }

    private double calculateBearing(IndoorNodeModel origin, IndoorNodeModel dest, IndoorRoutePortionModel indoorRoutePortionModel) {
        // Same as the two-argument version, but also stores the bearing on the portion.
        double bearing = MapHelper.calculateBearing(origin.getLocation(),dest.getLocation());
        float bearingFloat = (float) bearing;
        indoorRoutePortionModel.setBearing(bearingFloat);
        origin.setBearing(bearingFloat);

        return bearing;
    }

    private double calculateBearing(IndoorNodeModel origin, IndoorNodeModel dest) {
        double bearing = MapHelper.calculateBearing(origin.getLocation(),dest.getLocation());
        float bearingFloat = (float) bearing;
        origin.setBearing(bearingFloat);

        return bearing;
    }

    /**
     * Tries every pair of start and end nodes and adds every stored route for each pair. The
     * result is empty when no pair has a stored route. nodeDest is passed so each route can be
     * oriented to end at it.
     */
    public List<IndoorDirectionModel> findRouteOnAFloor(IDatabaseManager databaseManager, OfflineIndoorRouteModelMapper offlineIndoorRouteModelMapper, List<IndoorNodeModel> listNode1, List<IndoorNodeModel> listNode2) {
        List<IndoorDirectionModel> listRoute_Result = new ArrayList<>();
        for (IndoorNodeModel nodeFrom : listNode1){
            for (IndoorNodeModel nodeDest : listNode2){
                long startNodeId = nodeFrom.getId();
                long endNodeId = nodeDest.getId();
                List<DBOfflineIndoorRoute> listDirection = databaseManager.getOfflineIndoorRoute(startNodeId,endNodeId);
                if (listDirection != null && !listDirection.isEmpty()){
                    List<OfflineIndoorDirectionModel> listOfflineDataModel = offlineIndoorRouteModelMapper.transform(listDirection);
                    listRoute_Result.addAll(transformFromOfflineDirectionModel(listOfflineDataModel,nodeDest));
                }
            }
        }

        return listRoute_Result;
    }

    /**
     * combines every route to a stair with every route from the stair's neighbor node
     * */
    public List<IndoorDirectionModel> findRouteOnTwoFloors(IDatabaseManager databaseManager, OfflineIndoorRouteModelMapper offlineIndoorRouteModelMapper
            , List<IndoorNodeModel> listNode1, List<DBFloorStairNeighbor> floorStairNeighborList, List<IndoorNodeModel> listNode2) {
        // Builds the cross product of start nodes, stair pairs, end nodes, leg-one routes and
        // leg-two routes. With 1 start node, 2 stairs, 1 end node and 2 routes per leg, up to 2 ×
        // 2 × 2 = 8 candidates result.
        List<IndoorDirectionModel> listRoute_Result = new ArrayList<>();
        for (IndoorNodeModel fromNode : listNode1){ //poi1
            for (DBFloorStairNeighbor floorStairNeighbor : floorStairNeighborList){
                // Leg one ends at the stair's start node, and leg two begins at its neighbor node.
                long stairNodeId = floorStairNeighbor.getStartNodeId();
                //get list route from fromNode to stair
                List<DBOfflineIndoorRoute> listDBRoute1 = databaseManager.getOfflineIndoorRoute(fromNode.getId(),stairNodeId);
                if (listDBRoute1 != null && !listDBRoute1.isEmpty()){
                    List<OfflineIndoorDirectionModel> listOfflineDataModel1 = offlineIndoorRouteModelMapper.transform(listDBRoute1);   //map to domain
                    for (IndoorNodeModel toNode : listNode2){   //poi2
                        //get list route from stairs to toNode
                        List<DBOfflineIndoorRoute> listDBRoute2 = databaseManager.getOfflineIndoorRoute(floorStairNeighbor.getNodeNeighborId(),toNode.getId());
                        if (listDBRoute2 != null && !listDBRoute2.isEmpty()){
                            List<OfflineIndoorDirectionModel> listOfflineDataModel2 = offlineIndoorRouteModelMapper.transform(listDBRoute2);
                            if (listOfflineDataModel2 != null && !listOfflineDataModel2.isEmpty()){
                                //transform logics
                                for (OfflineIndoorDirectionModel offlineDataModel1 : listOfflineDataModel1){
                                    for (OfflineIndoorDirectionModel offlineDataModel2 : listOfflineDataModel2){
                                        //merge to data of twoFloor
                                        IndoorDirectionModel directionModel = new IndoorDirectionModel();
                                        //set nodes
                                        List<Long> listNodeIdPart1 = new ArrayList<>(offlineDataModel1.getNodeIdList());
                                        // Stored routes may run in either direction. Leg one is
                                        // reversed when it ends at fromNode, so it runs from
                                        // fromNode to the stair.
                                        if (offlineDataModel1.getDestNodeId() == fromNode.getId()){
                                            Collections.reverse(listNodeIdPart1);
                                        }
                                        directionModel.setNodeIdList(listNodeIdPart1);
                                        // The size of leg one is the position where leg two's
                                        // first node will sit. processIndoorRouteData later
                                        // replaces this index with one found from node levels.
                                        directionModel.setIndexOfSeparationLevel(listNodeIdPart1.size());   //#indoorIndex stair
                                        List<Long> listNodeIdPart2 = new ArrayList<>(offlineDataModel2.getNodeIdList());
                                        // Leg two is reversed when it starts at toNode, so it runs
                                        // from the stair's neighbor to toNode.
                                        if (offlineDataModel2.getStartNodeId() == toNode.getId()){
                                            Collections.reverse(listNodeIdPart2);
                                        }
                                        directionModel.getNodeIdList().addAll(listNodeIdPart2);

                                        //set distance
                                        float distance1 = offlineDataModel1.getDistance();
                                        float distance2 = offlineDataModel2.getDistance();
                                        // Only the two stored leg distances are summed; the hop
                                        // from stair to neighbor adds nothing further.
                                        directionModel.setDistance(distance1 + distance2);
                                        //floor shift, type of stair
                                        directionModel.setTypeOfStair(floorStairNeighbor.getTypeOfStair());
                                        directionModel.setRouteOnMultiFloor(true);
                                        listRoute_Result.add(directionModel);
                                    }
                                }
                            }
                        }
                    }

                }
            }

        }
        return listRoute_Result;
    }

    public IndoorRoutePortionModel generateRoutePortion(IndoorNodeModel fromNodeModel, IndoorNodeModel toNodeModel){
        IndoorRoutePortionModel indoorRoutePortionModel = new IndoorRoutePortionModel(fromNodeModel,toNodeModel);

        // Sets the bearing on both the from node and the portion.
        double bearing = calculateBearing(fromNodeModel,toNodeModel,indoorRoutePortionModel);
        double distance = MapHelper.calculateDistance(fromNodeModel.getLocation(),toNodeModel.getLocation());

        // The raw distance is kept separately, while the portion's distance becomes the snapped
        // length. With distance 14 and radius 2: the step is 6, 14/6 + 0.5 = 2.83 floors to 2, so
        // the portion distance is 12.
        indoorRoutePortionModel.setOriginalDistance(distance);

        double interpolationStep = 5.0;
        if (fromNodeModel.getRadius() != 0){
            interpolationStep = fromNodeModel.getRadius() * 3;
        }
        double numberOfNewNode = Math.floor((distance /interpolationStep) + 0.5);
        indoorRoutePortionModel.setDistance(interpolationStep * numberOfNewNode);
        // With a count of 0 (distance under half a step), no points are made and the located end
        // node is left unset. The guard also keeps the get below from using index -1.
        if(numberOfNewNode >= 1){
            for (int i = 1; i <= numberOfNewNode; i++){
                generateNewIndoorNode(fromNodeModel,toNodeModel,indoorRoutePortionModel,(float)bearing,distance,i);
            }
            //set new tagged point
            IndoorNodeModel newEndNodeModel = indoorRoutePortionModel.getLocatedNodeModelList().get((int) (numberOfNewNode - 1));
            indoorRoutePortionModel.setLocatedEndNode(newEndNodeModel);
        }
        return indoorRoutePortionModel;
    }

    private void generateNewIndoorNode(IndoorNodeModel fromNodeModel, IndoorNodeModel toNodeModel, IndoorRoutePortionModel indoorRoutePortionModel, float bearing, double distance, int indexNumber) {
        //generate new indoor model
        float radius = fromNodeModel.getRadius();
        // The step is recomputed from the same radius rule as in generateRoutePortion, so both
        // must stay identical.
        double interpolationStep = 5.0;
        if (radius != 0){
            interpolationStep = radius * 3;
        }
        double lastLength = indexNumber * interpolationStep;
        // A weighted average with fraction lastLength/distance. When the count was rounded up the
        // fraction exceeds 1. For example, distance 16 with step 6 gives 3 points, and the third,
        // at 18/16, lies past toNode on the same line.
        double newLat = (toNodeModel.getNodeLat()*lastLength/distance) + fromNodeModel.getNodeLat()*(1- lastLength/distance);
        double newLong = (toNodeModel.getNodeLong()*lastLength/distance) + fromNodeModel.getNodeLong()*(1- lastLength/distance);

        Log.i(TAG,"node of portion "+newLat+","+newLong);

        IndoorNodeModel newIndoorNodeModel = new IndoorNodeModel(newLat,newLong);
        newIndoorNodeModel.setRadius(radius);
        newIndoorNodeModel.setBearing(bearing);
        indoorRoutePortionModel.addToLocatedNodeModelList(newIndoorNodeModel);


    }

    public IndoorRoutePortionModel positioningFirstRoutePortion(IndoorNodeModel fromNodeModel, IndoorNodeModel toNodeModel){
        IndoorRoutePortionModel indoorRoutePortionModel = generateRoutePortion(fromNodeModel,toNodeModel);
        // Puts the real start node first. The located end node was already set by reference, so it
        // is unaffected.
        indoorRoutePortionModel.getLocatedNodeModelList().add(0,fromNodeModel);
        return indoorRoutePortionModel;
    }


    private void generatePositionOfEndNode(OutdoorNodeModel origin, OutdoorNodeModel dest, double distance, double lastLength) {
       // Moves dest to lastLength along the straight line from origin, in degrees.
       double newLat = origin.getNodeLat() + ((dest.getNodeLat() - origin.getNodeLat()) * lastLength) / distance;
        double newLNong = origin.getNodeLong() + ((dest.getNodeLong() - origin.getNodeLong()) * lastLength) / distance;

        dest.setNodeLat(newLat);
        dest.setNodeLong(newLNong);
    }

    private void generatePositionOfEndNode(IndoorNodeModel origin, IndoorNodeModel dest, double distance, double lastLength) {
        // Same result as origin + (dest - origin) × lastLength / distance.
        double newLat = origin.getNodeLat() + ((dest.getNodeLat() * lastLength - origin.getNodeLat() * lastLength)) / distance;
        double newLNong = origin.getNodeLong() + ((dest.getNodeLong() * lastLength - origin.getNodeLong() * lastLength)) / distance;

        dest.setNodeLat(newLat);
        dest.setNodeLong(newLNong);
        // The location must be updated too, because distances and bearings read getLocation, so
        // the next segment measures from the moved point.
        dest.setLocation(new LatLng(newLat,newLNong));
    }

    /**
     * map offline direction models to direction models
     * */
    private List<IndoorDirectionModel> transformFromOfflineDirectionModel(List<OfflineIndoorDirectionModel> listOfflineDataModel, IndoorNodeModel nodeModel) {
        List<IndoorDirectionModel> listDirectionModels = new ArrayList<>();
        for (OfflineIndoorDirectionModel offlineDataModel : listOfflineDataModel){
            IndoorDirectionModel directionModel = new IndoorDirectionModel();
            //reverse the node order when the route does not end at the given node
            List<Long> nodeIdList = offlineDataModel.getNodeIdList();
            // Reverses the mapped model's id list in place so the route ends at the given node.
            // The origin and destination ids below are copied as stored, not swapped.
            if (offlineDataModel.getDestNodeId() != nodeModel.getId()){
                Collections.reverse(nodeIdList);
            }
            directionModel.setNodeIdList(nodeIdList);

            directionModel.setDistance(offlineDataModel.getDistance());
            directionModel.setOriginNodeId(offlineDataModel.getStartNodeId());
            directionModel.setDestNodeId(offlineDataModel.getDestNodeId());
            listDirectionModels.add(directionModel);
        }
        return listDirectionModels;
    }

}
