package com.brivevex.app.ui.feature.redeem.benefitMember;

import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.Fragment;

import com.brivevex.app.VoucherJobs;
import com.brivevex.app.ui.base.ContainerFragment;
import com.brivevex.app.ui.feature.redeem.tenant.DepartmentFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Member benefits (job 10): the member tab's benefit page opens in its container, and its
 * "list of stalls" button opens the programme's tenants in the same container.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentBenefitTest {

    private static <F extends Fragment> F child(ContainerFragment container, Class<F> type) {
        for (Fragment f : container.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        }
        return null;
    }

    @Test
    public void theStallsButtonOpensTheTenants() throws Exception {
        VoucherJobs.signInDemo();
        ContainerFragment container = VoucherJobs.host(ContainerFragment.Companion.newInstance(3));
        container.showScreen(true); // as the home screen does when it shows the benefit key's container
        FragmentBenefit benefit = VoucherJobs.await(() -> child(container, FragmentBenefit.class));

        VoucherJobs.click(benefit.getBinding().buttonDepartment);
        assertNotNull(VoucherJobs.await(() -> child(container, DepartmentFragment.class)));
    }
}
