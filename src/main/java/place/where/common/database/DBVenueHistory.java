/*
 * Holds one venue history row, an id and a lastVisited value, both boxed Long so either can be
 * null when the table column is NULL.
 */
package place.where.common.database;

public class DBVenueHistory {

    private Long id;
    private Long lastVisited;

    public DBVenueHistory() {
    }

    public Long getId() {
        return id;
    }

    public Long getLastVisited() {
        return lastVisited;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLastVisited(Long lastVisited) {
        this.lastVisited = lastVisited;
    }

    public DBVenueHistory(Long id) {
        this.id = id;
    }

    public DBVenueHistory(Long id, Long lastVisited) {
        this.id = id;
        this.lastVisited = lastVisited;
    }

}
