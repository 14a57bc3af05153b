package place.where.common.stores;

/**
 * Change event of a store for one action type, with the message of the error it ended in, if any.
 */
public class ErrorStoreChangeEvent implements Store.StoreChangeEvent {
    private final String actionType;
    private String message;

    public ErrorStoreChangeEvent(String actionType) {
        this.actionType = actionType;
    }

    public String getActionType() {
        return actionType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
