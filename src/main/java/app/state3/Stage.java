/*
 * Status result with nine shared instances, codes 0 to 8, though the public constructor accepts
 * any int. Only codes 1 through 5 count as active. Terminal and forwarding status simply follow
 * isActive.
 */
package app.state3;

import mvi.ActionMarker;

public final class Stage extends Result implements ActionMarker {
    public static final Stage IDLE = new Stage(0);
    public static final Stage STARTED = new Stage(1);
    public static final Stage ACTIVE = new Stage(2);
    public static final Stage PAUSED = new Stage(3);
    public static final Stage STOPPING = new Stage(4);
    public static final Stage STOPPED = new Stage(5);
    public static final Stage FAILED = new Stage(6);
    public static final Stage UNKNOWN = new Stage(7);
    /** No bank can take the payment. */
    public static final Stage EMPTY = new Stage(8);
    public final int code;

    public Stage(int code) {
        this.code = code;
    }

    @Override
    public final boolean isActive() {
        // Codes 0 and 6 return false, and so does every other value, including UNKNOWN (7) and
        // EMPTY (8).
        switch (this.code) {
            case 0:
                return false;
            case 1:
                return true;
            case 2:
                return true;
            case 3:
                return true;
            case 4:
                return true;
            case 5:
                return true;
            case 6:
                return false;
            default:
                return false;
        }
    }

    /** An active outcome is the one handed on to the screen. */
    @Override
    public final boolean isTerminal() {
        return isActive();
    }

    @Override
    public final boolean shouldForward() {
        return isActive();
    }
}
