/*
 * Edit text that reads a pixel text size and a text color from XML attributes during construction
 * and applies them in onFinishInflate, skipping either one when it is 0. The color starts at
 * lzc_active before the attributes are read. Pressing Enter hides the soft keyboard and then
 * passes the key on to the normal handling.
 */
package vn.obranix.sdk.basic.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import vn.obranix.sdk.R;

public class LazyEditText extends AppCompatEditText {
    private Context mContext;
    private int mSize;
    private int mColor;

    public LazyEditText(Context context) {
        super(context);
        initView(context, null);
    }

    public LazyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public LazyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void hideKeyboard(Context context, View view) {
        // A null view is skipped; the keyboard is hidden for the window that the view is attached
        // to.
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray attr = context.obtainStyledAttributes(attrs, R.styleable.lazy_editText, 0, 0);
        mSize = LazyWidget.getPixelSize(attr, R.styleable.lazy_editText_editText_textSize);
        mColor = LazyWidget.getColor(context, attr, R.styleable.lazy_editText_editText_textColor, 0);
        attr.recycle();
    }

    private void initView(Context context, AttributeSet attrs) {
        mContext = context;
        mColor = ContextCompat.getColor(context, R.color.lzc_active);
        if (attrs != null) {
            initAttrs(context, attrs);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (mSize != 0) {
            // The size is already in pixels, so the pixel unit is given explicitly; the
            // one-argument setTextSize would read the value as sp and scale it again.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, mSize);
        }
        if (mColor != 0) {
            setTextColor(mColor);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            hideKeyboard(mContext, this);
        }
        // Returning super's result leaves Enter's usual handling in place.
        return super.onKeyDown(keyCode, event);
    }
}
