package com.brivevex.app.ui.feature.aeon_long_bien.voc.home;

/**
 * Declares no methods, so implementations receive no callbacks.
 */
public interface OnClickTicketListener {
}
