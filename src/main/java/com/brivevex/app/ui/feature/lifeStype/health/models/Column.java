package com.brivevex.app.ui.feature.lifeStype.health.models;

/**
 * One bar of a chart: its value, its colour resource and the label under it.
 */
public class Column {
    private final float value;
    private final int color;
    private final String description;

    public Column(float value, int color, String description) {
        this.value = value;
        this.color = color;
        this.description = description;
    }

    public float getValue() {
        return value;
    }

    public int getColor() {
        return color;
    }

    public String getDescription() {
        return description;
    }
}
