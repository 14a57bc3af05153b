/*
 * Five outcomes a ticket check can report: VALID or one of four fields found invalid.
 * HomeVOCViewModel exposes one through its ticketValidation LiveData.
 */
package com.brivevex.app.aeon_long_bien.voc.home;

public enum TicketValidation {
    VALID, USERNAME_INVALID, PHONE_INVALID, TITLE_INVALID, MESSAGE_INVALID
}
