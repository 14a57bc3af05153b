package vn.obranix.sdk.basic.utils;

/**
 * Receives a view's width and height in pixels once layout has happened.
 */
public interface DeviceListener {
    void onCallback(int width, int height);
}
