/*
 * Gson model of one bus's live status: position, speed, direction, plate, depart time, an optional
 * two-language message and the list of timeline points. Coordinates arrive as strings and are
 * parsed to doubles on each read, and the depart time is trimmed for display, so missing or
 * malformed server values fall back to fixed defaults.
 */
package com.brivevex.app.ui.feature.bustracking.objects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BusLocation {
    /**
     * Kept as strings, as sent under "lat" and "long"; getBusLat and getBusLong convert them on
     * each call.
     */
    @SerializedName("lat")
    private String busLat;

    @SerializedName("long")
    private String busLong;

    /**
     * Float read from "time_to_come"; Gson leaves it at 0 when the key is missing, as with the
     * other numeric fields.
     */
    @SerializedName("time_to_come")
    private float timeToCome;

    @SerializedName("name")
    private String name;

    @SerializedName("clear_session")
    private int clearSession;

    @SerializedName("direction")
    private int direction;

    @SerializedName("speed")
    private int speed;

    @SerializedName("car_plate")
    private String busPlate;

    @SerializedName("timeline_finished")
    private int timelineFinished;

    @SerializedName("bus_id")
    private int busId;

    @SerializedName("state")
    private int state;

    @SerializedName("stop_point_flg")
    private int stopPoint;

    @SerializedName("address")
    private String address;

    @SerializedName("temperature")
    private int temperature;

    @SerializedName("totalkm")
    private float totalKm;

    @SerializedName("updated_at")
    private String updateAt;

    @SerializedName("depart_time")
    private String departTime;

    /**
     * Nested object under "message"; stays null when the JSON has no such key.
     */
    @SerializedName("message")
    private BusErrorMessage message;

    @SerializedName("timeline")
    private ArrayList<RoutePointTimeLine> routePointTimeLineList;

    public String getAddress() {
        return address;
    }

    public int getBusId() {
        return busId;
    }

    /**
     * Parses busLat on each call; null, empty or unparsable text (such as "abc", whose
     * NumberFormatException is swallowed) yields 0, so a missing position reads the same as a real
     * zero coordinate.
     */
    public double getBusLat() {
        try {
            if (busLat != null && busLat.length() > 0) {
                return Double.parseDouble(busLat);
            }
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Same parsing and 0 fallback as getBusLat, applied to busLong.
     */
    public double getBusLong() {
        try {
            if (busLong != null && busLong.length() > 0) {
                return Double.parseDouble(busLong);
            }
        } catch (Exception e) {
        }
        return 0;
    }

    public String getBusPlate() {
        return busPlate;
    }

    public int getClearSession() {
        return clearSession;
    }

    /**
     * Drops the last three characters, so "07:45:00" becomes "07:45"; null or empty gives the
     * placeholder "--:--". A non-empty value needs at least three characters or substring throws.
     */
    public String getDepartTime() {
        if (departTime == null || departTime.length() == 0) {
            return "--:--";
        }
        return departTime.substring(0, departTime.length() - 3);
    }

    public int getDirection() {
        return direction;
    }

    public BusErrorMessage getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    /**
     * Same trimming as getDepartTime, but the fallback for null or empty is "00:00", which keeps
     * the hour-and-minute shape instead of a placeholder.
     */
    public String getRawDepartTime() {
        if (departTime == null || departTime.length() == 0) {
            return "00:00";
        }
        return departTime.substring(0, departTime.length() - 3);
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this object; null
     * when "timeline" was absent.
     */
    public ArrayList<RoutePointTimeLine> getRoutePointTimeLineList() {
        return routePointTimeLineList;
    }

    public int getSpeed() {
        return speed;
    }

    public int getState() {
        return state;
    }

    public int getStopPoint() {
        return stopPoint;
    }

    public int getTemperature() {
        return temperature;
    }

    public float getTimeToCome() {
        return timeToCome;
    }

    public int getTimelineFinished() {
        return timelineFinished;
    }

    public float getTotalKm() {
        return totalKm;
    }

    public String getUpdateAt() {
        return updateAt;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBusId(int busId) {
        this.busId = busId;
    }

    public void setBusLat(String busLat) {
        this.busLat = busLat;
    }

    public void setBusLong(String busLong) {
        this.busLong = busLong;
    }

    public void setBusPlate(String busPlate) {
        this.busPlate = busPlate;
    }

    public void setClearSession(int clearSession) {
        this.clearSession = clearSession;
    }

    public void setDepartTime(String departTime) {
        this.departTime = departTime;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setMessage(BusErrorMessage message) {
        this.message = message;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRoutePointTimeLineList(ArrayList<RoutePointTimeLine> routePointTimeLineList) {
        this.routePointTimeLineList = routePointTimeLineList;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStopPoint(int stopPoint) {
        this.stopPoint = stopPoint;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    /**
     * Takes an int although the field is a float; the value is widened on assignment.
     */
    public void setTimeToCome(int timeToCome) {
        this.timeToCome = timeToCome;
    }

    public void setTimelineFinished(int timelineFinished) {
        this.timelineFinished = timelineFinished;
    }

    public void setTotalKm(float totalKm) {
        this.totalKm = totalKm;
    }

    public void setUpdateAt(String updateAt) {
        this.updateAt = updateAt;
    }
}
