/*
 * Parking area record that Gson fills from snake_case JSON keys: venue, floor and
 * point-of-interest ids, a total and an available count, a ticket flag as an int, a park id
 * string, a colour, and an outline of coordinates. Every field has a getter and a setter, and none
 * of them checks or changes its value.
 */
package place.where.common.domainmodels;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ParkingModel {
    @SerializedName(value = "venue_id")
    private long venue_id;

    @SerializedName(value = "floor_id")
    private long floor_id;

    @SerializedName(value = "poi_id")
    private long poi_id;

    @SerializedName(value = "id")
    private long id;

    /**
     * The total and the available count are separate longs; nothing here keeps available at or
     * below total.
     */
    @SerializedName(value = "total")
    private long total;

    /**
     * Held as an int, not a boolean, so any integer from JSON is kept as it is.
     */
    @SerializedName(value = "qr_ticket")
    private int qr_ticket;

    @SerializedName(value = "available")
    private long available;

    @SerializedName(value = "park_id")
    private String park_id;

    @SerializedName(value = "color")
    private String color;

    /**
     * Filled from the "coordinates" array as LatLngModel items; it stays null when that key is
     * missing. The setter stores the caller's list without copying it.
     */
    @SerializedName(value = "coordinates")
    ArrayList<LatLngModel> LatLngModelList;

    public long getAvailable() {
        return available;
    }

    public String getColor() {
        return color;
    }

    public long getFloor_id() {
        return floor_id;
    }

    public long getId() {
        return id;
    }

    public ArrayList<LatLngModel> getLatLngModelList() {
        return LatLngModelList;
    }

    public String getPark_id() {
        return park_id;
    }

    public long getPoi_id() {
        return poi_id;
    }

    public int getQr_ticket() {
        return qr_ticket;
    }

    public long getTotal() {
        return total;
    }

    public long getVenue_id() {
        return venue_id;
    }

    public void setAvailable(long available) {
        this.available = available;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setFloor_id(long floor_id) {
        this.floor_id = floor_id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLatLngModelList(ArrayList<LatLngModel> latLngList) {
        this.LatLngModelList = latLngList;
    }

    public void setPark_id(String park_id) {
        this.park_id = park_id;
    }

    public void setPoi_id(long poi_id) {
        this.poi_id = poi_id;
    }

    public void setQr_ticket(int qr_ticket) {
        this.qr_ticket = qr_ticket;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public void setVenue_id(long venue_id) {
        this.venue_id = venue_id;
    }

}
