/*
 * RxJava Action that resets a Boolean LiveData on DetailMelveRoViewModel when run. Selectors 0, 1,
 * 3 and 4 clear loading, and 2 and any other selector clear completeFlagLiveData. It mirrors
 * ViewModelConsumer, where selectors 5, 8 and 12 set loading to true and 0 and its default set
 * completeFlagLiveData to true.
 */
package melvero;

import com.brivevex.app.ui.feature.lifeStype.challenge.group.DetailMelveRoViewModel;

import io.reactivex.functions.Action;

public final class ViewModelAction implements Action {
    public final int selector;
    public final DetailMelveRoViewModel viewModel;

    @Override
    public final void run() {
        switch (this.selector) {
            case 0:
                this.viewModel.loading.setValue(Boolean.FALSE);
                return;
            case 1:
                this.viewModel.loading.setValue(Boolean.FALSE);
                return;
            case 2:
                this.viewModel.completeFlagLiveData.setValue(Boolean.FALSE);
                return;
            case 3:
                this.viewModel.loading.setValue(Boolean.FALSE);
                return;
            case 4:
                this.viewModel.loading.setValue(Boolean.FALSE);
                return;
            // Selector 2 and every selector above 4 reach this branch.
            default:
                this.viewModel.completeFlagLiveData.setValue(Boolean.FALSE);
                return;
        }
    }

    public ViewModelAction(DetailMelveRoViewModel detailMelveRoViewModel, int i) {
        this.selector = i;
        this.viewModel = detailMelveRoViewModel;
    }
}
