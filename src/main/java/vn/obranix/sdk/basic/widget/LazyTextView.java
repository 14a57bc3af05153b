/*
 * Extends an AppCompat text view with up to four compound drawables, a tint color per side,
 * optional drawable padding, a text suffix and a strike-through toggle. The constructors pass
 * their attributes to initView, which stores the context and copies the XML attributes into fields
 * without applying anything to the view. onFinishInflate then places the drawables, tints them and
 * appends the suffix, in that order. The public lz methods change one side after inflation by
 * loading a resource id, and they log an unknown id instead of throwing.
 */
package vn.obranix.sdk.basic.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import vn.obranix.sdk.R;

/**
 * Custom TextView supported image and color left, top, right, bottom
 * {lzColorLeft} method set color for image left
 * {lzColorTop} method set color for image top
 * {lzColorRight} method set color for image right
 * {lzColorBottom} method set color for image bottom
 * <p>
 * {lzImageLeft} method set image left
 * {lzImageTop} method set image top
 * {lzImageRight} method set image right
 * {lzImageBottom} method set image bottom
 */
public class LazyTextView extends AppCompatTextView {
    /**
     * Must be set before initAttrs runs, because the drawable lookups there read this field rather
     * than the context parameter.
     */
    private Context mContext;
    /**
     * Drawable padding in pixels; 0 means setImage leaves the view's existing padding alone.
     */
    private int mPadding;

    /**
     * Stays null when the attribute is absent, and setSubfix then does nothing.
     */
    private String subfixText;
    /**
     * 0 means no tint for that side, because LazyWidget.drawableColor skips a zero color.
     */
    private int colorLeft, colorTop, colorRight, colorBottom;
    private Drawable drawableLeft, drawableTop, drawableRight, drawableBottom;

    public LazyTextView(Context context) {
        super(context);
        initView(context, null);
    }

    public LazyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public LazyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Every attribute defaults to 0 or null, so an attribute that is missing or resolves to 0
     * leaves that feature off. The TypedArray is recycled at the end, so no value may be read from
     * it after that.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray attr = context.obtainStyledAttributes(attrs, R.styleable.lazy_textView, 0, 0);

        // Each color may be a resource reference or a literal value; LazyWidget.getColor tries
        // both.
        colorLeft = LazyWidget.getColor(context, attr, R.styleable.lazy_textView_textView_colorLeft, 0);
        colorTop = LazyWidget.getColor(context, attr, R.styleable.lazy_textView_textView_colorTop, 0);
        colorRight = LazyWidget.getColor(context, attr, R.styleable.lazy_textView_textView_colorRight, 0);
        colorBottom = LazyWidget.getColor(context, attr, R.styleable.lazy_textView_textView_colorBottom, 0);

        int imgPaddingId = R.styleable.lazy_textView_textView_imgPadding;

        if (attr.hasValue(imgPaddingId)) {
            // The dimension is already in pixels and is rounded up, e.g. 4.5 gives 5. Without the
            // attribute, mPadding stays 0 and no padding is set.
            float padding = attr.getDimension(imgPaddingId, 0f);
            mPadding = (int) Math.ceil(padding);
        }

        int imgLeftId = R.styleable.lazy_textView_textView_imgLeft;
        drawableLeft = LazyWidget.getDrawable(mContext, attr, imgLeftId, null);

        int imgTopId = R.styleable.lazy_textView_textView_imgTop;
        drawableTop = LazyWidget.getDrawable(mContext, attr, imgTopId, null);

        int imgRightId = R.styleable.lazy_textView_textView_imgRight;
        drawableRight = LazyWidget.getDrawable(mContext, attr, imgRightId, null);

        int imgBottomId = R.styleable.lazy_textView_textView_imgBottom;
        drawableBottom = LazyWidget.getDrawable(mContext, attr, imgBottomId, null);

        int subfixId = R.styleable.lazy_textView_textView_subfixText;
        if (attr.hasValue(subfixId)) {
            subfixText = attr.getString(subfixId);
        }

