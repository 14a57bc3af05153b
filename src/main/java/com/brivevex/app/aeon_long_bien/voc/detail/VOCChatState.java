/*
 * Send-box states the view model publishes through vocState.
 */
package com.brivevex.app.aeon_long_bien.voc.detail;

enum VOCChatState {
    SEND_AVAILABLE,
    SEND_SUCCESS,
    SENDING,
    SEND_FAIL,
    SEND_FINISH,
}
