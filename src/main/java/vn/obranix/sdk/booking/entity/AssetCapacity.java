package vn.obranix.sdk.booking.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One box size of assets/capacity.json: a string key for its name, its size and extra size text.
 */
public class AssetCapacity {
    @SerializedName("name")
    private String name;

    @SerializedName("size")
    private String size;

    @SerializedName("sizeExt")
    private String sizeExt;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getSizeExt() {
        return sizeExt;
    }

    public void setSizeExt(String sizeExt) {
        this.sizeExt = sizeExt;
    }
}
