/*
 * Callback pair that takes a positive-side value and a negative-side value.
 */
package vn.obranix.sdk.basic.dialog;

public interface AlertListener<P,N>{
    void onPosition(P content);

    void onNegative(N content);
}
