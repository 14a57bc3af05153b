/*
 * Holds the transfer screen's views. The constructor stores most layout views twice, under their
 * id name and a screen name, so both names refer to one object. The two buttons are not
 * parameters: they are looked up by id under the root after the other fields are set. inflate
 * hands construction to the function returned by PayTransferBindingInflater's companion getter.
 */
package app.binding;

import app.payment.IdResources;
import vn.wellaren.core.widget.WellarenButton;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.pay.ui.PayTransferBindingInflater;
import vn.wellaren.core.widget.WellarenTextView;

/**
 * Views of the bank transfer screen (fragment_payment_pay_transfer). The fields carry the layout's
 * id names; the screen reads the same views under the names of what they show.
 */
public final class PayTransferBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Also stored as transitionRoot.
     */
    public final LinearLayout rootView;
    public final AppCompatImageView ivAccountNumberInCopy;
    public final AppCompatImageView ivArrowInfo;
    public final AppCompatImageView ivExpandable;
    public final AppCompatImageView ivWellaren;
    public final AppCompatImageView ivQrPay;
    public final AppCompatImageView ivTransferIcon;
    /**
     * layoutContent and layoutMoney are nested AmountBinding sections, also known as contentDetail
     * and amountDetail.
     */
    public final AmountBinding layoutContent;
    public final ConstraintLayout layoutFrame;
    public final AmountBinding layoutMoney;
    public final LinearLayout layoutOrderInfo;
    public final LinearLayout layoutSaveQr;
    public final LinearLayout layoutShareQr;
    public final ConstraintLayout layoutTooltip;
    public final LinearLayout layoutTransfer;
    public final RelativeLayout layoutTransferInfo;
    public final LinearLayout layoutTransferTitle;
    public final RecyclerView rvTransferApps;
    public final WellarenTextView tooltip;
    public final WellarenTextView tvAccountName;
    public final WellarenTextView tvAccountNumber;
    public final WellarenTextView tvAmountMoney;
    public final WellarenTextView tvInlineMessage;
    public final WellarenTextView tvOrderCode;
    public final WellarenTextView tvOrderInfoState;
    public final WellarenTextView tvStateDetail;
    public final WellarenTextView tvTitleInfo;
    public final WellarenTextView tvTransferGuide;

    // The screen's names for the views above.
    public final LinearLayout transitionRoot;
    /**
     * This is the same LinearLayout as layoutTransferTitle, not a button view.
     */
    public final LinearLayout submitButton;
    public final AppCompatImageView qrImage;
    public final ConstraintLayout qrCard;
    public final WellarenTextView orderInfoToggle;
    public final WellarenTextView transferInfoToggle;
    public final AppCompatImageView orderInfoArrow;
    public final AppCompatImageView transferInfoArrow;
    public final WellarenTextView noticeText;
    public final ConstraintLayout noticeContainer;
    public final WellarenTextView accountOwnerText;
    public final WellarenTextView accountNoText;
    public final WellarenTextView amountText;
    public final AppCompatImageView logoImage;
    public final WellarenTextView orderIdText;
    /**
     * This is the same view as tvTitleInfo.
     */
    public final WellarenTextView copyOrderIdButton;
    public final LinearLayout saveButton;
    public final AppCompatImageView copyButton;
    public final AmountBinding amountDetail;
    public final AmountBinding contentDetail;
    public final LinearLayout qrContainer;
    public final WellarenTextView noteText;
    public final RecyclerView imagesRecycler;
    // The screen's two buttons: "paid" (the transfer is done) and "close".
    public final WellarenButton btnPrimary;
    public final WellarenButton btnSecondary;

    /**
     * All 28 parameters must come in this order. Many share a type, so a swapped argument still
     * compiles and binds the wrong view.
     */
    public PayTransferBinding(LinearLayout rootView, AppCompatImageView ivAccountNumberInCopy,
            AppCompatImageView ivArrowInfo, AppCompatImageView ivExpandable,
            AppCompatImageView ivWellaren, AppCompatImageView ivQrPay,
            AppCompatImageView ivTransferIcon, AmountBinding layoutContent,
            ConstraintLayout layoutFrame, AmountBinding layoutMoney,
            LinearLayout layoutOrderInfo, LinearLayout layoutSaveQr,
            LinearLayout layoutShareQr, ConstraintLayout layoutTooltip,
            LinearLayout layoutTransfer, RelativeLayout layoutTransferInfo,
            LinearLayout layoutTransferTitle, RecyclerView rvTransferApps,
            WellarenTextView tooltip, WellarenTextView tvAccountName,
            WellarenTextView tvAccountNumber, WellarenTextView tvAmountMoney,
            WellarenTextView tvInlineMessage, WellarenTextView tvOrderCode,
            WellarenTextView tvOrderInfoState, WellarenTextView tvStateDetail,
            WellarenTextView tvTitleInfo, WellarenTextView tvTransferGuide) {
        // The chained assignment gives both fields the same reference, so a change made through
        // one name shows through the other.
        this.rootView = this.transitionRoot = rootView;
        this.ivAccountNumberInCopy = this.copyButton = ivAccountNumberInCopy;
        this.ivArrowInfo = this.orderInfoArrow = ivArrowInfo;
        this.ivExpandable = this.transferInfoArrow = ivExpandable;
        // This field, layoutOrderInfo, layoutShareQr, layoutTransferInfo and tvTransferGuide keep
        // only their id names.
        this.ivWellaren = ivWellaren;
        this.ivQrPay = this.qrImage = ivQrPay;
        this.ivTransferIcon = this.logoImage = ivTransferIcon;
        this.layoutContent = this.contentDetail = layoutContent;
        this.layoutFrame = this.qrCard = layoutFrame;
        this.layoutMoney = this.amountDetail = layoutMoney;
        this.layoutOrderInfo = layoutOrderInfo;
        this.layoutSaveQr = this.saveButton = layoutSaveQr;
        this.layoutShareQr = layoutShareQr;
        this.layoutTooltip = this.noticeContainer = layoutTooltip;
        this.layoutTransfer = this.qrContainer = layoutTransfer;
        this.layoutTransferInfo = layoutTransferInfo;
        this.layoutTransferTitle = this.submitButton = layoutTransferTitle;
        this.rvTransferApps = this.imagesRecycler = rvTransferApps;
        this.tooltip = this.noticeText = tooltip;
        this.tvAccountName = this.accountOwnerText = tvAccountName;
        this.tvAccountNumber = this.accountNoText = tvAccountNumber;
        this.tvAmountMoney = this.amountText = tvAmountMoney;
        this.tvInlineMessage = this.noteText = tvInlineMessage;
        this.tvOrderCode = this.orderIdText = tvOrderCode;
        this.tvOrderInfoState = this.orderInfoToggle = tvOrderInfoState;
        this.tvStateDetail = this.transferInfoToggle = tvStateDetail;
        this.tvTitleInfo = this.copyOrderIdButton = tvTitleInfo;
        this.tvTransferGuide = tvTransferGuide;
        // findViewById searches the root and its descendants and returns null when no view has the
        // id. The result is cast to WellarenButton, so a view of another class there fails with a
        // ClassCastException.
        this.btnPrimary = rootView.findViewById(IdResources.btn_submit);
        this.btnSecondary = rootView.findViewById(IdResources.btn_close);
    }

    /**
     * Returns the root with its LinearLayout type.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * attachToParent is passed through unchanged to the inflater function, which builds the
     * binding.
     */
    public static PayTransferBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return PayTransferBindingInflater.Companion.getBINDING_INFLATER().invoke(inflater, parent, attachToParent);
    }
}
