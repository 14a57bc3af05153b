/*
 * Passes three ints, in the same order, to an outside routine and returns its result.
 */
package vn.wellaren.paymentsdk.data.model;

public abstract class DelegatingHelper {
    public static int computeValue(int a, int b, int c) {
        return d6.a_2.c(a, b, c);
    }
}
