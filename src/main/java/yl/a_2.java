/*
 * Wraps another g_2 evaluation and applies to it the matrix given at construction. d combines the
 * matrix with the wrapped d() result through the matrix's g method. j multiplies the matrix by the
 * wrapped j() vector, and getPoint is passed through unchanged.
 */
package yl;

import t1.q_2;

import zl.j_2;
import zl.k_2;

public final class a_2 extends q_2 {
    public final g_2 a;
    public final j_2 b;

    public a_2(g_2 base, j_2 transformMatrix) {
        transformMatrix.a();
        this.a = base;
        this.b = transformMatrix;
    }

    @Override
    public final j_2 d() {
        j_2 originalJacobian = this.a.d();
        return this.b.g(originalJacobian);
    }

    @Override
    public final k_2 getPoint() {
        return this.a.getPoint();
    }

    @Override
    public final k_2 j() {
        k_2 originalVector = this.a.j();
        zl.c_2 trans = (zl.c_2) this.b;
        try {
            zl.e_2 vec = (zl.e_2) originalVector;
            // The first path hands the vector's backing array to the matrix's J; the catch below
            // computes the same product element by element.
            return new zl.e_2(trans.J(vec.a), 0);
        } catch (ClassCastException e) {
            int rows = trans.b();
            int cols = trans.a();
            zl.e_2 vec = (zl.e_2) originalVector;
            int dataLen = vec.a.length;
            // The vector length must equal the column count; otherwise wl.b_2 is thrown with both
            // lengths.
            if (dataLen != cols) {
                throw new wl.b_2(dataLen, cols);
            }

            double[] result = new double[rows];
            // result[i] is the sum over j of entry(i, j) times v[j]: rows [1 2] and [3 4] times
            // (5, 6) give (17, 39).
            for (int i = 0; i < rows; i++) {
                double total = 0.0;
                for (int j = 0; j < cols; j++) {
                    double val = trans.d(i, j);
                    double vecVal = originalVector.a(j);
                    total += (val * vecVal);
                }

                result[i] = total;
            }

            return new zl.e_2(result, 0);
        }
    }
}
