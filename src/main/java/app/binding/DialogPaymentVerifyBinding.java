/*
 * Holds the verify dialog's views as final fields, each set once by the constructor and read
 * directly by callers. The class only stores references and neither inflates nor looks up views
 * itself; getRoot returns the root layout, and getLayoutToggle gives a second name for the
 * see-detail text.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import vn.wellaren.core.widget.WellarenButton;
import vn.wellaren.core.widget.WellarenTextView;

/**
 * View binding of dialog_payment_verify (built by DialogPaymentVerifyBindingInflater), under the
 * names PaymentVerifyDialog reads: the QR code to scan with a banking app, its download and share
 * links, the guide and message, the "see more" toggle and the cancel and submit buttons.
 */
public final class DialogPaymentVerifyBinding implements androidx.viewbinding.ViewBinding {
    /**
     * getRoot returns this view, typed there as a plain View.
     */
    public final LinearLayout rootView;
    public final AppCompatButton btnCancel;
    public final WellarenButton btnSubmit;
    public final ConstraintLayout layoutQrCode;
    public final LinearLayout container;
    /**
     * A ConstraintLayout Group changes the visibility of all views it references at once.
     */
    public final Group layoutInformation;
    public final AppCompatImageView imgQrCode;
    public final RelativeLayout relativeAccessTheApp;
    public final RelativeLayout layoutQrCodeImage;
    public final AppCompatTextView tvAccessTheApp;
    public final AppCompatTextView tvGuide;
    public final AppCompatTextView tvScanByBank;
    public final AppCompatTextView tvScanToVerify;
    /**
     * This is the same object that getLayoutToggle returns.
     */
    public final WellarenTextView btnSeeDetail;
    public final AppCompatTextView tvMessage;
    public final WellarenTextView btnDownloadQrCode;
    public final WellarenTextView btnShareQrCode;

    /**
     * Arguments are stored in order under the fields of the same names. Several parameters share a
     * type (five AppCompatTextViews, three WellarenTextViews, two RelativeLayouts), so swapped
     * arguments still compile but wire the wrong view.
     */
    public DialogPaymentVerifyBinding(LinearLayout rootView, AppCompatButton btnCancel, WellarenButton btnSubmit,
            ConstraintLayout layoutQrCode, LinearLayout container, Group layoutInformation, AppCompatImageView imgQrCode,
            RelativeLayout relativeAccessTheApp, RelativeLayout layoutQrCodeImage, AppCompatTextView tvAccessTheApp,
            AppCompatTextView tvGuide, AppCompatTextView tvScanByBank, AppCompatTextView tvScanToVerify,
            WellarenTextView btnSeeDetail, AppCompatTextView tvMessage, WellarenTextView btnDownloadQrCode,
            WellarenTextView btnShareQrCode) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.layoutQrCode = layoutQrCode;
        this.container = container;
        this.layoutInformation = layoutInformation;
        this.imgQrCode = imgQrCode;
        this.relativeAccessTheApp = relativeAccessTheApp;
        this.layoutQrCodeImage = layoutQrCodeImage;
        this.tvAccessTheApp = tvAccessTheApp;
        this.tvGuide = tvGuide;
        this.tvScanByBank = tvScanByBank;
        this.tvScanToVerify = tvScanToVerify;
        this.btnSeeDetail = btnSeeDetail;
        this.tvMessage = tvMessage;
        this.btnDownloadQrCode = btnDownloadQrCode;
        this.btnShareQrCode = btnShareQrCode;
    }

    /** The "see more" label, which also toggles the details when tapped. */
    public WellarenTextView getLayoutToggle() {
        return btnSeeDetail;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
