/*
 * Outdoor map node that Gson fills from JSON: id, name, type, colour, transport mode, radius,
 * coordinates, floor and linked venues. The private flags, bearing, linked floor and venue objects
 * and sub nodes carry no JSON key and are set later through setters. Sub nodes are added one by
 * one, and the list is created only on the first add. OutdoorRoutePortionModel reads this node's
 * type, colour and transport mode when it builds a portion.
 */
package place.where.common.domainmodels;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@Keep
public class OutdoorNodeModel {
    @SerializedName(value = "id")
    long id;

    @SerializedName(value = "name")
    String name;

    @SerializedName(value = "type")
    int    nodeType;

    @SerializedName(value = "nodeColor")
    String nodeColor;

    /**
     * OutdoorRoutePortionModel treats mode 1 on either end node as the mode for the whole portion.
     */
    @SerializedName(value = "transportMode")
    int transportMode;


    @SerializedName(value = "radius")
    double radius;

    @SerializedName(value = "latitude")
    double nodeLat;

    @SerializedName(value = "longitude")
    double nodeLong;

    /**
     * Route-building flags with no JSON key; they default to false and change only through their
     * setters.
     */
    private boolean isExitNode;
    private boolean isFirstBts;
    private boolean isLastBts;


    /**
     * Stored as a double and set through setNumberOfNewNode; getNumberOfSubNode returns this value
     * and does not count subNodes.
     */
    private double  numberOfNewNode;

    private float   bearing;

    @SerializedName(value = "floor_id")
    long floorId;

    @SerializedName(value = "floor_level")
    int floorLevel;

    /**
     * Linked venue ids arrive as one string under the key "venues", while linkedVenues is the list
     * form; nothing here converts one into the other.
     */
    @SerializedName(value = "venues")
    String linkedVenueId;

    List<Long> linkedVenues;

    private FloorModel linkedFloor;

    private VenueModel linkedVenue;


    private boolean    needDrawRoute;
    private boolean    needCallAPIToGetDataOfVenue;
    private FloorModel floorModel;

    /**
     * Null until addToSubNode first runs, so getSubNodes can return null for a node that has no
     * sub nodes.
     */
    private List<OutdoorNodeModel> subNodes;

    /**
     * Creates the list on first use, then appends, so duplicates are kept and order follows the
     * calls.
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

    public double getNumberOfSubNode() {
        return numberOfNewNode;
    }

    public double getRadius() {
        return radius;
    }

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
