/*
 * Outcomes of the enter-code action. Failure carries a fixed message. QrCodeSuccess carries a
 * StatusAParking that stays null until it is assigned.
 */
package com.brivevex.app.ui.feature.tabhome.parking.ui.tab_enter_code;

import com.brivevex.app.network.longbien.models.StatusAParking;

interface EnterCodeActionState {
    class Failure implements EnterCodeActionState {
        public final String message;

        public Failure(String mMessage) {
            this.message = mMessage;
        }
    }

    class QrCodeSuccess implements EnterCodeActionState {
        public StatusAParking parkingStatus;
    }
}
