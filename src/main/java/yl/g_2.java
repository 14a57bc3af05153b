/*
 * Evaluation contract with two matrix getters, c and d, and three vector getters, f, getPoint and
 * j.
 */
package yl;

import zl.j_2;
import zl.k_2;

public interface g_2 {
    j_2 c();

    j_2 d();

    k_2 f();

    k_2 getPoint();

    k_2 j();
}
