/*
 * Holds typed references to the views of the fragment_membership_info layout: images, barcode and
 * number labels, a RecyclerView, and a LifeStyleToolbar. Callers create it through an inflate
 * overload, which inflates this layout through ViewDataBinding.inflateInternal, or attach it to an
 * existing root with bind. The abstract type's protected constructor receives every view from a
 * subclass and stores each in a final field, so the set of references is fixed once construction
 * ends.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.brivevex.app.common.view.LifeStyleToolbar;

public abstract class FragmentMembershipInfoBinding extends ViewDataBinding {

    public final ConstraintLayout consLayoutMemberShip;

    /**
     * An AppCompatImageView despite its container name, so it holds no children and cannot act as
     * a parent for other views.
     */
    public final AppCompatImageView containerWaon;

    public final ImageView ivCoin;

    public final ImageView imageBarcode;

    public final ImageView ivBarcodeWaon;

    /**
     * This field and ivCardInfo are typed as plain View even though their prefix suggests images,
     * so image methods need a cast that may fail.
     */
    public final View ivBgCardInfo;

    public final View ivCardInfo;

    public final ImageView ivNextWaon;

    public final ImageView imageViewQrCode;

    public final View ivSliver;

    public final LinearLayout lLayoutWaon;

    /**
     * A RecyclerView shows no items until the caller sets both a layout manager and an adapter;
     * this binding sets neither.
     */
    public final RecyclerView rvItems;

    /**
     * A custom toolbar view, held directly as a view rather than as an included binding.
     */
    public final LifeStyleToolbar toolbarLifeStyle;

    public final TextView tvCard;

    /**
     * Uses a txt prefix unlike the other tv labels; both kinds are plain TextViews.
     */
    public final TextView txtExpiredCoin;

    public final TextView tvExpiredCoinWaon;

    public final TextView tvNameWaon;

    public final TextView tvNumberBarcode;

    public final TextView tvNumberBarcodeWaon;

    public final TextView tvNumberCoin;

    public final TextView tvPoint;

    public final TextView tvPointTime;

    public final TextView txtUserName;

    public final LinearLayout viewCoin;

    /**
     * Views must arrive in this exact order. Several adjacent parameters share a type (ImageView,
     * View, TextView), so a misordered call still compiles and binds the wrong views.
     */
    protected FragmentMembershipInfoBinding(DataBindingComponent _bindingComponent, View _root,
            ConstraintLayout consLayoutMemberShip,
            AppCompatImageView containerWaon,
            ImageView ivCoin,
            ImageView imageBarcode,
            ImageView ivBarcodeWaon,
            View ivBgCardInfo,
            View ivCardInfo,
            ImageView ivNextWaon,
            ImageView imageViewQrCode,
            View ivSliver,
            LinearLayout lLayoutWaon,
            RecyclerView rvItems,
            LifeStyleToolbar toolbarLifeStyle,
            TextView tvCard,
            TextView txtExpiredCoin,
            TextView tvExpiredCoinWaon,
            TextView tvNameWaon,
            TextView tvNumberBarcode,
            TextView tvNumberBarcodeWaon,
            TextView tvNumberCoin,
            TextView tvPoint,
            TextView tvPointTime,
            TextView txtUserName,
            LinearLayout viewCoin) {
        // The trailing 0 declares that no observable fields are tracked by this binding.
        super(_bindingComponent, _root, 0);
        this.consLayoutMemberShip = consLayoutMemberShip;
        this.containerWaon = containerWaon;
        this.ivCoin = ivCoin;
        this.imageBarcode = imageBarcode;
        this.ivBarcodeWaon = ivBarcodeWaon;
        this.ivBgCardInfo = ivBgCardInfo;
        this.ivCardInfo = ivCardInfo;
        this.ivNextWaon = ivNextWaon;
        this.imageViewQrCode = imageViewQrCode;
        this.ivSliver = ivSliver;
        this.lLayoutWaon = lLayoutWaon;
        this.rvItems = rvItems;
        this.toolbarLifeStyle = toolbarLifeStyle;
        this.tvCard = tvCard;
        this.txtExpiredCoin = txtExpiredCoin;
        this.tvExpiredCoinWaon = tvExpiredCoinWaon;
        this.tvNameWaon = tvNameWaon;
        this.tvNumberBarcode = tvNumberBarcode;
        this.tvNumberBarcodeWaon = tvNumberBarcodeWaon;
        this.tvNumberCoin = tvNumberCoin;
        this.tvPoint = tvPoint;
        this.tvPointTime = tvPointTime;
        this.txtUserName = txtUserName;
        this.viewCoin = viewCoin;
    }

    public static FragmentMembershipInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMembershipInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates fragment_membership_info and attaches it to root only when attachToRoot is
        // true; otherwise root supplies layout parameters alone.
        return ViewDataBinding.<FragmentMembershipInfoBinding>inflateInternal(inflater, R.layout.fragment_membership_info, root, attachToRoot, component);
    }

    public static FragmentMembershipInfoBinding inflate(LayoutInflater inflater) {
        // Uses a null parent, so the root stays detached and gets default layout parameters.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMembershipInfoBinding bind(View view) {
        // The view passed in must be the root of a fragment_membership_info hierarchy.
        return (FragmentMembershipInfoBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_membership_info);
    }
}
