/*
 * Extends h_2 and rk.l_2 with c() and a get that reads a value from a given instance.
 */
package yk;

import rk.l_2;

public interface g_2 extends h_2, l_2 {
    void c();

    Object get(Object instance);
}
