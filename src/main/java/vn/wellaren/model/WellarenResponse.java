/*
 * Generic holder for a JSON reply whose Code, Message and Data keys map onto the three fields
 * through Gson annotations. The no-argument constructor makes message an empty string rather than
 * null.
 */
package vn.wellaren.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WellarenResponse<T> {

    @Expose
    @SerializedName("Code")
    public int code;

    @Expose
    @SerializedName("Message")
    public final String message;

    @Expose
    @SerializedName("Data")
    public T data;

    public WellarenResponse() {
        message = "";
    }

    public final int getCode() {
        return code;
    }

    public final T getData() {
        return data;
    }

    public final String getMessage() {
        return message;
    }
}
