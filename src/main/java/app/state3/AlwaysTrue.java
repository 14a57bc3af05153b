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
}
