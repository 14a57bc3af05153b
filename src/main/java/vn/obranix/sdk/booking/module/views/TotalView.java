/*
 * A frame layout showing a total and an optional struck-through discount, both formatted as
 * currency by StringUtil. Callers get a TotalCallback from getCallback and push amounts through
 * it. The anonymous implementation writes straight into the two text views that initView looked
 * up.
 */
package vn.obranix.sdk.booking.module.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import vn.obranix.sdk.R;
import vn.obranix.sdk.basic.utils.StringUtil;
import vn.obranix.sdk.basic.widget.LazyTextView;

public class TotalView extends FrameLayout {
    private LazyTextView tvBalance;
    private LazyTextView tvDiscount;

    public TotalView(Context context) {
        super(context);
        initView(context);

    }

    public TotalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TotalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View totalView = LayoutInflater.from(context).inflate(R.layout.ilogic_total_view, this, true);
        tvBalance = (LazyTextView) totalView.findViewById(R.id.tv_balance);
        tvDiscount = (LazyTextView) totalView.findViewById(R.id.tv_discount);
        // The strike is set once here and applies to every discount shown later.
        tvDiscount.lzStrike(true);
    }

    public TotalCallback getCallback() {
        return callback;
    }

    /**
     * This initializer runs before initView in each constructor, which is fine because it only
     * captures the enclosing view; the text view fields are read when a method is called.
     */
    private TotalCallback callback = new TotalCallback() {
        @Override
        public void setBalance(long t) {
            String formatBalance = StringUtil.getInstance().getCurrencyVN(t);
            tvBalance.setText(formatBalance);
        }

        @Override
        public void setDiscount(long t) {
            // Zero or a negative amount hides the discount, but the text is still updated, so the
            // hidden label keeps the latest amount.
            int visibility = 0 < t ? VISIBLE : GONE;
            tvDiscount.setVisibility(visibility);
            String formatDiscount = StringUtil.getInstance().getCurrencyVN(t);
            tvDiscount.setText(formatDiscount);
        }
    };
}
