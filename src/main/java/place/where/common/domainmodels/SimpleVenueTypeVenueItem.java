/*
 * Holds a venue type id that is set only at construction and has no setter. The icon and name can
 * be supplied then or set later through the setters.
 */
package place.where.common.domainmodels;

import androidx.annotation.Keep;

import place.where.common.view.ui.ListVenueItem;

/**
 * List item that holds a venue type ID, with an optional icon and name.
 */
@Keep
public class SimpleVenueTypeVenueItem implements ListVenueItem {
    private int iconResourceId;
    private String itemName;

    private int venueTypeID;

    /**
     * Leaves iconResourceId at 0 and itemName null until the setters run.
     */
    public SimpleVenueTypeVenueItem(int venueType) {
        this.venueTypeID = venueType;
    }

    public SimpleVenueTypeVenueItem(int venueTypeID, int iconResource, String itemName) {
        this.venueTypeID = venueTypeID;
        this.iconResourceId = iconResource;
        this.itemName = itemName;
    }

    public int getIconResourceId() {
        return iconResourceId;
    }

    /**
     * Returns 2 for every instance, whichever constructor built it.
     */
    @Override
    public int getListItemType() {
        return 2;
    }

    public String getItemName() {
        return itemName;
    }

    public int getVenueTypeID() {
        return venueTypeID;
    }

    public void setIconResourceId(int iconResourceId) {
        this.iconResourceId = iconResourceId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
}
