/*
 * Maps an input in 0 to 1 onto a curve given by evenly spaced sample values, interpolating
 * linearly between neighbouring samples; inputs at or beyond the ends return exactly 0 or 1.
 */
package interpolation;

import android.view.animation.Interpolator;

public abstract class ArrayInterpolator implements Interpolator {

    public final float[] values;

    public final float step;

    public ArrayInterpolator(float[] values) {
        this.values = values;
        step = 1f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float input) {
        if (input >= 1f) {
            return 1f;
        }

        if (input <= 0f) {
            return 0f;
        }

        // Needs at least two values. Example: for {0, 0.5, 1}, input 0.75 gives position 1 and the
        // result 0.75.
        int position = Math.min((int) (input * (values.length - 1)), values.length - 2);
        final float quantized = position * step;

        final float fromValue = values[position];
        final float toValue = values[position + 1];

        return (toValue - fromValue) * ((input - quantized) / step) + fromValue;
    }

}
