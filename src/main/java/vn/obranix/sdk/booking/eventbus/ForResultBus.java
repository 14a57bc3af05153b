package vn.obranix.sdk.booking.eventbus;

/**
 * Event bus message to the search screen: a location permission or setting result.
 */
public class ForResultBus {
    private boolean location;

    public boolean isLocation() {
        return location;
    }

    public void setLocation(boolean location) {
        this.location = location;
    }
}
