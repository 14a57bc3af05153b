/*
 * Routes clicks on the exchange-coin detail screen to one of two static handlers on that activity,
 * passing both the activity and the clicked view.
 */
package app.callbacks;

import android.view.View;

import com.brivevex.app.ui.feature.screen_evoucher.evoucher_detail.ExchangeCoinDetailActivity;

public final class DetailClickListener implements View.OnClickListener {
    public final int kind;
    public final ExchangeCoinDetailActivity activity;

    public DetailClickListener(ExchangeCoinDetailActivity exchangeCoinDetailActivity, int i) {
        this.kind = i;
        this.activity = exchangeCoinDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 goes to the redeem-button handler; every other value, not only 1, goes to the
        // detail handler.
        switch (this.kind) {
            case 0:
                ExchangeCoinDetailActivity.initRedeemButtonLambda(this.activity, view);
                return;
            default:
                ExchangeCoinDetailActivity.getDetailLambda(this.activity, view);
                return;
        }
    }
}
