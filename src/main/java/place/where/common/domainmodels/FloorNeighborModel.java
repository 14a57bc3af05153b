/*
 * Gson-mapped link between a start node on a start floor and a neighbor node on a neighbor floor,
 * with a stair type string. Fields are read from short JSON keys and default to 0 or null when a
 * key is missing. The getters and setters read and write the fields directly, with no checks.
 */
package place.where.common.domainmodels;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class FloorNeighborModel{
    /**
     * Node and floor ids are all plain longs, so nothing here checks that a neighbor id refers to
     * an existing node or floor.
     */
    @SerializedName("n")
    long startNodeId;
    @SerializedName("f")
    long startFloorId;
    @SerializedName("t")
    String typeOfStair;
    @SerializedName("nn")
    long nodeNeighborId;
    @SerializedName("fn")
    long floorNeighborId;

    public long getFloorNeighborId() {
        return floorNeighborId;
    }

    public long getNodeNeighborId() {
        return nodeNeighborId;
    }

    public long getStartFloorId() {
        return startFloorId;
    }

    public long getStartNodeId() {
        return startNodeId;
    }

    public String getTypeOfStair() {
        return typeOfStair;
    }

    public void setFloorNeighborId(long floorNeighborId) {
        this.floorNeighborId = floorNeighborId;
    }

    public void setNodeNeighborId(long nodeNeighborId) {
        this.nodeNeighborId = nodeNeighborId;
    }

    public void setStartFloorId(long startFloorId) {
        this.startFloorId = startFloorId;
    }

    public void setStartNodeId(long startNodeId) {
        this.startNodeId = startNodeId;
    }

    public void setTypeOfStair(String typeOfStair) {
        this.typeOfStair = typeOfStair;
    }
}
