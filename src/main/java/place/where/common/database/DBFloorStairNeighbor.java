/*
 * Holds one link record with no validation: a venue id, a start floor and start node, a
 * neighbouring floor and node, and a stair type string. All fields are nullable and are read and
 * written through plain getters and setters.
 */
package place.where.common.database;

public class DBFloorStairNeighbor {

    private Long id;
    private Long venueId;
    private Long startFloorId;
    private Long floorNeighborId;
    private Long startNodeId;
    private Long nodeNeighborId;
    /**
     * Kept as free text; nothing in this class restricts its values.
     */
    private String typeOfStair;

    /**
     * Leaves all seven fields null.
     */
    public DBFloorStairNeighbor() {
    }

    public Long getFloorNeighborId() {
        return floorNeighborId;
    }

    public Long getId() {
        return id;
    }

    public Long getNodeNeighborId() {
        return nodeNeighborId;
    }

    public Long getStartFloorId() {
        return startFloorId;
    }

    public Long getStartNodeId() {
        return startNodeId;
    }

    public String getTypeOfStair() {
        return typeOfStair;
    }

    public Long getVenueId() {
        return venueId;
    }

    public void setFloorNeighborId(Long floorNeighborId) {
        this.floorNeighborId = floorNeighborId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNodeNeighborId(Long nodeNeighborId) {
        this.nodeNeighborId = nodeNeighborId;
    }

    public void setStartFloorId(Long startFloorId) {
        this.startFloorId = startFloorId;
    }

    public void setStartNodeId(Long startNodeId) {
        this.startNodeId = startNodeId;
    }

    public void setTypeOfStair(String typeOfStair) {
        this.typeOfStair = typeOfStair;
    }

    public void setVenueId(Long venueId) {
        this.venueId = venueId;
    }
    /**
     * Sets only the id; the other six fields stay null.
     */
    public DBFloorStairNeighbor(Long id) {
        this.id = id;
    }

    /**
     * The arguments follow the order in which the fields are declared, so venueId comes before the
     * floor ids and typeOfStair comes last.
     */
    public DBFloorStairNeighbor(Long id, Long venueId, Long startFloorId, Long floorNeighborId, Long startNodeId, Long nodeNeighborId, String typeOfStair) {
        this.id = id;
        this.venueId = venueId;
        this.startFloorId = startFloorId;
        this.floorNeighborId = floorNeighborId;
        this.startNodeId = startNodeId;
        this.nodeNeighborId = nodeNeighborId;
        this.typeOfStair = typeOfStair;
    }

}
