/*
 * One callback type serves as both the start and the error callback of the event detail request,
 * with the constructor's type picking the role.
 */
package eventdetails;

import com.brivevex.app.ui.feature.lifeStype.events.details.DetailEventViewModel;

import io.reactivex.functions.Consumer;

/**
 * Event detail request callbacks: type 0 starts loading, any other type reports the error.
 */
public final class ViewModelConsumer implements Consumer<Object> {
    public final DetailEventViewModel viewModel;
    public final int type;

    public ViewModelConsumer(DetailEventViewModel viewModel, int type) {
        this.viewModel = viewModel;
        this.type = type;
    }

    @Override
    public void accept(Object o) {
        // Type 0 ignores the value; any other type casts it to Throwable.
        if (type == 0) {
            viewModel.loading.setValue(true);
        } else {
            viewModel.handleError2((Throwable) o);
        }
    }
}
