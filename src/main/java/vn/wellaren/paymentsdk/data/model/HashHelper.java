/*
 * Adds a boolean's hash to result, then multiplies by prime.
 */
package vn.wellaren.paymentsdk.data.model;

public abstract class HashHelper {
    public static int hashCombine(int result, int prime, boolean item1_exist) {
        // Example: true, result 0 and prime 31 give 1231 × 31 = 38161.
        return (Boolean.hashCode(item1_exist) + result) * prime;
    }
}
