package com.brivevex.app.ui.feature.bustracking.objects;

/**
 * The last stop picked in a stop spinner: its position and shown title.
 */
public class BusSelectionCache {
    private int position;
    private String title;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
