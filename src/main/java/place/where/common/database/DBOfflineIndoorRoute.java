/*
 * Holds data for an offline indoor route: its id, the venue, the start and destination node ids, a
 * node id list kept as one string, and a distance. Every field is a nullable wrapper type, and the
 * no-argument constructor leaves all of them null.
 */
package place.where.common.database;

/**
 * Entity for an offline indoor route.
 */
public class DBOfflineIndoorRoute {

    private Long id;
    private Long startNodeId;
    private Long venueId;
    private Long destNodeId;
    private String nodeIdList;
    private Float distance;

    public DBOfflineIndoorRoute() {
    }

    public Long getDestNodeId() {
        return destNodeId;
    }

    public Float getDistance() {
        return distance;
    }

    public Long getId() {
        return id;
    }

    public String getNodeIdList() {
        return nodeIdList;
    }

    public Long getStartNodeId() {
        return startNodeId;
    }

    public Long getVenueId() {
        return venueId;
    }

    public void setDestNodeId(Long destNodeId) {
        this.destNodeId = destNodeId;
    }

    public void setDistance(Float distance) {
        this.distance = distance;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNodeIdList(String nodeIdList) {
        this.nodeIdList = nodeIdList;
    }

    public void setStartNodeId(Long startNodeId) {
        this.startNodeId = startNodeId;
    }

    public void setVenueId(Long venueId) {
        this.venueId = venueId;
    }

    /**
     * Sets only the id. All other fields stay null until their setters are called.
     */
    public DBOfflineIndoorRoute(Long id) {
        this.id = id;
    }

    /**
     * Sets every field in one call, in the order id, start node, venue, destination node, node
     * list, distance.
     */
    public DBOfflineIndoorRoute(Long id, Long startNodeId, Long venueId, Long destNodeId, String nodeIdList, Float distance) {
        this.id = id;
        this.startNodeId = startNodeId;
        this.venueId = venueId;
        this.destNodeId = destNodeId;
        this.nodeIdList = nodeIdList;
        this.distance = distance;
    }

}
