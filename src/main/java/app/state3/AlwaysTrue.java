package app.state3;

import mvi.ActionMarker;

public final class AlwaysTrue extends Result implements ActionMarker {
    public static final AlwaysTrue ALWAYS = new AlwaysTrue();

    /**
     * Always active; ALWAYS is the shared instance.
     */
    @Override
    public final boolean isActive() {
        return true;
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
