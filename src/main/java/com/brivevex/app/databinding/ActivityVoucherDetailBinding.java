/*
 * Holds final references to the views of the activity_voucher_detail layout so callers can reach
 * them without findViewById. A concrete subclass supplies the views through the protected
 * constructor. The static inflate overloads all end in inflateInternal with this layout, and bind
 * wraps a view tree that already exists.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.brivevex.app.common.view.LifeStyleToolbar;

public abstract class ActivityVoucherDetailBinding extends ViewDataBinding {

    /**
     * Each view is assigned once in the constructor and cannot be replaced, so a reference stays
     * tied to this inflation of the layout.
     */
    public final Button buttonGiveAwayVoucher;

    public final Button btnUseVoucher;

    public final View dashLineHorizontal;

    public final ImageView ivVoucherLogo;

    public final LifeStyleToolbar toolbarLifeStyle;

    public final TextView tvVoucherTitle;

    public final TextView tvTimeExpiredVoucher;

    public final TextView tvVoucherUsedPerTotal;

    public final TextView tvVoucherSaleContent;

    public final TextView tvDescription;

    public final TextView tvTermsOfUse;

    public final WebView wvVoucherTermsOfUse;

    protected ActivityVoucherDetailBinding(DataBindingComponent _bindingComponent, View _root,
            Button buttonGiveAwayVoucher,
            Button btnUseVoucher,
            View dashLineHorizontal,
            ImageView ivVoucherLogo,
            LifeStyleToolbar toolbarLifeStyle,
            TextView tvVoucherTitle,
            TextView tvTimeExpiredVoucher,
            TextView tvVoucherUsedPerTotal,
            TextView tvVoucherSaleContent,
            TextView tvDescription,
            TextView tvTermsOfUse,
            WebView wvVoucherTermsOfUse) {
        // The final 0 tells ViewDataBinding that no observable local fields are tracked, so no
        // change listeners are set up.
        super(_bindingComponent, _root, 0);
        this.buttonGiveAwayVoucher = buttonGiveAwayVoucher;
        this.btnUseVoucher = btnUseVoucher;
        this.dashLineHorizontal = dashLineHorizontal;
        this.ivVoucherLogo = ivVoucherLogo;
        this.toolbarLifeStyle = toolbarLifeStyle;
        this.tvVoucherTitle = tvVoucherTitle;
        this.tvTimeExpiredVoucher = tvTimeExpiredVoucher;
        this.tvVoucherUsedPerTotal = tvVoucherUsedPerTotal;
        this.tvVoucherSaleContent = tvVoucherSaleContent;
        this.tvDescription = tvDescription;
        this.tvTermsOfUse = tvTermsOfUse;
        this.wvVoucherTermsOfUse = wvVoucherTermsOfUse;
    }

    /**
     * Uses the default binding component. With attachToRoot true the inflated root is added to
     * root; with false, root only supplies layout parameters.
     */
    public static ActivityVoucherDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityVoucherDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Every inflate overload ends here, passing the layout id that identifies this binding's
        // views.
        return ViewDataBinding.<ActivityVoucherDetailBinding>inflateInternal(inflater, R.layout.activity_voucher_detail, root, attachToRoot, component);
    }

    public static ActivityVoucherDetailBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, the caller must add the returned root view to a
        // hierarchy itself.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityVoucherDetailBinding bind(View view) {
        // The view must be the root of an inflated activity_voucher_detail layout, and the
        // library's result is cast to this type.
        return (ActivityVoucherDetailBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_voucher_detail);
    }
}
