/*
 * Gson maps this record from compact one-letter JSON keys; it holds a start node id, an end node
 * id, a distance and the route's node ids as one string. The parsed node id list sits beside that
 * string.
 */
package place.where.common.domainmodels;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class OfflineIndoorDirectionModel {
    @SerializedName(value = "s")
    long startNodeId;

    @SerializedName(value = "e")
    long destNodeId;

    @SerializedName(value = "d")
    float distance;

    /**
     * Holds the node ids as one raw string; nothing in this class splits it into nodeIdList.
     */
    @SerializedName(value = "l")
    String nodeIdListString;

    List<Long> nodeIdList;

    public long getDestNodeId() {
        return destNodeId;
    }

    public float getDistance() {
        return distance;
    }

    public List<Long> getNodeIdList() {
        return nodeIdList;
    }

    public String getNodeIdListString() {
        return nodeIdListString;
    }

    public long getStartNodeId() {
        return startNodeId;
    }

    public void setDestNodeId(long destNodeId) {
        this.destNodeId = destNodeId;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setNodeIdList(List<Long> nodeIdList) {
        this.nodeIdList = nodeIdList;
    }

    public void setNodeIdListString(String nodeIdListString) {
        this.nodeIdListString = nodeIdListString;
    }

    public void setStartNodeId(long startNodeId) {
        this.startNodeId = startNodeId;
    }
}
