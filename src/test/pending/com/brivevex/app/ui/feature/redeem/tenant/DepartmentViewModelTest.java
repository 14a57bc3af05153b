package com.brivevex.app.ui.feature.redeem.tenant;

import static org.junit.Assert.assertEquals;

import com.brivevex.app.VoucherJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Tenants in the programme (job 11): the tenant list of the selected mall loads, and a search
 * keeps only the matching tenant.
 */
@RunWith(RobolectricTestRunner.class)
public class DepartmentViewModelTest {

    private static int load(String keyword) throws Exception {
        DepartmentViewModel viewModel = new DepartmentViewModel();
        viewModel.fetchTenantList(keyword);
        return VoucherJobs.await(() -> viewModel.getStateEvents().getValue() instanceof DepartmentViewModel.DepartmentEvent.Success
                ? viewModel.getTenantList().size() : null);
    }

    @Test
    public void theMallsTenantsLoadAndTheSearchNarrowsThem() throws Exception {
        VoucherJobs.signInDemo();
        assertEquals(4, load(""));
        assertEquals(1, load("Store B"));
    }
}
