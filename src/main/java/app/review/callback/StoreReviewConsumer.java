/*
 * Routes the results and errors of store review requests to a StoreReviewPresenter's view, with
 * action choosing both the branch and the cast applied to the received object. Actions 0, 2 and 5
 * take a response model, require isSuccess and non-null data, and call a success or a failure view
 * method. The other actions take a Throwable and report it. Actions 0 and 5 also copy getLastPage
 * into presenter.lastPage before informing the view.
 */
package app.review.callback;

import com.brivevex.app.network.lifeStyle.base.BaseArrayLifeStyleModel;
import com.brivevex.app.network.lifeStyle.base.BaseObjectLifeStyleModel;
import com.brivevex.app.ui.feature.tabstores.liststores.objects.OverviewReviewResponse;
import com.brivevex.app.ui.feature.tabstores.liststores.presenter.StoreReviewPresenter;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public final class StoreReviewConsumer implements Consumer<Object> {
    public final StoreReviewPresenter presenter;
    public final int action;

    public StoreReviewConsumer(StoreReviewPresenter presenter, int action) {
        this.action = action;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object response) {
        switch (action) {
            case 0: {
                BaseArrayLifeStyleModel result = (BaseArrayLifeStyleModel) response;
                if (result.isSuccess() && result.getData() != null) {
                    // lastPage is set before the view is told, so code run from
                    // onLoadReviewStoreSuccess already sees the new value.
                    presenter.lastPage = result.getData().getLastPage();
                    presenter.view.onLoadReviewStoreSuccess(result.getData().getDataArray(), result.getData().getTotal());
                } else {
                    // A null throwable is passed here, unlike action 1 and the default, which pass
                    // the exception and its message.
                    presenter.view.onLoadReviewStoreFailed(null, result.getMessage());
                }
                break;
            }
            case 1: {
                Throwable throwable = (Throwable) response;
                String message = throwable.getMessage();
                presenter.view.onLoadReviewStoreFailed(throwable, message);
                break;
            }
            case 2: {
                BaseObjectLifeStyleModel result = (BaseObjectLifeStyleModel) response;
                if (result.isSuccess() && result.getData() != null) {
                    presenter.view.onLoadOverviewReviewSuccess((OverviewReviewResponse) result.getData());
                } else {
                    presenter.view.onLoadOverviewReviewFailed(result.getMessage());
                }
                break;
            }
            case 3: {
                Throwable throwable = (Throwable) response;
                // Unlike action 1, only the throwable is passed, without extracting its message.
                presenter.view.onLoadOverviewReviewFailed(throwable);
                break;
            }
            case 4: {
                Throwable throwable = (Throwable) response;
                presenter.view.onLikeReviewFailed(throwable.getMessage());
                break;
            }
            case 5: {
                BaseArrayLifeStyleModel result = (BaseArrayLifeStyleModel) response;
                if (result.isSuccess() && result.getData() != null) {
                    // As in action 0, lastPage is updated even when the page turns out empty and
                    // the view is then not called at all.
                    presenter.lastPage = result.getData().getLastPage();
                    // Only pages that contain reviews are passed on
                    ArrayList dataArray = result.getData().getDataArray();
                    if (dataArray != null && dataArray.size() > 0) {
                        presenter.view.onLoadReviewStoreSuccess(dataArray, result.getData().getTotal());
                    }
                } else {
                    presenter.view.onLoadReviewStoreFailed(null, result.getMessage());
                }
                break;
            }
            default: {
                Throwable throwable = (Throwable) response;
                String message = throwable.getMessage();
                presenter.view.onLoadReviewStoreFailed(throwable, message);
                break;
            }
        }
    }
}
