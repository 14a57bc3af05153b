/*
 * Check box whose box is a StateListDrawable of an unchecked and a checked drawable, tinted by a
 * ColorStateList with one color per state. initView loads library defaults, which the XML
 * attributes may override, and bindingView then builds and installs the drawable and the tint. The
 * one-argument constructor binds at once, while inflated instances bind in onFinishInflate after
 * the attributes are read.
 */
package vn.obranix.sdk.basic.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import vn.obranix.sdk.R;

public class LazyCheckBox extends AppCompatCheckBox {
    private int mColor;
    private int mUnColor;
    private Drawable unSelect;
    private Drawable selected;

    public LazyCheckBox(Context context) {
        super(context);
        initView(context, null);
        bindingView();
    }

    public LazyCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public LazyCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @SuppressLint("RestrictedApi")
    private void bindingView() {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{-android.R.attr.state_checked}, unSelect);
        drawable.addState(new int[]{android.R.attr.state_checked}, selected);
        setButtonDrawable(drawable);
        // Colors line up by index with the state sets: mUnColor when unchecked and mColor when
        // checked.
        setSupportButtonTintList(new ColorStateList(
                new int[][]{{-android.R.attr.state_checked},
                        {android.R.attr.state_checked}},
                new int[]{mUnColor, mColor}));
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray attr = context.obtainStyledAttributes(attrs, R.styleable.lazy_checkBox, 0, 0);
        mColor = LazyWidget.getColor(context, attr, R.styleable.lazy_checkBox_checkBox_color, mColor);
        mUnColor = LazyWidget.getColor(context, attr, R.styleable.lazy_checkBox_checkBox_unColor, mUnColor);
        unSelect = LazyWidget.getDrawable(context, attr, R.styleable.lazy_checkBox_checkBox_unSelect, unSelect);
        selected = LazyWidget.getDrawable(context, attr, R.styleable.lazy_checkBox_checkBox_selected, selected);
        attr.recycle();
    }

    private void initView(Context context, AttributeSet attrs) {
        selected = ContextCompat.getDrawable(context, R.drawable.lazy_checkbox_selected);
        mColor = ContextCompat.getColor(context, R.color.lzc_active);
        unSelect = ContextCompat.getDrawable(context, R.drawable.lazy_checkbox_unselect);
        // Both states start on the same lzc_active color, so without attributes the tint alone
        // does not tell them apart.
        mUnColor = ContextCompat.getColor(context, R.color.lzc_active);
        // Defaults are loaded first so initAttrs can pass them on as the fourth argument of each
        // lookup.
        if (attrs != null) {
            initAttrs(context, attrs);
        }
    }

    /**
     * Adds about 8dp of spacing between the box and the text.
     */
    @Override
    public int getCompoundPaddingLeft() {
        float scale = getResources().getDisplayMetrics().density;
        // Converts 8dp to pixels with a +0.4 rounding nudge: density 2.0 gives 16.4, truncated to
        // 16 px, and density 2.625 gives 21.4, so 21 px.
        int padding = (int) (scale * 8 + 0.4f);
        return super.getCompoundPaddingLeft() + padding;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        bindingView();
    }
}
