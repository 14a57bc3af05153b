/*
 * One toolkit, floating button or taskbar item, either filled from mall detail JSON or built
 * locally with resource ids, and passed between Android components as a Parcelable. Getters turn
 * stored values into display values: relative thumb and badge paths get a fixed base URL in front,
 * and the name is picked by the language saved in LocaleManager. Items nest through subToolkits,
 * which are written and read recursively along with the parent.
 */
package com.brivevex.app.ui.feature.screen_select_location.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivevex.app.common.view.LocaleManager;

import java.util.ArrayList;
import java.util.List;

public class ToolkitConfigObj implements Parcelable {
    private int id;
    private int mall_id;
    private String name;
    private String name_en;
    private String key;
    private String thumb;
    private String thumb_en;
    private String badge;
    private int status;
    private List<ToolkitConfigObj> subToolkits;
    /**
     * Resource ids set only by the key, nameRes, iconRes constructor or read back from a Parcel;
     * otherwise 0.
     */
    private int iconRes;
    private int nameRes;
    /**
     * Free payload for the caller; it has no slot in the Parcel, so a parceled copy comes back
     * with it null.
     */
    private Object attachObject;

    public ToolkitConfigObj(String key, String thumb, int status) {
        this.key = key;
        this.thumb = thumb;
        this.status = status;
    }

    public ToolkitConfigObj(String key, String thumb, int status, Object attachObject) {
        this.key = key;
        this.thumb = thumb;
        this.status = status;
        this.attachObject = attachObject;
    }

    public Object getAttachObject() {
        return attachObject;
    }

    public void setAttachObject(Object attachObject) {
        this.attachObject = attachObject;
    }

    public String getBadge() {
        // Absolute URLs pass through, null becomes an empty string, and anything else is treated
        // as a path: badge "img/b.png" returns the base URL followed by "img/b.png".
        if (badge != null && badge.startsWith("http")) {
            return badge;
        } else if (badge == null) {
            return "";
        } else {
            return "https://api.shop.example/" + badge;
        }
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public int getNameRes() {
        return nameRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMall_id() {
        return mall_id;
    }

    public void setMall_id(int mall_id) {
        this.mall_id = mall_id;
    }

    public String getName() {
        // The "vi" language always gets name; other languages get name_en when it is non-null and
        // non-empty, else name, so with language "en" and name_en "" the result is name.
        if (LocaleManager.getInstance().getSavedLanguage().equals("vi")) {
            return name;
        } else if (name_en != null && !name_en.isEmpty()) {
            return name_en;
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public String getThumb() {
        // Only values starting with "http" pass through; every other value, such as the relative
        // path "t/1.png", is appended to the base URL.
        if (thumb != null && thumb.startsWith("http")) {
            return thumb;
        } else {
            return "https://api.shop.example/" + thumb;
        }
    }

    public String getThumbEng() {
        // Same rule as getThumb, applied to thumb_en.
        if (thumb_en != null && thumb_en.startsWith("http")) {
            return thumb_en;
        } else {
            return "https://api.shop.example/" + thumb_en;
        }
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setThumb_en(String thumb_en) {
        this.thumb_en = thumb_en;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<ToolkitConfigObj> getSubToolkits() {
        // A null list yields a new empty list so callers can iterate without a null check; adding
        // to that returned list does not change this object.
        if (subToolkits == null) {
            return new ArrayList<>();
        } else return subToolkits;
    }

    public void setSubToolkits(List<ToolkitConfigObj> subToolkits) {
        this.subToolkits = subToolkits;
    }

    public ToolkitConfigObj(String key, int nameRes, int iconRes) {
        this.key = key;
        this.nameRes = nameRes;
        this.iconRes = iconRes;
    }

    public ToolkitConfigObj() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing either order, or
     * adding a field to one side only, shifts every later read.
     */
    public ToolkitConfigObj(Parcel in) {
        id = in.readInt();
        mall_id = in.readInt();
        name = in.readString();
        name_en = in.readString();
        key = in.readString();
        thumb = in.readString();
        thumb_en = in.readString();
        badge = in.readString();
        status = in.readInt();
        // Rebuilds nested items through CREATOR; a null list written by writeTypedList comes back
        // as null.
        subToolkits = in.createTypedArrayList(ToolkitConfigObj.CREATOR);
        iconRes = in.readInt();
        nameRes = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(mall_id);
        dest.writeString(name);
        dest.writeString(name_en);
        dest.writeString(key);
        dest.writeString(thumb);
        dest.writeString(thumb_en);
        dest.writeString(badge);
        dest.writeInt(status);
        dest.writeTypedList(subToolkits);
        dest.writeInt(iconRes);
        dest.writeInt(nameRes);
    }

    /**
     * Parcelable factory used both by the framework and by createTypedArrayList when rebuilding
     * subToolkits.
     */
    public static final Creator<ToolkitConfigObj> CREATOR = new Creator<ToolkitConfigObj>() {
        @Override
        public ToolkitConfigObj createFromParcel(Parcel in) {
            return new ToolkitConfigObj(in);
        }

        @Override
        public ToolkitConfigObj[] newArray(int size) {
            return new ToolkitConfigObj[size];
        }
    };
}
