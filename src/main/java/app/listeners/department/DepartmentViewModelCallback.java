/*
 * Kotlin callback for the department view model's tenant list request. Kind 0 runs when the
 * request starts and marks the model as loading. Any other kind takes the paged response. On
 * success it fills tenantList, updates the page controller and emits Success. On failure it passes
 * the server message to messageEvent.
 */
package app.listeners.department;

import com.brivevex.app.network.redeem.base.BaseArrayPointSystemModel;
import com.brivevex.app.network.redeem.base.Pagination;
import com.brivevex.app.ui.feature.redeem.tenant.DepartmentViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class DepartmentViewModelCallback implements Function1 {

    // 0: request subscribed, otherwise: response received.
    private final int kind;

    private final DepartmentViewModel viewModel;

    public DepartmentViewModelCallback(DepartmentViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object value) {
        Object returnValue;
        DepartmentViewModel departmentViewModel;
        switch (this.kind) {
            case 0:

                DepartmentViewModel loadingViewModel = this.viewModel;
                // Both the observable loading flag and the plain isLoading field are set, so
                // observers and direct readers of the model see the same state.
                loadingViewModel.loading.setValue(true);
                loadingViewModel.isLoading = true;
                returnValue = Unit.INSTANCE;
                break;
            default:
                // Nonzero kinds must only be invoked with a BaseArrayPointSystemModel, or this
                // cast throws ClassCastException.
                BaseArrayPointSystemModel result = (BaseArrayPointSystemModel) value;
                departmentViewModel = this.viewModel;


                if (result.isSuccess()) {
                    // A fresh load replaces the list, loading more appends to it.
                    if (!departmentViewModel.isLoadingMore) {
                        departmentViewModel.tenantList.clear();
                    }

                    departmentViewModel.tenantList.addAll(result.getData().getData());
                    Pagination pagination = result.getData().getPagination();
                    // A response without pagination leaves the page controller untouched.
                    if (pagination != null) {
                        departmentViewModel.pageController.setPaging(pagination);
                    }

                    // isLoadingMore is cleared only on success, so after a failed load-more the
                    // next successful response still appends instead of replacing.
                    departmentViewModel.isLoadingMore = false;
                    departmentViewModel.stateEvents.setValue(DepartmentViewModel.DepartmentEvent.Success.INSTANCE);
                } else {
                    departmentViewModel.messageEvent.setValue(result.getMessage());
                }

                returnValue = Unit.INSTANCE;
        }

        // Unit.INSTANCE is the value a Kotlin Function1 returning Unit is expected to give back.
        return returnValue;
    }
}
