package place.where.common.domainmodels;

import androidx.annotation.Keep;

import ef.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Several fields come in pairs that are kept independently and never synced: linkedVenueId and
 * linkedVenues, numberOfNewNode and subNodes.
 */
@Keep
public class OutdoorNodeModel {
    @c_2(value = "id")
    long id;

    @c_2(value = "name")
    String name;

    @c_2(value = "type")
    int    nodeType;

    @c_2(value = "nodeColor")
    String nodeColor;

    @c_2(value = "transportMode")
    int transportMode;


    @c_2(value = "radius")
    double radius;

    @c_2(value = "latitude")
    double nodeLat;

    @c_2(value = "longitude")
    double nodeLong;

    /**
     * These flags default to false and change only through their setters.
     */
    private boolean isExitNode;
    private boolean isFirstBts;
    private boolean isLastBts;


    /**
     * This is a double and is set separately from subNodes. It does not have to match the number
     * of sub-nodes actually added.
     */
    private double  numberOfNewNode;

    private float   bearing;

    @c_2(value = "floor_id")
    long floorId;

    @c_2(value = "floor_level")
    int floorLevel;

    @c_2(value = "venues")
    String linkedVenueId;

    List<Long> linkedVenues;

    private FloorModel linkedFloor;

    private VenueModel linkedVenue;


    private boolean    needDrawRoute;
    private boolean    needCallAPIToGetDataOfVenue;
    private FloorModel floorModel;

    /**
     * Stays null until the first addToSubNode call.
     */
    private List<OutdoorNodeModel> subNodes;

    /**
     * Creates the list lazily on the first call. Null and duplicate sub-nodes are appended as
     * given.
     */
    public void addToSubNode(OutdoorNodeModel subNode){
        if (subNodes == null){
            subNodes = new ArrayList<OutdoorNodeModel>();
        }
        subNodes.add(subNode);
    }

    public float getBearing() {
        return bearing;
    }

    public long getFloorId() {
        return floorId;
    }

    public int getFloorLevel() {
        return floorLevel;
    }

    public long getId() {
        return id;
    }

    public FloorModel getLinkedFloor() {
        return linkedFloor;
    }

    public VenueModel getLinkedVenue() {
        return linkedVenue;
    }

    public String getLinkedVenueId() {
        return linkedVenueId;
    }

    public List<Long> getLinkedVenues() {
        return linkedVenues;
    }

    public String getName() {
        return name;
    }

    public String getNodeColor() {
        return nodeColor;
    }

    public double getNodeLat() {
        return nodeLat;
    }

    public double getNodeLong() {
        return nodeLong;
    }

    public int getNodeType() {
        return nodeType;
    }

    /**
     * Returns numberOfNewNode, not subNodes.size(). The two can differ.
     */
    public double getNumberOfSubNode() {
        return numberOfNewNode;
    }

    public double getRadius() {
        return radius;
    }

    /**
     * May return null if no sub-node was ever added. Otherwise it returns the live list.
     */
    public List<OutdoorNodeModel> getSubNodes() {
        return subNodes;
    }

    public int getTransportMode() {
        return transportMode;
    }

    public boolean isExitNode() {
        return isExitNode;
    }

    public boolean isFirstBts() {
        return isFirstBts;
    }

    public boolean isLastBts() {
        return isLastBts;
    }

    public boolean isNeedCallAPIToGetDataOfVenue() {
        return needCallAPIToGetDataOfVenue;
    }

    public boolean isNeedDrawRoute() {
        return needDrawRoute;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public void setFirstBts(boolean firstBts) {
        isFirstBts = firstBts;
    }

    public void setIsExitNode(boolean isExitNode) {
        this.isExitNode = isExitNode;
    }

    public void setLastBts(boolean lastBts) {
        isLastBts = lastBts;
    }

    public void setLinkedFloor(FloorModel linkedFloor) {
        this.linkedFloor = linkedFloor;
    }

    public void setLinkedVenue(VenueModel linkedVenue) {
        this.linkedVenue = linkedVenue;
    }

    public void setNeedCallAPIToGetDataOfVenue(boolean needCallAPIToGetDataOfVenue) {
        this.needCallAPIToGetDataOfVenue = needCallAPIToGetDataOfVenue;
    }

    public void setNeedDrawRoute(boolean needDrawRoute) {
        this.needDrawRoute = needDrawRoute;
    }

    public void setNodeLat(double nodeLat) {
        this.nodeLat = nodeLat;
    }

    public void setNodeLong(double nodeLong) {
        this.nodeLong = nodeLong;
    }

    public void setNumberOfNewNode(double numberOfNewNode) {
        this.numberOfNewNode = numberOfNewNode;
    }
}
