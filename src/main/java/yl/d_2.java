/*
 * Holds the inputs of a trilateration problem, the TrilaterationFunction, the starting point and
 * the distances vector, as final fields set at construction.
 */
package yl;

import com.lemmingapex.trilateration.TrilaterationFunction;

public final class d_2 extends am.a_2 {
    public final TrilaterationFunction d;
    public final zl.e_2 c;
    public final zl.e_2 e;

    public d_2(TrilaterationFunction function, zl.e_2 initialPoint, zl.e_2 distances) {
        this.c = initialPoint;
        this.d = function;
        this.e = distances;
    }
}
