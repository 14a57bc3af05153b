/*
 * A text view that measures exactly as AppCompatTextView does: the superclass sets the measured
 * size, and the larger of the measured width and height is computed afterward without changing
 * that size.
 */
package where.place.poc.view.generators;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class StaticLayoutTextView extends AppCompatTextView {

    public StaticLayoutTextView(Context context) {
        super(context);
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);

        int size = Math.max(getMeasuredWidth(), getMeasuredHeight());
    }

    public StaticLayoutTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StaticLayoutTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
