/*
 * Request body that registers a user, together with attached users and a transport type, for an
 * event; Gson reads the @SerializedName keys. The full constructor fills every field. The
 * one-argument constructor sets only user and leaves the rest null until setters run. Two accessor
 * pairs read and write the same attachUserRequests list.
 */
package com.brivevex.app.network.lifeStyle.model.request;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RegisterEventRequest {
    
    /**
     * Stores the passed list reference itself, so later changes the caller makes to that list show
     * up in this request.
     */
    public RegisterEventRequest(String eventId, String eventName, String startDate, String endDate,
                                UserRequest user, ArrayList<AttachUserRequest> attachUserRequests,
                                String transportationType) {
        this.eventId = eventId;
        this.eventName = eventName;
        this.startDate = startDate;
        this.endDate = endDate;
        this.user = user;
        this.attachUserRequests = attachUserRequests;
        this.transportationType = transportationType;
    }
    
    @SerializedName("event_id")
    private String eventId;
    @SerializedName("event_name")
    private String eventName;
    @SerializedName("start_date")
    private String startDate;
    @SerializedName("end_date")
    private String endDate;
    
    @SerializedName("user")
    public UserRequest user;
    /**
     * Sent under attached_users. getAttachUsers/setAttachUsers and
     * getAttachUserRequests/setAttachUserRequests all act on this one field.
     */
    @SerializedName("attached_users")
    public ArrayList<AttachUserRequest> attachUserRequests;
    @SerializedName("transport_type")
    private String transportationType;
    
    /**
     * Leaves event id, name, dates, attached users and transport type null. Gson omits nulls by
     * default, so only user is written until the setters fill the rest.
     */
    public RegisterEventRequest(UserRequest user) {
        this.user = user;
    }
    
    public ArrayList<AttachUserRequest> getAttachUserRequests() {
        return attachUserRequests;
    }
    
    /**
     * Returns the same list as getAttachUserRequests, typed as List for callers that need only the
     * interface.
     */
    public List<AttachUserRequest> getAttachUsers() {
        return attachUserRequests;
    }
    
    public String getEndDate() {
        return endDate;
    }
    
    public String getEventId() {
        return eventId;
    }
    
    public String getEventName() {
        return eventName;
    }
    
    public String getStartDate() {
        return startDate;
    }
    
    public String getTransportationType() {
        return transportationType;
    }
    
    public UserRequest getUser() {
        return user;
    }
    
    public void setAttachUserRequests(ArrayList<AttachUserRequest> attachUserRequests) {
        this.attachUserRequests = attachUserRequests;
    }
    
    /**
     * Same effect as setAttachUserRequests.
     */
    public void setAttachUsers(ArrayList<AttachUserRequest> attachUserRequests) {
        this.attachUserRequests = attachUserRequests;
    }
    
    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
    
    public void setEventId(String eventId) {
        this.eventId = eventId;
    }
    
    public void setEventName(String eventName) {
        this.eventName = eventName;
    }
    
    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
    
    public void setTransportationType(String transportationType) {
        this.transportationType = transportationType;
    }
    
    public void setUser(UserRequest user) {
        this.user = user;
    }
    
    /**
     * Prints only the event id, the user and the attached users; nested objects print through
     * their own toString.
     */
    @Override
    public String toString() {
        return "RegisterEventRequest{" +
                "eventId='" + eventId + '\'' +
                ", user=" + user +
                ", attachUserRequests=" + attachUserRequests +
                '}';
    }
}
