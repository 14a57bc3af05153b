/*
 * Registration states of an event card; EventView branches on their ordinals.
 */
package com.brivevex.app.ui.feature.lifeStype.event.custom_views;

enum EventState {
    NOT_REGISTER,
    REGISTERED,
    CHECKED,
    EXPIRED,
}
