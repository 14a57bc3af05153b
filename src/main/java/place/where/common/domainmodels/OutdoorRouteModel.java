/*
 * Outdoor route as Gson reads it from JSON: origin and destination node ids, a distance and the
 * node list as one string. The parsed id list, the node objects, start and destination venues, and
 * the exit venues and nodes are set afterwards through setters.
 */
package place.where.common.domainmodels;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class OutdoorRouteModel {
    @SerializedName(value = "destination_node_id")
    long destNodeId;

    @SerializedName(value = "origin_node_id")
    long originNodeId;

    @SerializedName(value = "distance")
    float distance;

    /**
     * The node ids stay as one raw string; filling nodeIdList and outdoorNodeModelList from it
     * happens outside this class.
     */
    @SerializedName(value = "node_list")
    String nodeIdString;

    /**
     * Null until setNodeIdList is called; every list setter here stores the caller's list
     * reference rather than a copy.
     */
    private List<Long> nodeIdList;

    private List<OutdoorNodeModel> outdoorNodeModelList;

    /**
     * Exit venues and exit nodes are separate lists set independently, so nothing here keeps them
     * the same length or order.
     */
    private List<VenueModel>      listExitVenues;

    private VenueModel            fromVenue;
    private VenueModel            destVenue;
    private List<OutdoorNodeModel> listExitNodes;

    public VenueModel getDestVenue() {
        return destVenue;
    }

    public float getDistance() {
        return distance;
    }

    public VenueModel getFromVenue() {
        return fromVenue;
    }

    public List<OutdoorNodeModel> getListExitNodes() {
        return listExitNodes;
    }

    public List<VenueModel> getListExitVenues() {
        return listExitVenues;
    }

    public List<Long> getNodeIdList() {
        return nodeIdList;
    }

    public String getNodeIdString() {
        return nodeIdString;
    }

    public List<OutdoorNodeModel> getOutdoorNodeModelList() {
        return outdoorNodeModelList;
    }

    public void setDestVenue(VenueModel destVenue) {
        this.destVenue = destVenue;
    }

    public void setFromVenue(VenueModel fromVenue) {
        this.fromVenue = fromVenue;
    }

    public void setListExitNodes(List<OutdoorNodeModel> listExitNodes) {
        this.listExitNodes = listExitNodes;
    }

    public void setListExitVenues(List<VenueModel> listExitVenues) {
        this.listExitVenues = listExitVenues;
    }

    public void setNodeIdList(List<Long> nodeIdList) {
        this.nodeIdList = nodeIdList;
    }

    public void setOutdoorNodeModelList(List<OutdoorNodeModel> outdoorNodeModelList) {
        this.outdoorNodeModelList = outdoorNodeModelList;
    }
}
