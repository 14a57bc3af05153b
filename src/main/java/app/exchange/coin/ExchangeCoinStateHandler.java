/*
 * Sends a value to one of six static handlers on an exchange-coin fragment, chosen by an index
 * fixed at construction, so one class can serve several observed streams. invoke returns the
 * chosen handler's result unchanged.
 */
package app.exchange.coin;

import com.brivevex.app.network.redeem.model.CustomerInformation;
import com.brivevex.app.ui.feature.screen_evoucher.evoucher_detail.EVoucherDetailViewModel;
import com.brivevex.app.ui.feature.screen_evoucher.exchangeCoin.ExchangeCoinActionState;
import com.brivevex.app.ui.feature.screen_evoucher.exchangeCoin.ExchangeCoinFragment;

import java.util.List;

import functions.UnaryFunction;

public final class ExchangeCoinStateHandler implements UnaryFunction {
    /**
     * Must match the type of value the stream delivers, for example index 1 with
     * CustomerInformation, or the cast in invoke throws ClassCastException.
     */
    public final int index;
    public final ExchangeCoinFragment fragment;

    public ExchangeCoinStateHandler(ExchangeCoinFragment exchangeCoinFragment, int i) {
        this.index = i;
        this.fragment = exchangeCoinFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The index selects which fragment handler receives the value.
        switch (index) {
            case 0:
                return ExchangeCoinFragment.handleVoucherList(fragment, (List) obj);
            case 1:
                return ExchangeCoinFragment.handleCustomerInformation(fragment, (CustomerInformation) obj);
            case 2:
                return ExchangeCoinFragment.handleLoadingState(fragment, (Boolean) obj);
            case 3:
                return ExchangeCoinFragment.handleVoucherDetailEvent(fragment, (EVoucherDetailViewModel.EVoucherDetailActionEvent) obj);
            case 4:
                // Unboxing makes a null value throw NullPointerException here, while the other
                // cases pass null through their casts.
                return ExchangeCoinFragment.handleFilterCoinIndexChanged(fragment, ((Integer) obj).intValue());
            // Any index outside 0 to 4, negatives included, lands here, so index 5 and index 9
            // both treat the value as an ExchangeCoinActionState.
            default:
                return ExchangeCoinFragment.handleActionState(fragment, (ExchangeCoinActionState) obj);
        }
    }
}
