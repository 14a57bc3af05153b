/*
 * Content kinds a chat item can have, as four named constants.
 */
package com.brivevex.app.aeon_long_bien.voc.detail;

enum VOCChatTYPE {
    TEXT,
    IMAGE,
    VIDEO,
    ICON,
}
