/*
 * Signs the demo account in at the first mall, opens the benefit page from the home grid's key,
 * taps its department button and waits until the same container holds the tenant list with four
 * rows, then checks their joined texts. Both pages are found by scanning the container's child
 * fragments rather than by tag.
 */
package com.brivevex.app.ui.feature.redeem.benefitMember;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.HomeJobs;
import com.brivevex.app.R;
import com.brivevex.app.VoucherJobs;
import com.brivevex.app.ui.base.ContainerFragment;
import com.brivevex.app.ui.feature.redeem.tenant.DepartmentFragment;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.HomeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Member benefits: the home grid's benefit key opens the benefit page, and its "list of
 * stalls" button opens the programme's tenants of the mall in the same container.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentBenefitTest {

    @After
    public void closeHome() throws Exception {
        HomeJobs.closeHome();
    }

    /**
     * Returns the first child of the type whose view exists, else null, so each await keeps
     * polling until that page is attached and inflated.
     */
    private static <F extends Fragment> F child(ContainerFragment container, Class<F> type) {
        for (Fragment f : container.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        }
        return null;
    }

    @Test
    public void theStallsButtonOpensTheTenants() throws Exception {
        HomeFragment home = HomeJobs.homeTab(HomeJobs.openHome("demo@shop.example", "Demo@1234", 0));
        HomeJobs.tapKey(home, "benefit");
        ContainerFragment container = HomeJobs.page(home, ContainerFragment.class);
        FragmentBenefit benefit = VoucherJobs.await(() -> child(container, FragmentBenefit.class));

        VoucherJobs.click(benefit.getBinding().buttonDepartment);
        DepartmentFragment tenants = VoucherJobs.await(() -> child(container, DepartmentFragment.class));
        RecyclerView rows = VoucherJobs.await(() -> tenants.requireView().findViewById(R.id.rvTenant));
        // Waiting for exactly four rows, not just for an adapter, keeps the loop below from
        // reading rows before the list has loaded.
        VoucherJobs.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 4);
        StringBuilder shown = new StringBuilder();
        // Each row's texts end with a newline, so four rows join into the four lines expected
        // below.
        for (int i = 0; i < 4; i++) shown.append(HomeJobs.texts(VoucherJobs.row(rows, i)));
        assertEquals("Store A 1\nStore B 1\nStore C 1\nStore D 1\n", shown.toString());
    }
}
