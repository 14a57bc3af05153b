/*
 * Shows one parcel-size box built from an inflated layout, and exposes a BoxSizeCallback through
 * which an owner drives it. Captions are written with setOnEntity. A count passed to
 * onAvailable(int) dims and disables the whole box when it is zero or less. onAvailable(boolean)
 * swaps the inner wrapper's background to mark the box as chosen or not. Each constructor inflates
 * the child views before any attribute is read.
 */
package vn.obranix.sdk.booking.module.items.capacity;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import vn.obranix.sdk.R;
import vn.obranix.sdk.basic.widget.LazyTextView;
import vn.obranix.sdk.basic.widget.LazyWidget;

public class BoxSizeView extends LinearLayout {

    private LinearLayout wrapType;
    private LazyTextView tvName;
    private LazyTextView tvNumber;
    private LazyTextView tvDesc;
    private LazyTextView tvDescExt;
    private Context context;
    private int padding;

    /**
     * Handed out as is by getCallback; it writes into the child views found in initView, so it is
     * only usable once construction has finished.
     */
    private BoxSizeCallback callback = new BoxSizeCallback() {

        @Override
        public void onAvailable(int number) {
            // Any positive count means the box can be picked; zero or a negative count means it
            // cannot.
            boolean available = number > 0;
            BoxSizeView.this.boxSizeSelected(available, BoxSizeView.this);
        }

        @Override
        public void setOnEntity(String name, String desc, String descExt) {
            if (tvName != null) {
                tvName.setText(name);
            }
            if (tvDesc != null) {
                tvDesc.setText(desc);
            }
            if (tvDescExt != null) {
                tvDescExt.setText(descExt);
            }
        }

        @Override
        public void onAvailable(boolean available) {
            // Unlike setOnEntity, this path does not null-check tvName or wrapType, so the
            // inflated layout must contain box_name and box_type.
            if (available) {
                tvName.setTextColor(ContextCompat.getColor(context, R.color.ilg_blue));
                wrapType.setBackgroundResource(R.drawable.size_selector);
            } else {
                tvName.setTextColor(ContextCompat.getColor(context, R.color.ilg_blue));
                wrapType.setBackgroundResource(R.drawable.size_no_selector);
            }
        }
    };

    public BoxSizeCallback getCallback() {
        return callback;
    }

    public BoxSizeView(Context context) {
        super(context);
        initView(context);
    }

    public BoxSizeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        if (attrs != null) {
            initAttrs(context, attrs);
        }
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.box_size, 0, 0);
        if (a != null) {
            // Reads bs_padding as a pixel size; the array is recycled right after, so it must not
            // be touched later.
            this.padding = LazyWidget.getPixelSize(a, R.styleable.box_size_bs_padding);
            a.recycle();
        }
    }

    public BoxSizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        if (attrs != null) {
            initAttrs(context, attrs);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    private void initView(Context context) {
        this.context = context;
        setOrientation(VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true the returned view is this layout itself, so the lookups below
        // search the freshly inflated children.
        View view = inflater.inflate(R.layout.ilogic_boxsize_view, this, true);

        wrapType = view.findViewById(R.id.box_type);
        tvName = view.findViewById(R.id.box_name);
        tvNumber = view.findViewById(R.id.box_number);
        tvDesc = view.findViewById(R.id.box_desc);
        tvDescExt = view.findViewById(R.id.box_desc_ext);
    }

    /**
     * A selectable box gets full alpha and is enabled; otherwise it gets 0.4 alpha and is
     * disabled, and a disabled view no longer passes clicks to its listener.
     */
    private void boxSizeSelected(boolean selected, View view) {
        if (selected) {
            view.setAlpha(1f);
        } else {
            view.setAlpha(0.4f);
        }
        view.setEnabled(selected);
    }
}
