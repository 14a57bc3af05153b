/*
 * Entity for one DBNODE row. It holds a position (latitude and longitude), a radius, a level,
 * three optional Boolean flags, a text field, and the id of the floor the node belongs to.
 * DBNodeDao creates it from cursor rows through the full constructor and writes it back through
 * the getters.
 */
package place.where.common.database;

/**
 * Entity mapped to table "DBNODE".
 */
public class DBNode {

    private Long id;
    private Double latitude;
    private Double longitude;
    private Float radius;
    private Integer level;
    private Boolean nodewalk;
    private Boolean nodehandicap;
    private Boolean noderide;
    private String nodepois;
    /**
     * A primitive long, unlike the other fields, so it can never be null. It defaults to 0 until
     * set, and it maps to the NOT NULL column FLOOR_ID.
     */
    private long floorId;

    public DBNode() {
    }

    public long getFloorId() {
        return floorId;
    }

    public Long getId() {
        return id;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Integer getLevel() {
        return level;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Boolean getNodehandicap() {
        return nodehandicap;
    }

    public String getNodepois() {
        return nodepois;
    }

    public Boolean getNoderide() {
        return noderide;
    }

    public Boolean getNodewalk() {
        return nodewalk;
    }

    public Float getRadius() {
        return radius;
    }

    public void setFloorId(long floorId) {
        this.floorId = floorId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setNodehandicap(Boolean nodehandicap) {
        this.nodehandicap = nodehandicap;
    }

    public void setNodepois(String nodepois) {
        this.nodepois = nodepois;
    }

    public void setNoderide(Boolean noderide) {
        this.noderide = noderide;
    }

    public void setNodewalk(Boolean nodewalk) {
        this.nodewalk = nodewalk;
    }

    public void setRadius(Float radius) {
        this.radius = radius;
    }

    public DBNode(Long id) {
        this.id = id;
    }

    /**
     * The argument order matches the DBNODE column order that DBNodeDao.readEntity follows, so it
     * must change together with that method.
     */
    public DBNode(Long id, Double latitude, Double longitude, Float radius, Integer level, Boolean nodewalk, Boolean nodehandicap, Boolean noderide, String nodepois, long floorId) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.level = level;
        this.nodewalk = nodewalk;
        this.nodehandicap = nodehandicap;
        this.noderide = noderide;
        this.nodepois = nodepois;
        this.floorId = floorId;
    }

}
