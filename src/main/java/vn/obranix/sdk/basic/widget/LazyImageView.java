/*
 * Image view that tints its drawable with one stored color, taken from an XML attribute or set
 * through lzColor. The tint is applied after inflation, whenever lzColor changes the color and
 * whenever lazyDrawable swaps the image, so a new drawable picks up the current color.
 */
package vn.obranix.sdk.basic.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import vn.obranix.sdk.R;

public class LazyImageView extends AppCompatImageView {
    private Context mContext;
    private int mColor;

    public LazyImageView(Context context) {
        super(context);
        initView(context, null);
    }

    public LazyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public LazyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray attr = context.obtainStyledAttributes(attrs, R.styleable.lazy_imageView, 0, 0);
        mColor = LazyWidget.getColor(context, attr, R.styleable.lazy_imageView_imageView_color, 0);
        attr.recycle();
    }

    private void initView(Context context, AttributeSet attrs) {
        mContext = context;
        if (attrs != null) initAttrs(context, attrs);
    }

    /**
     * Despite the parameter name, callers pass an already resolved color value, not a resource id.
     */
    private void setColor(int colorRes) {
        LazyWidget.drawableColor(getDrawable(), colorRes);
    }

    public void lazyDrawable(@DrawableRes int resource) {
        setImageDrawable(ContextCompat.getDrawable(mContext, resource));
        setColor(mColor);
    }

    public void lzColor(@ColorRes int id) {
        // An id of 0 is ignored; a failed lookup is logged and the previous color is applied
        // again.
        if (id == 0) return;
        try {
            mColor = ContextCompat.getColor(mContext, id);
        } catch (Resources.NotFoundException e) {
            Log.e("lazy", e.getMessage());
        }
        setColor(mColor);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Tints whatever image the layout set during inflation.
        setColor(mColor);
    }
}
