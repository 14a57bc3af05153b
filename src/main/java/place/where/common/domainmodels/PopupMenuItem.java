/*
 * Mutable holder for one popup menu entry: an icon resource id, a label, and an indoor flag. It
 * has two type fields, a String for indoor menus and an int for outdoor ones. Nothing here links
 * the flag to either type field, and an unset item reports 0, null and false.
 */
package place.where.common.domainmodels;

import androidx.annotation.Keep;

@Keep
public class PopupMenuItem {
    private int iconResourceId;
    private String name;

    private boolean isIndoorMenu;
    private String indoorMenuType;
    private int outdoorMenuType;
    public boolean isIndoorMenu() {
        return isIndoorMenu;
    }
    public int getIconResourceId() {
        return iconResourceId;
    }
    public String getIndoorMenuType() {
        return indoorMenuType;
    }
    public String getName() {
        return name;
    }
    public int getOutdoorMenuType() {
        return outdoorMenuType;
    }
    public void setIconResourceId(int iconResourceId) {
        this.iconResourceId = iconResourceId;
    }
    public void setIndoorMenu(boolean indoorMenu) {
        isIndoorMenu = indoorMenu;
    }
    public void setIndoorMenuType(String indoorMenuType) {
        this.indoorMenuType = indoorMenuType;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setOutdoorMenuType(int outdoorMenuType) {
        this.outdoorMenuType = outdoorMenuType;
    }
}
