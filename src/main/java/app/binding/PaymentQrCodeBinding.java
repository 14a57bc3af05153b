/*
 * Holds the views of the QR payment screen, each under its layout id name and, for most of them, a
 * second name that the screen code reads. The constructor takes eighteen views and sets each alias
 * in a chained assignment, so both names of a pair always refer to the same view object. inflate
 * hands the work to PaymentQrCodeBindingInflater and returns what it builds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.home.payment.PaymentQrCodeBindingInflater;
import vn.wellaren.paymentsdk.widget.PYTabs;

/**
 * Views of the QR payment screen (fragment_payment_qr_code). The fields carry the layout's id
 * names; the screen reads the same views under the names of what they show.
 */
public final class PaymentQrCodeBinding implements androidx.viewbinding.ViewBinding {
    public final RelativeLayout rootView;
    public final AppCompatImageView ivMerchantLogo;
    public final AppCompatImageView ivWellaren;
    public final AppCompatImageView ivQrCode;
    public final LinearLayout layoutListDirectlyApps;
    public final LinearLayout layoutListScanApps;
    public final ConstraintLayout layoutMerchant;
    public final LinearLayout layoutMultiFunction;
    public final ConstraintLayout layoutQrFrame;
    public final LinearLayout layoutSaveQr;
    public final ConstraintLayout layoutShareDownload;
    public final LinearLayout layoutShareQr;
    public final ConstraintLayout layoutVietQr;
    public final RecyclerView rcvDirectlyApps;
    public final RecyclerView rcvScanQrApps;
    public final PYTabs tabQrSupplier;
    public final AppCompatTextView tvMerchantName;
    /**
     * layoutMultiFunction, layoutShareDownload and tvOrderNo have no second name below.
     */
    public final AppCompatTextView tvOrderNo;

    // The screen's names for the views above.
    public final AppCompatImageView partnerLogoImage;
    public final AppCompatImageView copyrightView;
    public final AppCompatImageView qrCodeImage;
    public final LinearLayout directAppsLabel;
    public final LinearLayout scanAppsLabel;
    public final ConstraintLayout partnerInfoLayout;
    public final ConstraintLayout qrCodeFrame;
    public final LinearLayout downloadButton;
    public final LinearLayout actionButton;
    public final ConstraintLayout contentLayout;
    /**
     * Set from layoutQrFrame along with qrCodeFrame, so the QR frame is reachable under three
     * names.
     */
    public final ConstraintLayout qrCodeContainer;
    public final RecyclerView directAppsList;
    public final RecyclerView scanAppsList;
    public final PYTabs tabs;
    public final AppCompatTextView partnerNameText;

    /**
     * Only stores references, with no lookup or null check, so the caller must pass the views
     * found in the inflated layout.
     */
    public PaymentQrCodeBinding(RelativeLayout rootView, AppCompatImageView ivMerchantLogo,
            AppCompatImageView ivWellaren, AppCompatImageView ivQrCode,
            LinearLayout layoutListDirectlyApps, LinearLayout layoutListScanApps,
            ConstraintLayout layoutMerchant, LinearLayout layoutMultiFunction,
            ConstraintLayout layoutQrFrame, LinearLayout layoutSaveQr,
            ConstraintLayout layoutShareDownload, LinearLayout layoutShareQr,
            ConstraintLayout layoutVietQr, RecyclerView rcvDirectlyApps, RecyclerView rcvScanQrApps,
            PYTabs tabQrSupplier, AppCompatTextView tvMerchantName, AppCompatTextView tvOrderNo) {
        this.rootView = rootView;
        this.ivMerchantLogo = this.partnerLogoImage = ivMerchantLogo;
        this.ivWellaren = this.copyrightView = ivWellaren;
        this.ivQrCode = this.qrCodeImage = ivQrCode;
        this.layoutListDirectlyApps = this.directAppsLabel = layoutListDirectlyApps;
        this.layoutListScanApps = this.scanAppsLabel = layoutListScanApps;
        this.layoutMerchant = this.partnerInfoLayout = layoutMerchant;
        this.layoutMultiFunction = layoutMultiFunction;
        // A three-way chain: layoutQrFrame, qrCodeFrame and qrCodeContainer all hold the same
        // view.
        this.layoutQrFrame = this.qrCodeFrame = this.qrCodeContainer = layoutQrFrame;
        this.layoutSaveQr = this.downloadButton = layoutSaveQr;
        this.layoutShareDownload = layoutShareDownload;
        this.layoutShareQr = this.actionButton = layoutShareQr;
        this.layoutVietQr = this.contentLayout = layoutVietQr;
        this.rcvDirectlyApps = this.directAppsList = rcvDirectlyApps;
        this.rcvScanQrApps = this.scanAppsList = rcvScanQrApps;
        this.tabQrSupplier = this.tabs = tabQrSupplier;
        this.tvMerchantName = this.partnerNameText = tvMerchantName;
        this.tvOrderNo = tvOrderNo;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static PaymentQrCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Returns the singleton inflater's result unchanged, and any exception it throws reaches
        // the caller.
        return PaymentQrCodeBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
    }
}
