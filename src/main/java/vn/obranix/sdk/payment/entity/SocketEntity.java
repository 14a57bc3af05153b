package vn.obranix.sdk.payment.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A message of the STOMP socket: its topic, its type (MSG_PAYMENT ...) and its data as JSON text.
 */
public class SocketEntity {
    @SerializedName("topic")
    private String topic;

    @SerializedName("type")
    private String type;

    @SerializedName("data")
    private String data;

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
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
}
