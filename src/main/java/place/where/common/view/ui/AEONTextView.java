/*
 * Adds no behaviour to AppCompatTextView; its three constructors pass their arguments straight to
 * the matching super constructors.
 */
package place.where.common.view.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view of the map's info screens.
 */
public class AEONTextView extends AppCompatTextView {
    public AEONTextView(Context context) {
        super(context);
    }

    /**
     * This is the constructor used when the view is inflated from a layout.
     */
    public AEONTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AEONTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
