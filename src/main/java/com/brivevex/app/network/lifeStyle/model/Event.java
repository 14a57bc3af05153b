/*
 * Holds a lifestyle event as Gson reads it, and works out times and a date range from the start_at
 * and finish_at strings. The private toMillis helper turns one string into milliseconds for both
 * time getters, and getOnGoingEventTime formats the same two strings as dates. Both paths use
 * DateTimeUtil.parseDateTime and treat a null input or a null parse result as missing. Only
 * content and registration information can be changed after parsing.
 */
package com.brivevex.app.network.lifeStyle.model;

import com.brivevex.app.common.utils.DateTimeUtil;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * Lifestyle event. Dates come as "yyyy-MM-dd HH:mm:ss"; the *LongTime getters give them in
 * milliseconds (0 when absent or unparseable).
 */
public class Event {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("short_content")
    @Expose
    private String shortContent;
    // Not "image": Challenge, built on Event, reads that key into its own fallback image.
    @SerializedName("image_url")
    @Expose
    private String image;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("start_at")
    @Expose
    private String startAt;
    @SerializedName("finish_at")
    @Expose
    private String finishAt;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("max_attached_users")
    @Expose
    private int maxAttachedUsers;
    /**
     * A map with String keys and values taken from "transport_types"; null when the key is
     * missing.
     */
    @SerializedName("transport_types")
    @Expose
    private Map<String, String> transportTypes;
    @SerializedName("getting_reward_condition")
    @Expose
    private String gettingRewardCondition;
    /**
     * False when the key is absent, so a missing flag counts as open.
     */
    @SerializedName("is_register_closed")
    @Expose
    private boolean registerClosed;
    @SerializedName("type")
    @Expose
    private int type;
    // Not "registration_information": Challenge, built on Event, reads that key into its own type.
    @SerializedName("registration")
    @Expose
    private RegistrationInformation registrationInformation;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    /**
     * One of the two fields that can be changed after parsing; the other is
     * registrationInformation.
     */
    public void setContent(String content) {
        this.content = content;
    }

    /** For challenges: 1 personal, any other value a team challenge. */
    public int getType() {
        return type;
    }

    public String getShortContent() {
        return shortContent;
    }

    public String getImage() {
        return image;
    }

    public String getLocation() {
        return location;
    }

    public String getStartAt() {
        return startAt;
    }

    public String getFinishAt() {
        return finishAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getMaxAttachedUsers() {
        return maxAttachedUsers;
    }

    public Map<String, String> getTransportTypes() {
        return transportTypes;
    }

    public String getGettingRewardCondition() {
        return gettingRewardCondition;
    }

    public boolean isRegisterClosed() {
        return registerClosed;
    }

    public RegistrationInformation getRegistrationInformation() {
        return registrationInformation;
    }

    public void setRegistrationInformation(RegistrationInformation registrationInformation) {
        this.registrationInformation = registrationInformation;
    }

    /**
     * Returns 0 when startAt is null or does not parse, so a 0 here cannot be told apart from a
     * missing date.
     */
    public long getStartAtLongTime() {
        return toMillis(startAt);
    }

    public long getFinishAtLongTime() {
        return toMillis(finishAt);
    }

    /**
     * "dd/MM/yyyy - dd/MM/yyyy" from start to finish; a missing end shows the start only.
     */
    public String getOnGoingEventTime() {
        // A new formatter on every call, since SimpleDateFormat instances are not safe to share
        // across threads; Locale.US keeps the digits in ASCII.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        Date start = startAt == null ? null : DateTimeUtil.parseDateTime(startAt);
        Date end = finishAt == null ? null : DateTimeUtil.parseDateTime(finishAt);
        // With no start the finish date is shown alone, and with neither date the result is an
        // empty string.
        if (start == null) return end == null ? "" : format.format(end);
        // With both dates the result has the form "dd/MM/yyyy - dd/MM/yyyy"; with only a start it
        // is the start date alone.
        return end == null ? format.format(start) : format.format(start) + " - " + format.format(end);
    }

    /**
     * Null input and a null parse result both give 0, so callers comparing times must check for 0
     * first.
     */
    private static long toMillis(String date) {
        Date parsed = date == null ? null : DateTimeUtil.parseDateTime(date);
        return parsed == null ? 0 : parsed.getTime();
    }
}
