package app.dispatch;

/**
 * Links a picker list to the dialog that shows it, so a row click can reach the dialog.
 */
public final class IndexedEvent {
    public final Object dialog;

    public IndexedEvent(Object dialog) {
        this.dialog = dialog;
    }
}
