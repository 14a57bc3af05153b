/*
 * Lets a caller push balance and discount amounts into a view.
 */
package vn.obranix.sdk.booking.module.views;

public interface TotalCallback {
    void setBalance(long balance);

    void setDiscount(long discount);
}
