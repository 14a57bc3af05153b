/*
 * TypeEvaluator that linearly interpolates two 3x3 Matrix values entry by entry, using reusable
 * scratch arrays and a single result matrix.
 */
package transition.ghost;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public final class MatrixEvaluator implements TypeEvaluator {
    public final float[] startValues = new float[9];
    public final float[] endValues = new float[9];
    public final Matrix tempMatrix = new Matrix();

    @Override
    public final Object evaluate(float f, Object obj, Object obj2) {
        Matrix matrix = (Matrix) obj;
        Matrix matrix2 = (Matrix) obj2;
        float[] start = this.startValues;
        matrix.getValues(start);
        float[] end = this.endValues;
        matrix2.getValues(end);
        for (int i = 0; i < 9; i++) {
            float endValue = end[i];
            float startValue = start[i];
            // Each of the nine entries becomes start + (end - start) * f and is written back into
            // end; for example, start 1, end 3 and f 0.25 give 1.5.
            end[i] = (endValue - startValue) * f + startValue;
        }
        // The same Matrix is returned from every call and overwritten by the next one, so callers
        // must copy it if they need to keep it.
        Matrix result = this.tempMatrix;
        result.setValues(end);
        return result;
    }
}
