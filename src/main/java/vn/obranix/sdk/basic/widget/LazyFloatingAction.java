/*
 * Floating action button that, once inflation finishes, tints its XML-set image with a color
 * attribute, drops its elevation to 0 and passes itself with timePerformClick to
 * WidgetButton.handlePerformClick. The color is only read from the attributes, so instances built
 * in code get no tint. lzRefreshButton toggles enabled and clickable together and shows the
 * disabled state by fading to 30% opacity.
 */
package vn.obranix.sdk.basic.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import vn.obranix.sdk.R;

public class LazyFloatingAction extends FloatingActionButton {
    private final int timePerformClick = 400;
    private Drawable mDrawable;
    private int mColor;

    public LazyFloatingAction(Context context) {
        super(context);
        initView(context, null);
    }

    public LazyFloatingAction(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public LazyFloatingAction(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void handleTouch() {
        WidgetButton.getInstance().handlePerformClick(this, timePerformClick);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray attr = context.obtainStyledAttributes(attrs, R.styleable.lazy_floatingButton, 0, 0);
        mColor = LazyWidget.getColor(context, attr, R.styleable.lazy_floatingButton_floatingButton_color, 0);
        attr.recycle();
    }

    private void initView(Context context, AttributeSet attrs) {
        if (attrs != null) {
            initAttrs(context, attrs);
        }
    }

    private void removeShadow() {
        setElevation(0);
    }

    public void lzRefreshButton(boolean enable) {
        setEnabled(enable);
        setClickable(enable);
        if (enable) {
            setAlpha((float) 1.0);
        } else {
            setAlpha((float) 0.3);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        removeShadow();
        // Read after super.onFinishInflate so that it is the image set from the layout; an image
        // set later with setImageDrawable is not tinted.
        mDrawable = getDrawable();
        LazyWidget.drawableColor(mDrawable, mColor);
        handleTouch();
    }
}
