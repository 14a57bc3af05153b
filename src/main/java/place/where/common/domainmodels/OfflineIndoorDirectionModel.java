package place.where.common.domainmodels;

import androidx.annotation.Keep;

import ef.c_2;

import java.util.List;

/**
 * nodeIdListString and nodeIdList are stored independently; setting one never updates the other.
 */
@Keep
public class OfflineIndoorDirectionModel {
    @c_2(value = "s")
    long startNodeId;

    @c_2(value = "e")
    long destNodeId;

    @c_2(value = "d")
    float distance;

    @c_2(value = "l")
    String nodeIdListString;

    /**
     * Stays null until setNodeIdList is called.
     */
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
