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

    /** The tenants listed once the view model's request (the one it makes on creation, or keyword's) answers. */
    private static int load(DepartmentViewModel viewModel, String keyword) throws Exception {
        if (keyword != null) {
            viewModel.getTenantList().clear();
            viewModel.fetchTenantList(keyword);
        }
        return VoucherJobs.await(() -> viewModel.getStateEvents().getValue() instanceof DepartmentViewModel.DepartmentEvent.Success
                ? viewModel.getTenantList().size() : null);
    }

    @Test
    public void theMallsTenantsLoadAndTheSearchNarrowsThem() throws Exception {
        VoucherJobs.signInDemo();
        DepartmentViewModel viewModel = new DepartmentViewModel();
        assertEquals(4, load(viewModel, null));
        viewModel.getStateEvents().setValue(null);
        assertEquals(1, load(viewModel, "Store B"));
    }
}
