package app.rx;

import com.brivevex.app.ui.base.mvvm.BaseViewModel;

import io.reactivex.functions.Consumer;

/**
 * Start and error callbacks of a request made for a view model: type 0 shows loading, any other
 * type reports the error.
 */
public final class RequestCallback implements Consumer<Object> {
    public final BaseViewModel viewModel;
    public final int type;

    public RequestCallback(BaseViewModel viewModel, int type) {
        this.viewModel = viewModel;
        this.type = type;
    }

    @Override
    public void accept(Object o) {
        if (type == 0) {
            viewModel.loading.setValue(true);
        } else {
            viewModel.handleError2((Throwable) o);
        }
    }
}
