/*
 * Models a constant curve. Every query returns the stored values as the position, whatever time is
 * passed. Velocity is always zero, and the only time point reported is singleTime.
 */
package app.curve;

import android.support.v4.media.session.h_2;

public final class ConstantCurveFit extends h_2 {
    public double singleTime;
    public double[] values;

    @Override
    public final void A(double time, float[] pos) {
        for (int j = 0; j < this.values.length; j++) {
            pos[j] = (float) this.values[j];
        }
    }

    @Override
    public final double B(double t) {
        return 0.0;
    }

    @Override
    public final void C(double t, double[] v) {
        for (int j = 0; j < values.length; j++) {
            v[j] = 0;
        }
    }

    @Override
    public final double[] D() {
        double[] time = {singleTime};
        return time;
    }

    @Override
    public final double y(double time) {
        return values[0];
    }

    @Override
    public final void z(double time, double[] pos) {
        System.arraycopy(values, 0, pos, 0, values.length);
    }
}
