/*
 * No-argument callback for a dismissal event, taken by the message builder's onDismissed.
 */
package vn.obranix.sdk.basic.dialog.builder;

public interface DismissedListener {
    void onDismissed();
}
