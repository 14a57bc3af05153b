/*
 * Image button stripped of its background, padding and minimum width so that only its image sets
 * its size. After inflation the drawable is tinted with the color attribute and the button goes to
 * WidgetButton.handlePerformClick with timePerformClick. When the size attribute is positive,
 * onMeasure measures the drawable as a bitmap and uses its pixel size instead of the normal
 * measurement. lazyDrawable and lazyColor swap the image or the tint at run time.
 */
package vn.obranix.sdk.basic.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;

import vn.obranix.sdk.R;

public class LazyImageButton extends AppCompatImageButton {
    private final int timePerformClick = 400;
    private Context mContext;
    private Drawable mDrawable;
    private int mSize;
    private int mColor;

    public LazyImageButton(Context context) {
        super(context);
        initView(context, null);
    }

    public LazyImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public LazyImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * A BitmapDrawable hands back its own bitmap. Any other drawable is drawn into a new ARGB_4444
     * bitmap at its intrinsic size, with each side clamped to at least 1, so a color drawable
     * reporting -1 by -1 yields a 1 by 1 bitmap.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int intrinsicWidth = drawable.getIntrinsicWidth();
        intrinsicWidth = (intrinsicWidth > 0) ? intrinsicWidth : 1;
        // Some drawables have no intrinsic height - i.e. solid colours.
        int intrinsicHeight = drawable.getIntrinsicHeight();
        intrinsicHeight = (intrinsicHeight > 0) ? intrinsicHeight : 1;
        Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    private void handleTouch() {
        WidgetButton.getInstance().handlePerformClick(this, timePerformClick);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray attr = context.obtainStyledAttributes(attrs, R.styleable.lazy_imageButton, 0, 0);
        mSize = LazyWidget.getPixelSize(attr, R.styleable.lazy_imageButton_imageButton_size);
        mColor = LazyWidget.getColor(context, attr, R.styleable.lazy_imageButton_imageButton_color, 0);
        attr.recycle();
    }

    private void initView(Context context, AttributeSet attrs) {
        mContext = context;
        if (attrs != null)
            initAttrs(context, attrs);
        setBackground(null);
        setPadding(0, 0, 0, 0);
        setMinimumWidth(0);
    }

    public void lazyColor(@ColorRes int id) {
        mColor = ContextCompat.getColor(mContext, id);
        LazyWidget.drawableColor(mDrawable, mColor);
    }

    public void lazyDrawable(@DrawableRes int id) {
        // Only the image changes here. lazyColor applies mColor to whatever drawable is current,
        // and the next measure uses the new one.
        mDrawable = ContextCompat.getDrawable(mContext, id);
        setImageDrawable(mDrawable);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        mDrawable = getDrawable();
        LazyWidget.drawableColor(mDrawable, mColor);
        handleTouch();
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // mSize only switches this on, and its value is not otherwise used. For example, a 72 by
        // 72 bitmap measures 72 under an AT_MOST 100 spec and 48 under an EXACTLY 48 spec.
        if (mSize <= 0) return;
        Bitmap bitmap = drawableToBitmap(mDrawable);
        if (bitmap != null) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            setMeasuredDimension(View.resolveSizeAndState(w, widthMeasureSpec, 0),
                    View.resolveSizeAndState(h, heightMeasureSpec, 0));
        }
    }
}
