/*
 * Forwards to an outside bounded computation, moving the string argument from first place to last.
 */
package vn.wellaren.paymentsdk.data.model;

import rj.ChartAxisCalculator;

public abstract class LookupHelper {
    public static int hashBounded(String param, int delta, int mod) {
        return ChartAxisCalculator.computeBounded(delta, mod, param);
    }
}
