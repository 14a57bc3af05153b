/*
 * Receives a tapped event's id and its adapter position.
 */
package com.brivevex.app.ui.feature.lifeStype.events;

public interface OnClickEventListener {
    void onEventClick(int eventId, int position);
}
