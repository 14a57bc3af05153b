/*
 * Result of checking ticket input: valid, or the single field that failed.
 */
package com.brivevex.app.ui.feature.aeon_long_bien.voc.home;

public enum TicketValidation {
    VALID,
    USERNAME_INVALID,
    PHONE_INVALID,
    TITLE_INVALID,
    MESSAGE_INVALID
}
