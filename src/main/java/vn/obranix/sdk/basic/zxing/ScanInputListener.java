/*
 * Delivers a manually entered code, with any prefix applied, to its owner.
 */
package vn.obranix.sdk.basic.zxing;

interface ScanInputListener {
    void inputResult(String code);
}
