/*
 * Exposes the voucher sheet's views under voucher names, while the layout itself is bound through
 * two generic section bindings: an OptionItemBinding for the detail and a SearchBarBinding for the
 * list. The constructor wraps each section once in VoucherDetail or VoucherList, whose
 * constructors cast the generic views to the widgets the sheet uses. optionItemBinding and
 * searchBarBinding refer to the same two wrapper objects as layoutVoucherDetail and
 * layoutVoucherList, so either name reaches the same views. inflate leaves all building to the
 * PromotionDialogBindingInflater singleton.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.binding.OptionItemBinding;
import app.binding.SearchBarBinding;
import vn.wellaren.core.widget.ClearableEditText;
import vn.wellaren.core.widget.WellarenButton;
import vn.wellaren.core.widget.WellarenTextView;
import voucher.PromotionDialogBindingInflater;

/**
 * View binding of dialog_select_promotion_vouchers (built by PromotionDialogBindingInflater): the
 * voucher list section and the voucher detail section of the voucher sheet, its title and its
 * back and close icons. The voucher sheet and its actions read the two sections by their list and
 * detail names.
 */
public final class DialogSelectPromotionVouchersBinding implements ViewBinding {
    /**
     * Kept private and handed out only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final View contentContainer;
    @NonNull
    public final AppCompatImageView ivPromotionDialogBack;
    @NonNull
    public final AppCompatImageView ivPromotionDialogClose;
    @NonNull
    public final VoucherDetail layoutVoucherDetail;
    @NonNull
    public final VoucherList layoutVoucherList;
    /**
     * This is the same VoucherDetail instance as layoutVoucherDetail, not a second wrapper.
     */
    @NonNull
    public final VoucherDetail optionItemBinding;
    /**
     * This is the same VoucherList instance as layoutVoucherList.
     */
    @NonNull
    public final VoucherList searchBarBinding;
    @NonNull
    public final WellarenTextView tvPromotionDialogTitle;

    /**
     * Takes the raw section bindings and builds the voucher wrappers itself.
     */
    public DialogSelectPromotionVouchersBinding(@NonNull LinearLayout rootView, @NonNull View contentContainer,
            @NonNull AppCompatImageView ivPromotionDialogBack, @NonNull AppCompatImageView ivPromotionDialogClose,
            @NonNull OptionItemBinding layoutPromotionDetail, @NonNull SearchBarBinding layoutPromotionList,
            @NonNull WellarenTextView tvPromotionDialogTitle) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.ivPromotionDialogBack = ivPromotionDialogBack;
        this.ivPromotionDialogClose = ivPromotionDialogClose;
        // Wrapping casts the section's views, so a section holding other widget types makes this
        // constructor throw ClassCastException.
        this.layoutVoucherDetail = new VoucherDetail(layoutPromotionDetail);
        this.layoutVoucherList = new VoucherList(layoutPromotionList);
        // These aliases must be assigned after the wrappers; at this point the wrapper fields
        // already hold the objects being copied.
        this.optionItemBinding = layoutVoucherDetail;
        this.searchBarBinding = layoutVoucherList;
        this.tvPromotionDialogTitle = tvPromotionDialogTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelectPromotionVouchersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater object is called as a function with the same three arguments, and handling
        // of attachToParent is left to it.
        return PromotionDialogBindingInflater.Companion.getINSTANCE().invoke(inflater, parent, attachToParent);
    }

    /** layout_promotion_detail: the apply button, banner, discount, description and name of one voucher. */
    public static final class VoucherDetail {
        @NonNull
        public final View root;
        @NonNull
        public final WellarenButton btnVoucherDetailApply;
        @NonNull
        public final AppCompatImageView ivVoucherDetailBanner;
        @NonNull
        public final WellarenTextView tvVoucherDetailDiscount;
        @NonNull
        public final WellarenTextView tvVoucherDetailDescription;
        @NonNull
        public final WellarenTextView tvVoucherDetailName;

        /**
         * Built by the outer constructor from the detail section.
         */
        VoucherDetail(@NonNull OptionItemBinding section) {
            root = section.getRoot();
            // The generic names map as follows: itemContainer to the apply button, iconContainer
            // to the banner, itemTypeView to the discount, itemTitleView to the description, and
            // itemMessageView to the name.
            btnVoucherDetailApply = (WellarenButton) section.itemContainer;
            ivVoucherDetailBanner = (AppCompatImageView) section.iconContainer;
            tvVoucherDetailDiscount = (WellarenTextView) section.itemTypeView;
            tvVoucherDetailDescription = (WellarenTextView) section.itemTitleView;
            tvVoucherDetailName = (WellarenTextView) section.itemMessageView;
        }
    }

    /** layout_promotion_list: the code field, the list of vouchers, its empty view and the unselect button. */
    public static final class VoucherList {
        @NonNull
        public final View root;
        @NonNull
        public final WellarenButton btnUnselectVoucher;
        @NonNull
        public final ClearableEditText etAddVoucher;
        @NonNull
        public final LinearLayout layoutPromotionEmpty;
        @NonNull
        public final RecyclerView rvVouchers;

        /**
         * The list section maps btnClearText to the unselect button with no cast, editSearch to
         * the code field, llEdittext to the empty view and recyclerView to the voucher list.
         */
        VoucherList(@NonNull SearchBarBinding section) {
            root = section.getRoot();
            btnUnselectVoucher = section.btnClearText;
            etAddVoucher = (ClearableEditText) section.editSearch;
            layoutPromotionEmpty = (LinearLayout) section.llEdittext;
            rvVouchers = (RecyclerView) section.recyclerView;
        }
    }
}
