// Stand-in for material-dialogs (com.afollestad.materialdialogs), which the registry does not
// serve: the button a dialog callback reports.
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE, NEUTRAL, NEGATIVE
}
