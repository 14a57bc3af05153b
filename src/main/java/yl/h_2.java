/*
 * Holds fixed numeric settings: a is 100.0; b, c and d are each 1.0e-10; e takes bm.e_2.b. The
 * static f is twice bm.e_2.a and is shared by all instances.
 */
package yl;

public final class h_2 implements f_2 {
    public static final double f = 2.0 * bm.e_2.a;
    public final double a;
    public final double b;
    public final double c;
    public final double d;
    public final double e;

    public h_2() {
        double threshold = bm.e_2.b;
        double default_absolute_accuracy = 1.0e-10;
        double default_relative_accuracy = 1.0e-10;
        double default_gradient_eps = 1.0e-10;
        double default_initial_step = threshold;

        this.a = 100.0;
        this.b = default_absolute_accuracy;
        this.c = default_relative_accuracy;
        this.d = default_gradient_eps;
        this.e = default_initial_step;
    }
}
