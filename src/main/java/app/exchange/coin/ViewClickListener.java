package app.exchange.coin;

import paymentstatus.PaymentStatusFragment;

import android.view.View;

import com.brivevex.app.common.utils.SimpleScannerActivity;
import com.brivevex.app.ui.base.dialog.ConfirmDialogHasHeader;
import com.brivevex.app.ui.feature.aeon_long_bien.voc.detail.customview.ImageReviewDialog;
import com.brivevex.app.ui.feature.changepass_afterlogin.ChangePassAfterLogin;
import com.brivevex.app.ui.feature.lifeStype.fanclub.customview.ChooseCategoryDialog;
import com.brivevex.app.ui.feature.lifeStype.fanclub.customview.ChooseStoreDialog;
import com.brivevex.app.ui.feature.lifeStype.fanclub.customview.ImageAddReviewDialog;
import com.brivevex.app.ui.feature.lifeStype.health.chart.ChartBMIActivity;
import com.brivevex.app.ui.feature.screen_evoucher.exchangeCoin.ExchangeCoinFragment;
import com.brivevex.app.ui.feature.screen_evoucher.view_waon.WAONVoucherInfoActivity;
import com.brivevex.app.ui.feature.screen_notification.view.HtmlContentNotiDetailActivity;
import com.brivevex.app.ui.feature.survey.view.SurveyWebViewActivity;
import com.brivevex.app.ui.feature.tabhome.directory.view.BannerDirectoryPhotoFragment;
import com.brivevex.app.ui.feature.tabhome.TabHomeDispatcher;
import com.brivevex.app.ui.feature.tabhome.games.GamesActivity;
import com.brivevex.app.ui.feature.tabhome.parking.ui.parkingGuide.ParkingGuideFragment;
import com.brivevex.app.ui.feature.tabhome.parking.ui.parkingGuide.ParkingRegisterGuideDialogFragment;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.games.view.DialogListCampLuckyFragment;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.games.view.GameItemClickListener;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.games.view.ListCampaignAdapterFlat;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.games.view.ListGameAdapterFlat;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.news.NewsDetailActivity;
import com.brivevex.app.ui.feature.tabhome.tour_guide.view.TourGuideDetailActivity;
import com.brivevex.app.ui.feature.tabmore.view.ProfileFragment;
import com.brivevex.app.ui.feature.tabpark.topfragment.view.ParkingFragment;
import com.facebook.internal.WebDialog;
import com.facebook.login.DeviceAuthDialog;
import com.facebook.login.widget.ToolTipPopup;

import vn.wellaren.paymentsdk.ui.home.WellarenPaymentSDKActivity;
import vn.wellaren.paymentsdk.ui.transfer.PayTransferActivity;

