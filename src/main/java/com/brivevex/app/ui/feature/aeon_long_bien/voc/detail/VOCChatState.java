/*
 * States of the chat input posted through the view model's stateEvent.
 */
package com.brivevex.app.ui.feature.aeon_long_bien.voc.detail;

enum VOCChatState {
    SEND_AVAILABLE,
    SEND_SUCCESS,
    SENDING,
    SEND_FAIL,
    SEND_FINISH
}
