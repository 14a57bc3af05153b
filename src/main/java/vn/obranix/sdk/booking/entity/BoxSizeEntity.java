/*
 * Gson model with one int per box size, read from the JSON keys B_SMALL, B_MEDIUM and B_LARGE. A
 * key missing from the JSON leaves its field at 0.
 */
package vn.obranix.sdk.booking.entity;

import com.google.gson.annotations.SerializedName;

public class BoxSizeEntity {
    @SerializedName("B_SMALL")
    private int sizeSmall;

    @SerializedName("B_MEDIUM")
    private int sizeMedium;

    @SerializedName("B_LARGE")
    private int sizeLarge;

    public int getSizeLarge() {
        return sizeLarge;
    }

    public int getSizeMedium() {
        return sizeMedium;
    }

    public int getSizeSmall() {
        return sizeSmall;
    }

    public void setSizeLarge(int sizeLarge) {
        this.sizeLarge = sizeLarge;
    }

    public void setSizeMedium(int sizeMedium) {
        this.sizeMedium = sizeMedium;
    }

    public void setSizeSmall(int sizeSmall) {
        this.sizeSmall = sizeSmall;
    }
}
