/*
 * Lets a host pause and resume the scanner's camera preview.
 */
package vn.obranix.sdk.basic.zxing;

public interface IScanCallback {
    void onScannerPause();

    void onScannerResume();
}
