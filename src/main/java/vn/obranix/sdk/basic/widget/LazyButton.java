/*
 * Button that styles itself from custom XML attributes: background (a drawable, or a color when no
 * drawable is given), text color, disabled background and text color, and a colored or resized
 * substring of its label. Construction only reads these into fields, and onFinishInflate applies
 * them, so a button built in code is styled only through the lz* and spannable calls. Inflation
 * also clears the state list animator and passes the button and timePerformClick to
 * WidgetButton.handlePerformClick. A stored color of 0 counts as unset.
 */
package vn.obranix.sdk.basic.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import vn.obranix.sdk.R;

public class LazyButton extends AppCompatButton {
    private final int timePerformClick = 400;
    private Context mContext;
    private Drawable bgDrawable;
    private Drawable bgDrawableDis;
    private int bgColor;
    private int mColor;
    private int mColorDis;
    private String spannableText;
    private int spannableColor;
    private float spannablePercent;

    public LazyButton(Context context) {
        super(context);
        initView(context, null);
    }

    public LazyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public LazyButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void handleTouch() {
        WidgetButton.getInstance().handlePerformClick(this, timePerformClick);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray attr = context.obtainStyledAttributes(attrs, R.styleable.lazy_button);
        bgDrawable = LazyWidget.getDrawable(context, attr, R.styleable.lazy_button_button_background, null);
        if (bgDrawable == null) {
            bgColor = LazyWidget.getColor(context, attr, R.styleable.lazy_button_button_background, 0);
        }
        mColor = LazyWidget.getColor(context, attr, R.styleable.lazy_button_button_textColor, 0);
        spannableText = LazyWidget.getString(attr, R.styleable.lazy_button_button_spannableText);
        spannableColor = LazyWidget.getColor(context, attr, R.styleable.lazy_button_button_spannableColor, 0);
        spannablePercent = LazyWidget.getFloat(attr, R.styleable.lazy_button_button_spannablePercent);
        bgDrawableDis = LazyWidget.getDrawable(mContext, attr, R.styleable.lazy_button_button_backgroundDisable, null);
        mColorDis = LazyWidget.getColor(mContext, attr, R.styleable.lazy_button_button_textColorDisable, 0);
        attr.recycle();
    }

    private void initView(Context context, AttributeSet attrs) {
        // Assigned before initAttrs because the disabled-state lookups there read mContext rather
        // than the context parameter.
        mContext = context;
        if (attrs != null) {
            initAttrs(context, attrs);
        }
    }

    private void refreshButton() {
        // With no disabled styling, the normal look is applied. If either disabled attribute is
        // set, inflation goes through lzRefreshButton(false), so such a button starts out disabled
        // until lzRefreshButton(true) is called.
        if (bgDrawableDis == null && mColorDis == 0) {
            setBackground();
            setColor();
        } else {
            lzRefreshButton(false);
        }
    }

    private void removeShadow() {
        setStateListAnimator(null);
    }

    private void setBackground() {
        if (bgDrawable != null) {
            LazyButton.this.setBackground(bgDrawable);
            return;
        }
        if (bgColor != 0) {
            setBackgroundColor(bgColor);
        }
    }

    private void setColor() {
        if (mColor != 0) {
            setTextColor(mColor);
        }
    }

    /**
     * Accepts a drawable or a color resource id, and the color lookup runs only when bgDrawable is
     * still null. If the drawable lookup throws, bgDrawable keeps its previous value, so an
     * earlier drawable stays shown.
     */
    public void lzBackground(@DrawableRes int id) {
        try {
            bgDrawable = ContextCompat.getDrawable(mContext, id);
        } catch (Resources.NotFoundException e) {
            Log.e("lazy", e.getMessage());
        }
        if (bgDrawable == null) {
            try {
                bgColor = ContextCompat.getColor(mContext, id);
            } catch (Resources.NotFoundException e) {
                Log.e("lazy", e.getMessage());
            }
        }
        setBackground();
    }

    public void lzColor(@ColorRes int id) {
        // An id of 0 is ignored; a failed lookup is logged and the previous mColor is applied
        // again.
        if (id == 0) return;
        try {
            mColor = ContextCompat.getColor(mContext, id);
        } catch (Resources.NotFoundException e) {
            Log.e("lazy", e.getMessage());
        }
        setColor();
    }

    /**
     * Enabling restores the normal background and text color. Disabling swaps in bgDrawableDis and
     * mColorDis only when each is set, and otherwise leaves the current look.
     */
    public void lzRefreshButton(boolean enable) {
        setEnabled(enable);
        if (enable) {
            setBackground();
            setColor();
            return;
        }
        if (bgDrawableDis != null) {
            LazyButton.this.setBackground(bgDrawableDis);
        }
        if (mColorDis != 0) {
            setTextColor(mColorDis);
        }
    }

    public void lzStrike(boolean isStrike) {
        if (isStrike) {
            setPaintFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            setPaintFlags(getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        removeShadow();
        refreshButton();
        spannable(spannableText, spannableColor, spannablePercent);
        handleTouch();
    }

    /**
     * Restyles the first occurrence of text inside the current label. For example, the label "Buy
     * now 50%" with text "50%" gives start 8 and end 11, so those three characters get colorInt
     * and, with percent 1.5, one and a half times the text size.
     */
    public void spannable(String text, @ColorInt int colorInt, float percent) {
        // toString drops any spans already on the label, so each call replaces earlier span
        // styling instead of adding to it.
        String buttonText = getText().toString();
        // An empty label or empty text returns with nothing changed. Text that is not found still
        // turns all caps off and resets the label unstyled.
        if (TextUtils.isEmpty(buttonText)) return;
        if (TextUtils.isEmpty(text)) return;
        setAllCaps(false);
        Spannable spannable = Spannable.Factory.getInstance().newSpannable(buttonText);
        int start = buttonText.indexOf(text);
        if (start >= 0) {
            int end = start + text.length();
            if (colorInt != 0) {
                try {
                    spannable.setSpan(new ForegroundColorSpan(colorInt), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Resources.NotFoundException e) {
                    Log.e("lazy", e.getMessage());
                }
            }
            if (0 < percent)
                spannable.setSpan(new RelativeSizeSpan(percent), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spannable);
    }
}
