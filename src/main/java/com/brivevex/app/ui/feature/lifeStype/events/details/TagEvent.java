/*
 * Registration status of an event, which decides whether the register button, QR group and
 * fully-registered note are shown.
 */
package com.brivevex.app.ui.feature.lifeStype.events.details;

enum TagEvent {
  NOT_REGISTER,

  REGISTERED,

  CHECKED,

  EXPIRED,

  REGISTER_CLOSED
}
