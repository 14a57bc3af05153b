/*
 * Routes clicks from department screen views to one of three static handlers on the fragment,
 * picked by the kind fixed at construction, so a single listener class can serve several buttons.
 */
package app.listeners.department;

import android.view.View;

import com.brivevex.app.ui.feature.redeem.tenant.DepartmentFragment;

public final class DepartmentClickListener implements View.OnClickListener {

    // Selects which fragment handler this listener forwards to.
    private final int kind;

    private final DepartmentFragment fragment;

    public DepartmentClickListener(DepartmentFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 goes back and kind 1 opens the mall page. Any other value, not just 2, opens the
        // system page.
        switch (this.kind) {
            case 0:
                DepartmentFragment.handleBackClick(this.fragment, view);
                break;
            case 1:
                DepartmentFragment.selectMallPage(this.fragment, view);
                break;
            default:
                DepartmentFragment.selectSystemPage(this.fragment, view);
                break;
        }

    }
}
