/*
 * Lets one object stand in for an exchange-coin fragment as three listeners: activity result,
 * swipe-to-refresh and item click. Each callback forwards to a static fragment method, passing the
 * stored fragment first.
 */
package app.exchange.coin;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivevex.app.ui.adapter.listener.OnItemClickListener;
import com.brivevex.app.ui.feature.screen_evoucher.exchangeCoin.ExchangeCoinFragment;

public final class ExchangeCoinCallbacks implements ActivityResultCallback, SwipeRefreshLayout.OnRefreshListener, OnItemClickListener {
    public final ExchangeCoinFragment fragment;

    public ExchangeCoinCallbacks(ExchangeCoinFragment exchangeCoinFragment) {
        this.fragment = exchangeCoinFragment;
    }

    @Override
    public void onItemClick(int position) { ExchangeCoinFragment.onFilterCoinSelected(fragment, position); }

    @Override
    public void onActivityResult(Object result) { ExchangeCoinFragment.handleActivityResult(fragment, (ActivityResult) result); }

    @Override
    public void onRefresh() { ExchangeCoinFragment.onRefreshVoucherList(fragment); }
}
