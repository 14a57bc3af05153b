/*
 * Receives the accepted single code, then a stop notice when scanning ends.
 */
package vn.obranix.sdk.basic.zxing;

public interface IScanSingleListener {
    void onStop();

    void onSuccess(String code);
}
