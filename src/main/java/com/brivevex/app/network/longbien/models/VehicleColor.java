/*
 * Pairs a color name with its numeric id from JSON and adds a local selection flag. clone makes a
 * shallow copy, so each copy can be selected on its own.
 */
package com.brivevex.app.network.longbien.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleColor implements Cloneable {
    @Expose
    @SerializedName("color")
    private String color;
    @Expose
    @SerializedName("id")
    private int id;

    /**
     * This field has no Gson annotations, so a default Gson still reads and writes it under the
     * key isSelected. A Gson that excludes unexposed fields ignores it.
     */
    private boolean isSelected = false;

    public String getColor() {
        return color;
    }

    public int getId() {
        return id;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public VehicleColor clone() {
        try {
            return (VehicleColor) super.clone();
        } catch (CloneNotSupportedException e) {
            return this;
        }
    }
}
