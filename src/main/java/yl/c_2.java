/*
 * Holds one evaluation: the point, the Jacobian and the residual vector, which is the target minus
 * the expected values, computed once in the constructor. The three getters return these stored
 * values unchanged.
 */
package yl;

import java.util.NoSuchElementException;

import t1.q_2;

import zl.j_2;
import zl.k_2;

public final class c_2 extends q_2 {
    public final j_2 b;
    public final zl.e_2 a;
    public final zl.e_2 c;

    public c_2(k_2 expectedValues, j_2 jacobian, zl.e_2 targetValues, zl.e_2 point) {
        this.b = jacobian;
        this.a = point;

        // Element-wise difference between the target and the expected values
        double[] data = targetValues.a;
        int dataLen = data.length;
        zl.e_2 resultVector;

        if (expectedValues instanceof zl.e_2) {
            double[] a_data = ((zl.e_2)expectedValues).a;
            int a_len = a_data.length;
            targetValues.d(a_len);

            // The result takes the expected vector's length: target (5, 7) minus expected (2, 3)
            // gives residuals (3, 4).
            resultVector = new zl.e_2(a_len);
            double[] resultData = resultVector.a;
            for (int i = 0; i < a_len; i++) {
                resultData[i] = data[i] - a_data[i];
            }
        } else {
            // Other vector types are read through a(i); the target array is cloned first, so the
            // caller's target stays unchanged.
            double[] copiedData = data.clone();
            int vecLen = dataLen;
            for (int i = 0; i < vecLen; i++) {
                if (i >= vecLen) throw new NoSuchElementException();
                copiedData[i] -= expectedValues.a(i);
            }

            resultVector = new zl.e_2(copiedData, 0);
        }

        this.c = resultVector;
    }

    @Override
    public final j_2 d() {
        return this.b;
    }

    @Override
    public final k_2 getPoint() {
        return this.a;
    }

    @Override
    public final k_2 j() {
        return this.c;
    }
}
