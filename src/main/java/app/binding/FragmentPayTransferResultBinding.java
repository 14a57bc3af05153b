package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import vn.wellaren.core.widget.WellarenButton;
import vn.wellaren.core.widget.WellarenImageView;
import vn.wellaren.core.widget.WellarenTextView;

/**
 * View binding of fragment_pay_transfer_result, the bank transfer's result screen, built by
 * PayTransferResultInflater: the status image, title and message, the order's amounts
 * (layout_pay_transfer), the paid order's summary (layout_qr_bank), the done button (btn_continue)
 * and the continue-payment button (btn_pay_again), under the names the result screen uses.
 */
public final class FragmentPayTransferResultBinding implements androidx.viewbinding.ViewBinding {
    public final RelativeLayout rootView;
    public final WellarenButton btnDone;
    public final WellarenButton btnContinuePayment;
    public final WellarenImageView ivResult;
    public final AmountInfo layoutAmountInfo;
    public final SuccessInfo layoutSuccessInfo;
    public final WellarenTextView tvResultTitle;
    public final WellarenTextView tvResultMessage;

    public FragmentPayTransferResultBinding(RelativeLayout rootView,
            WellarenButton btnContinue,
            WellarenButton btnPayAgain,
            WellarenImageView ivStatus,
            CardHolderBinding layoutPayTransfer,
            AmountBinding layoutQrBank,
            WellarenTextView tvPayTransferStatus,
            WellarenTextView tvTransferDescription) {
        this.rootView = rootView;
        this.btnDone = btnContinue;
        this.btnContinuePayment = btnPayAgain;
        this.ivResult = ivStatus;
        this.layoutAmountInfo = new AmountInfo(layoutPayTransfer);
        this.layoutSuccessInfo = new SuccessInfo(layoutQrBank);
        this.tvResultTitle = tvPayTransferStatus;
        this.tvResultMessage = tvTransferDescription;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * layout_pay_transfer: order number and amount, the amount transferred, and the difference row
     * (its label, amount and the hint under it).
     */
    public static final class AmountInfo {
        public final LinearLayout root;
        public final WellarenTextView tvTotalAmount;
        public final WellarenTextView tvOrderId;
        public final WellarenTextView tvDifferenceHint;
        public final WellarenTextView tvReceivedAmount;
        public final WellarenTextView tvDifferenceLabel;
        public final WellarenTextView tvDifferenceAmount;
        /** The row that holds the difference's label, amount and hint. */
        public final View layoutDifference;

        AmountInfo(CardHolderBinding section) {
            // CardHolderBinding's text-view form keeps tv_order_amount, tv_order_no,
            // tv_pay_transfer_refund, tv_transfer_amount, tv_transfer_remain and
            // tv_transfer_remain_amount under these fields.
            this.root = section.rootView;
            this.tvTotalAmount = (WellarenTextView) section.layoutName;
            this.tvOrderId = (WellarenTextView) section.layoutCardNumber;
            this.tvDifferenceHint = (WellarenTextView) section.editTextName;
            this.tvReceivedAmount = (WellarenTextView) section.editTextCardNumber;
            this.tvDifferenceLabel = (WellarenTextView) section.tilName;
            this.tvDifferenceAmount = (WellarenTextView) section.tilCardNumber;
            this.layoutDifference = (View) tvDifferenceAmount.getParent();
        }
    }

    /** layout_qr_bank: the paid order's number, amount and the amount transferred. */
    public static final class SuccessInfo {
        public final LinearLayout layoutContent;
        public final WellarenTextView tvTotalAmount;
        public final WellarenTextView tvOrderId;
        public final WellarenTextView tvReceivedAmount;

        SuccessInfo(AmountBinding section) {
            // AmountBinding's three-text form keeps tv_transaction_amount, tv_transaction_id and
            // tv_transfer_actual_amount under these fields.
            this.layoutContent = (LinearLayout) section.rootView;
            this.tvTotalAmount = section.amountLabel;
            this.tvOrderId = (WellarenTextView) section.amountValue;
            this.tvReceivedAmount = (WellarenTextView) section.nextButton;
        }
    }
}
