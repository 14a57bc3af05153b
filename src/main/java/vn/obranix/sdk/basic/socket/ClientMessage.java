/*
 * Gson model of one STOMP socket message. Each field maps to the JSON key named in its
 * SerializedName.
 */
package vn.obranix.sdk.basic.socket;

import com.google.gson.annotations.SerializedName;

/**
 * A message of the STOMP socket: topic, sender, type, data as JSON text and the server time that tells repeats apart.
 */
public class ClientMessage {
    @SerializedName("topic")
    private String topic;

    @SerializedName("from")
    private String from;

    @SerializedName("type")
    private String type;

    /**
     * This holds JSON as plain text, so reading it as an object takes a second parse.
     */
    @SerializedName("data")
    private String data;

    /**
     * Gson leaves time at 0 when the key is missing, so messages without a time all carry the same
     * value.
     */
    @SerializedName("time")
    private long time;

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