/**
 * Shared click listener: type picks a static handler, and the target is cast to that handler's
 * owner before the call.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    /**
     * Type and target must agree; a mismatched pair is accepted here but throws ClassCastException
     * on the first click.
     */
    public ViewClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Handlers receive the clicked view as their second argument, except types 4, 5, 16 and 17.
     */
    @Override
    public final void onClick(View v) {
        Object obj = target;
        // The type selects which screen's click handler the target is passed to.
        switch (type) {
            case 0:
                ExchangeCoinFragment.onFilterClick((ExchangeCoinFragment) obj, v);
                return;
            case 1:
                WellarenPaymentSDKActivity.a((WellarenPaymentSDKActivity) obj, v);
                return;
            case 2:
                ImageReviewDialog.onViewClicked((ImageReviewDialog) obj, v);
                return;
            case 3:
                ChangePassAfterLogin.onUpdateClick((ChangePassAfterLogin) obj, v);
                return;
            // Types 4 and 5 dismiss directly and ignore the clicked view.
            case 4:
                ChooseCategoryDialog categoryDialog = (ChooseCategoryDialog) obj;
                categoryDialog.dismiss();
                return;
            case 5:
                ChooseStoreDialog storeDialog = (ChooseStoreDialog) obj;
                storeDialog.dismiss();
                return;
            case 6:
                ImageAddReviewDialog.onCloseClicked((ImageAddReviewDialog) obj, v);
                return;
            case 7:
                // Written out in full because the imported ImageReviewDialog is a different class
                // from another package.
                com.brivevex.app.ui.feature.lifeStype.fanclub.customview.ImageReviewDialog.onViewClicked((com.brivevex.app.ui.feature.lifeStype.fanclub.customview.ImageReviewDialog) obj, v);
                return;
            case 8:
                ChartBMIActivity.onBackClicked((ChartBMIActivity) obj, v);
                return;
            case 9:
                WAONVoucherInfoActivity.onBackClick((WAONVoucherInfoActivity) obj, v);
                return;
            case 10:
                HtmlContentNotiDetailActivity.handleJoinNowClick((HtmlContentNotiDetailActivity) obj, v);
                return;
            case 11:
                BannerDirectoryPhotoFragment.handleImageClick((BannerDirectoryPhotoFragment) obj, v);
                return;
            case 12:
                GamesActivity.invokeBackPressed((GamesActivity) obj, v);
                return;
            case 13:
                ParkingGuideFragment.forwardGuideClick((ParkingGuideFragment) obj, v);
                return;
            case 14:
                ParkingRegisterGuideDialogFragment.forwardCloseClick((ParkingRegisterGuideDialogFragment) obj, v);
                return;
            case 15:
                DialogListCampLuckyFragment.closeDialog((DialogListCampLuckyFragment) obj, v);
                return;
            // The adapter's listener may be unset; then the click is dropped without effect.
            case 16:
                ListCampaignAdapterFlat.ViewHolder viewHolder = (ListCampaignAdapterFlat.ViewHolder) obj;
                TabHomeDispatcher clickListener = viewHolder.adapter.clickListener;
                if (clickListener != null) {
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the holder is
                    // unbound or awaiting layout; the value is passed on unchanged.
                    clickListener.onItemClick(viewHolder.getAdapterPosition());
                    return;
                }
                return;
            case 17:
                // Same pattern as type 16, but with the game adapter's listener type.
                ListGameAdapterFlat.ViewHolder viewHolder2 = (ListGameAdapterFlat.ViewHolder) obj;
                GameItemClickListener gameItemClickListener = viewHolder2.adapter.clickListener;
                if (gameItemClickListener != null) {
                    gameItemClickListener.onItemClick(viewHolder2.getAdapterPosition());
                    return;
                }
                return;
            case 18:
                NewsDetailActivity.onBackClicked((NewsDetailActivity) obj, v);
                return;
            case 19:
                TourGuideDetailActivity.onBackClick((TourGuideDetailActivity) obj, v);
                return;
            case 20:
                ProfileFragment.onComingSoonClick((ProfileFragment) obj, v);
                return;
            case 21:
                ParkingFragment.handleTopStoreClick((ParkingFragment) obj, v);
                return;
            case 22:
                WebDialog.c((WebDialog) obj, v);
                return;
            case 23:
                DeviceAuthDialog.d((DeviceAuthDialog) obj, v);
                return;
            case 24:
                ToolTipPopup.b((ToolTipPopup) obj, v);
                return;
            case 25:
                SimpleScannerActivity.onViewClicked((SimpleScannerActivity) obj, v);
                return;
            case 26:
                PayTransferActivity.a((PayTransferActivity) obj, v);
                return;
            case 27:
                PaymentStatusFragment.onCloseClick((PaymentStatusFragment) obj, v);
                return;
            case 28:
                SurveyWebViewActivity.onTrackingClick((SurveyWebViewActivity) obj, v);
                return;
            // Every type outside 0 to 28, negatives included, reaches this handler, so the target
            // must then be a ConfirmDialogHasHeader.
            default:
                ConfirmDialogHasHeader.onViewClicked((ConfirmDialogHasHeader) obj, v);
                return;
        }
    }
}