        attr.recycle();
    }

    /**
     * Without attributes, as with the one-argument constructor, every field keeps its default and
     * onFinishInflate has nothing to apply.
     */
    private void initView(Context context, AttributeSet attrs) {
        this.mContext = context;

        if (attrs != null) {
            initAttrs(context, attrs);
        }

    }

    private void setColor() {
        setColor(drawableLeft, colorLeft);
        setColor(drawableTop, colorTop);
        setColor(drawableRight, colorRight);
        setColor(drawableBottom, colorBottom);
    }

    private void setColor(Drawable drawable, int color) {
        LazyWidget.drawableColor(drawable, color);
    }

    /**
     * Does nothing when all four sides are null, so a plain text view keeps its gravity. Otherwise
     * all four sides are set together at their intrinsic sizes, and the gravity from XML is
     * replaced by vertical centre.
     */
    private void setImage() {
        if (drawableLeft != null || drawableTop != null || drawableRight != null || drawableBottom != null) {
            setCompoundDrawablesWithIntrinsicBounds(drawableLeft, drawableTop, drawableRight, drawableBottom);

            if (mPadding > 0) {
                setCompoundDrawablePadding(mPadding);
            }

            setGravity(Gravity.CENTER_VERTICAL);
        }
    }

    /**
     * Appends to whatever text is showing when it is called, so a second call would append again;
     * only onFinishInflate calls it. For example, text "100" and suffix " km" give "100 km".
     */
    private void setSubfix(String subfix) {
        if (!TextUtils.isEmpty(subfix)) {
            String text = getText().toString() + subfix;
            setText(text);
        }
    }

    /**
     * Takes a color resource id, not a color value, and ignores 0. An unknown id makes
     * ContextCompat.getColor throw Resources.NotFoundException; that is logged and the old color
     * is kept. Only the drawable currently held for the bottom side is tinted.
     */
    public void lzColorBottom(int colorId) {
        if (colorId != 0) {
            try {
                colorBottom = ContextCompat.getColor(mContext, colorId);
                setColor(drawableBottom, colorBottom);

            } catch (Resources.NotFoundException e) {
                Log.e("lazy", e.getMessage());
            }

        }
    }

    /**
     * Same as lzColorBottom but for the left side; the parameter is also a color resource id.
     */
    public void lzColorLeft(int color) {
        if (color != 0) {
            try {
                colorLeft = ContextCompat.getColor(mContext, color);
                setColor(drawableLeft, colorLeft);

            } catch (Resources.NotFoundException e) {
                Log.e("lazy", e.getMessage());
            }
        }
    }

    public void lzColorRight(int colorId) {
        if (colorId != 0) {
            try {
                colorRight = ContextCompat.getColor(mContext, colorId);
                setColor(drawableRight, colorRight);

            } catch (Resources.NotFoundException e) {
                Log.e("lazy", e.getMessage());
            }
        }
    }

    public void lzColorTop(int colorId) {
        if (colorId != 0) {
            try {
                colorTop = ContextCompat.getColor(mContext, colorId);
                setColor(drawableTop, colorTop);

            } catch (Resources.NotFoundException e) {
                Log.e("lazy", e.getMessage());
            }

        }
    }

    /**
     * Loads the drawable by resource id and then sets all four sides again through setImage, which
     * also reapplies the padding and the vertical-centre gravity. An unknown id is logged and the
     * old drawable is kept.
     */
    public void lzImageBottom(int imgId) {
        if (imgId != 0) {
            try {
                drawableBottom = ContextCompat.getDrawable(mContext, imgId);
                setImage();

            } catch (Resources.NotFoundException e) {
                Log.e("lazy", e.getMessage());
            }
        }
    }

    public void lzImageLeft(int imgId) {
        if (imgId != 0) {
            try {
                drawableLeft = ContextCompat.getDrawable(mContext, imgId);
                setImage();

            } catch (Resources.NotFoundException e) {
                Log.e("lazy", e.getMessage());
            }
        }
    }

    public void lzImageRight(int imgId) {
        if (imgId != 0) {
            try {
                drawableRight = ContextCompat.getDrawable(mContext, imgId);
                setImage();

            } catch (Resources.NotFoundException e) {
                Log.e("lazy", e.getMessage());
            }

        }
    }

    public void lzImageTop(int imgId) {
        if (imgId != 0) {
            try {
                drawableTop = ContextCompat.getDrawable(mContext, imgId);
                setImage();

            } catch (Resources.NotFoundException e) {
                Log.e("lazy", e.getMessage());
            }
        }
    }

    /**
     * Sets or clears only the strike-through bit and keeps every other paint flag.
     */
    public void lzStrike(boolean issue) {
        if (issue) {
            setPaintFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            setPaintFlags(getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
        }
    }

    /**
     * Runs only after inflation from XML. Drawables are placed before they are tinted, and the
     * suffix comes last, once the inflated text is already set.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        setImage();
        setColor();
        setSubfix(subfixText);

    }
}
