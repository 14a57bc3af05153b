/*
 * Gson holder of one parcel category from the booking server, together with a selected flag; each
 * accessor only reads or writes its own field.
 */
package vn.obranix.sdk.booking.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A parcel category of the booking server; name and image are filled in on the device.
 */
public class CategoryEntity {
    @SerializedName("category")
    private String category;

    @SerializedName("icon")
    private String icon;

    @SerializedName("name")
    private String name;

    @SerializedName("image")
    private String image;

    /**
     * When parsed, a missing selected key leaves false; because it carries a SerializedName, it is
     * also written back whenever the object is serialized.
     */
    @SerializedName("selected")
    private boolean selected;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
