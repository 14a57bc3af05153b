/*
 * Route result that Gson fills from JSON: origin and destination node ids, a node list string,
 * distances, estimated times and a stair type. It then holds derived routing state set through
 * setters: parsed node ids, resolved nodes, landmarks, the second and third route nodes, the
 * endpoint POIs and a multi-floor flag. Unset state stays null, false or 0, and nothing here keeps
 * the string and list forms in step.
 */
package place.where.common.domainmodels;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class IndoorDirectionModel {
    private static final String TAG = "place.where.common.domainmodels.IndoorDirectionModel";
    /**
     * The origin and destination ids have setters but no getters here.
     */
    @SerializedName("origin_node_id")
    long originNodeId;
    @SerializedName("destination_node_id")
    long destNodeId;
    /**
     * node_list arrives as one string; nodeIdList is a separate field that only setNodeIdList
     * fills, and it is not parsed from this string here.
     */
    @SerializedName("node_list")
    String nodeIdString;
    private List<Long> nodeIdList;
    /**
     * Three distance values and three estimate values are read; only distance and est have
     * getters, and only distance has a setter.
     */
    @SerializedName("distance")
    float distance;
    @SerializedName("distance1")
    float distance1;
    @SerializedName("distance2")
    float distance2;
    @SerializedName("est")
    float estimateTime;
    @SerializedName("est1")
    float estimateTime1;
    @SerializedName("est2")
    float estimateTime2;
    /**
     * typeOfStair can come from the JSON or be overwritten later by setTypeOfStair.
     */
    @SerializedName("type_of_stair")
    String typeOfStair;
    /**
     * The multi-floor flag stays false and the separation index 0 until their setters run; the
     * index has no getter here.
     */
    private boolean isRouteOnMultiFloor;
    private int indexOfSeparationLevel;
    /**
     * The resolved routing nodes are set as a whole list, and getNodesOnRouting returns that same
     * list, so edits made through it alter this route.
     */
    private List<IndoorNodeModel> mNodesOnRouting;
    private PoiModel startLandmark;
    private PoiModel destLandmark;
    /**
     * The second and third nodes are held apart from the node list and stay null unless set.
     */
    private IndoorNodeModel mSecondIndoorNodeModelOnRouting;
    private IndoorNodeModel mThirdIndoorNodeModelOnRouting;
    /**
     * The start and destination POIs are held apart from startLandmark and destLandmark.
     */
    private PoiModel mFromPoi, mDestPoi;

    public PoiModel getDestLandmark() {
        return destLandmark;
    }

    public PoiModel getDestPoi() {
        return mDestPoi;
    }

    public float getDistance() {
        return distance;
    }

    public float getDistance1() {
        return distance1;
    }

    public float getDistance2() {
        return distance2;
    }

    public float getEstimateTime() {
        return estimateTime;
    }

    public PoiModel getFromPoi() {
        return mFromPoi;
    }

    public List<Long> getNodeIdList() {
        return nodeIdList;
    }

    public String getNodeIdString() {
        return nodeIdString;
    }

    public List<IndoorNodeModel> getNodesOnRouting() {
        return mNodesOnRouting;
    }

    public IndoorNodeModel getSecondNodeModelOnRouting() {
        return mSecondIndoorNodeModelOnRouting;
    }

    public PoiModel getStartLandmark() {
        return startLandmark;
    }

    public IndoorNodeModel getThirdNodeModelOnRouting() {
        return mThirdIndoorNodeModelOnRouting;
    }

    public String getTypeOfStair() {
        return typeOfStair;
    }

    public boolean isRouteOnMultiFloor() {
        return isRouteOnMultiFloor;
    }

    public void setDestLandmark(PoiModel destLandmark) {
        this.destLandmark = destLandmark;
    }

    public void setDestNodeId(long destNodeId) {
        this.destNodeId = destNodeId;
    }

    public void setDestPoi(PoiModel destPoi) {
        this.mDestPoi = destPoi;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setFromPoi(PoiModel fromPoi) {
        this.mFromPoi = fromPoi;
    }

    public void setIndexOfSeparationLevel(int indexOfSeparationLevel) {
        this.indexOfSeparationLevel = indexOfSeparationLevel;
    }

    public void setNodeIdList(List<Long> nodeIdList) {
        this.nodeIdList = nodeIdList;
    }

    public void setNodesOnRouting(List<IndoorNodeModel> nodesOnRouting) {
        this.mNodesOnRouting = nodesOnRouting;
    }

    public void setOriginNodeId(long originNodeId) {
        this.originNodeId = originNodeId;
    }

    public void setRouteOnMultiFloor(boolean routeOnMultiFloor) {
        isRouteOnMultiFloor = routeOnMultiFloor;
    }

    public void setSecondIndoorNodeModelOnRouting(IndoorNodeModel secondOpt) {
        this.mSecondIndoorNodeModelOnRouting = secondOpt;
    }

    public void setStartLandmark(PoiModel startLandmark) {
        this.startLandmark = startLandmark;
    }

    public void setThirdIndoorNodeModelOnRouting(IndoorNodeModel thirdIndoorNodeModelOnRouting) {
        this.mThirdIndoorNodeModelOnRouting = thirdIndoorNodeModelOnRouting;
    }

    public void setTypeOfStair(String typeOfStair) {
        this.typeOfStair = typeOfStair;
    }
}
