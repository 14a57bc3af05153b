/*
 * A ProgressBar subclass that adds no behaviour. Its three constructors pass straight to
 * ProgressBar's, so it can be built in code or inflated from XML, with or without a default style
 * attribute.
 */
package vn.obranix.sdk.basic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Progress indicator of the SDK's payment screens.
 */
public class LazyProgressBar extends ProgressBar {

    public LazyProgressBar(Context context) {
        super(context);
    }

    public LazyProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LazyProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
