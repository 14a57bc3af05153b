package com.brivevex.app.ui.feature.screen_evoucher.exchangeCoin;

import static org.junit.Assert.assertEquals;

import com.brivevex.app.VoucherJobs;
import com.brivevex.app.network.redeem.model.PointSystemVoucher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Redeem vouchers with coins (job 5): the list of the selected mall's coin vouchers loads from the
 * loyalty server when the screen's view model starts, and choosing the "less than 100 coins"
 * filter reloads it with only the cheap one.
 */
@RunWith(RobolectricTestRunner.class)
public class ExchangeCoinVoucherListTest {

    private static List<PointSystemVoucher> awaitList(ExchangeCoinViewModel viewModel) throws InterruptedException {
        return VoucherJobs.await(() -> !viewModel.isLoading() && !viewModel.getVouchersLiveData().getValue().isEmpty()
                ? viewModel.getVouchersLiveData().getValue() : null);
    }

    @Test
    public void theMallsCoinVouchersLoadAndTheCheapFilterKeepsOne() throws Exception {
        VoucherJobs.signInDemo();

        ExchangeCoinViewModel viewModel = new ExchangeCoinViewModel();
        assertEquals(3, awaitList(viewModel).size());

        viewModel.getSelectedFilterIndex().setValue(1);
        viewModel.refreshVouchers();
        List<PointSystemVoucher> filtered = awaitList(viewModel);
        assertEquals(1, filtered.size());
        assertEquals(80, filtered.get(0).getCost_in_point());
    }
}
