/*
 * Rx Action that sets the loading value of the DetailEventViewModel it holds to false when it
 * runs, as the closing step of an event detail request.
 */
package viewmodels;

import com.brivevex.app.ui.feature.lifeStype.events.details.DetailEventViewModel;

import io.reactivex.functions.Action;

/**
 * Ends the loading state of an event detail request.
 */
public final class ViewModelAction implements Action {
    public final DetailEventViewModel viewModel;
    public final int type;

    public ViewModelAction(DetailEventViewModel viewModel, int type) {
        this.viewModel = viewModel;
        this.type = type;
    }

    @Override
    public void run() {
        viewModel.loading.setValue(false);
    }
}
