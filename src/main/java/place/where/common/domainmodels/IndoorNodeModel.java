/*
 * Routing graph node filled by Gson with coordinates, id, level, radius, venue name,
 * walk/ride/handicap flags and a reference POI id string. At runtime it adds a parsed POI id list,
 * a bearing, a count value, a LatLng and child sub-nodes. The coordinates and location are
 * separate fields that nothing here keeps in step.
 */
package place.where.common.domainmodels;

import androidx.annotation.Keep;

import com.google.android.gms.maps.model.LatLng;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@Keep
public class IndoorNodeModel {
    @SerializedName("nodelat")
    double nodeLat;
    @SerializedName("nodelong")
    double nodeLong;
    @SerializedName("nodeid")
    long id;
    /**
     * referencePoiIds stays a raw string; referencePoiIdList is a separate field filled only by
     * its setter.
     */
    @SerializedName("nodepois")
    String referencePoiIds;
    private List<Long> referencePoiIdList;
    @SerializedName("nodewalk")
    boolean isNodeWalk;
    @SerializedName("noderide")
    boolean isNodeRide;
    @SerializedName("nodelevel")
    int level;
    @SerializedName("nodehandicap")
    boolean isNodeHandicap;
    /**
     * latlong is another raw string form of the position, independent of nodeLat, nodeLong and
     * location.
     */
    @SerializedName("nodelatlong")
    String latlong;
    @SerializedName("noderadius")
    float radius;
    @SerializedName("nodevenue")
    String venueName;
    /**
     * numberOfNewNode is a double and, like bearing, stays 0 until its setter runs.
     */
    private double numberOfNewNode;
    private float bearing;
    private LatLng location;
    private List<IndoorNodeModel> subNodes;

    /**
     * location is built from the arguments only here; setNodeLat and setNodeLong leave it
     * unchanged, and setLocation replaces it separately.
     */
    public IndoorNodeModel(double nodeLat, double nodeLong) {
        this.nodeLat = nodeLat;
        this.nodeLong = nodeLong;
        this.location = new LatLng(nodeLat, nodeLong);
    }

    /**
     * Creates the sub-node list on the first add, so getSubNodes returns null until then;
     * duplicates and null are appended as given.
     */
    public void addToSubNode(IndoorNodeModel model) {
        if (subNodes == null) subNodes = new ArrayList<>();
        subNodes.add(model);
    }

    public float getBearing() {
        return bearing;
    }

    public long getId() {
        return id;
    }

    public String getLatlong() {
        return latlong;
    }

    public int getLevel() {
        return level;
    }

    public LatLng getLocation() {
        return location;
    }

    public double getNodeLat() {
        return nodeLat;
    }

    public double getNodeLong() {
        return nodeLong;
    }

    public double getNumberOfNewNode() {
        return numberOfNewNode;
    }

    public float getRadius() {
        return radius;
    }

    public List<Long> getReferencePoiIdList() {
        return referencePoiIdList;
    }

    public String getReferencePoiIds() {
        return referencePoiIds;
    }

    /**
     * Returns the live list, not a copy, or null before any addToSubNode call.
     */
    public List<IndoorNodeModel> getSubNodes() {
        return subNodes;
    }

    public boolean isNodeHandicap() {
        return isNodeHandicap;
    }

    public boolean isNodeRide() {
        return isNodeRide;
    }

    public boolean isNodeWalk() {
        return isNodeWalk;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsNodeHandicap(boolean nodeHandicap) {
        isNodeHandicap = nodeHandicap;
    }

    public void setIsNodeRide(boolean nodeRide) {
        isNodeRide = nodeRide;
    }

    public void setIsNodeWalk(boolean nodeWalk) {
        isNodeWalk = nodeWalk;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLocation(LatLng location) {
        this.location = location;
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

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setReferencePoiIdList(List<Long> referencePoiIdList) {
        this.referencePoiIdList = referencePoiIdList;
    }

    public void setReferencePoiIds(String referencePoiIds) {
        this.referencePoiIds = referencePoiIds;
    }
}
