/*
 * Holds one settings row built from an id, an icon resource, a label and a link. The constructor
 * sets all four; urlLink has no setter, so it stays fixed afterwards while the others can change.
 */
package place.where.common.domainmodels;

import androidx.annotation.Keep;

/**
 * Model for a list item in the settings.
 */
@Keep
public class SettingItemModel {
    private int itemId;

    private int iconResourceId;
    private String itemName;

    private String urlLink;

    /**
     * Starts false for every item and changes through setNew. Because it is package-private, code
     * in the same package can also set it directly.
     */
    boolean isNew = false;

    public SettingItemModel(int itemId, int iconResourceId, String itemName, String urlLink) {
        this.itemId = itemId;
        this.iconResourceId = iconResourceId;
        this.itemName = itemName;
        this.urlLink = urlLink;
    }


    public int getIconResourceId() {
        return iconResourceId;
    }

    public int getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getUrlLink() {
        return urlLink;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setIconResourceId(int iconResourceId) {
        this.iconResourceId = iconResourceId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }
}
