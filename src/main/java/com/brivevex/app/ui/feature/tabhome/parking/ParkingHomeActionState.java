/*
 * Event types a parking home screen can emit, carried in public mutable fields: either a
 * registration success flag or a ticket with its device location.
 */
package com.brivevex.app.ui.feature.tabhome.parking;

import com.brivevex.app.ui.feature.tabhome.parking.model.PlaceParkingTicket;

public abstract class ParkingHomeActionState {
    public static final class IsRegisterSuccess extends ParkingHomeActionState {
        public boolean success;
    }

    public static final class ShowDialogDirectPlace extends ParkingHomeActionState {
        public PlaceParkingTicket ticket;
        public String deviceLocation;
    }
}
