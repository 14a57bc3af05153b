package app.payment2;

/**
 * Outcome of loading or saving an image of the payment screens (a bank logo, a QR code). None is
 * cached unless it says so, and none ends the screen; the results that are screen actions take
 * these answers for ActionMarker.
 */
public abstract class ImageResult {
    public boolean isCached() {
        return false;
    }

    public boolean isTerminal() {
        return false;
    }

    public boolean shouldForward() {
        return isTerminal();
    }
}
