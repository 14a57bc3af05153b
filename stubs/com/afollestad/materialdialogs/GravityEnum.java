// Stand-in for material-dialogs (com.afollestad.materialdialogs), which the registry does not
// serve: alignment of a dialog's texts.
package com.afollestad.materialdialogs;

public enum GravityEnum {
    START, CENTER, END
}
