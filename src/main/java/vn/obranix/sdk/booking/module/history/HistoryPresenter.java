/*
 * Fetches a receiver's order history from BookingService page by page and reports each outcome to
 * the fragment through IHistory.ItemView. Paging state lives in BasePresenter: lzStartPage is
 * checked before each request, getPage supplies the page number, and lzNextPage judges from the
 * returned row count whether more pages remain. Every callback checks isLife first, so answers
 * that arrive after the view is gone are dropped. A second getHistory overload shows a list the
 * caller already holds, without any request.
 */
package vn.obranix.sdk.booking.module.history;

import android.content.Context;

import java.util.List;

import vn.obranix.sdk.R;
import vn.obranix.sdk.basic.base.BasePresenter;
import vn.obranix.sdk.basic.retrofit.ILogicListener;
import vn.obranix.sdk.booking.entity.OrderDetail;
import vn.obranix.sdk.booking.service.BookingService;

class HistoryPresenter extends BasePresenter<IHistory.ItemView> implements IHistory.Presenter {

    /**
     * Page size sent with each request.
     */
    private static final int LIMIT = 10;
    private final Context contextView;

    public HistoryPresenter(IHistory.ItemView itemView, Context context) {
        super(itemView);
        contextView = context;
    }

    @Override
    public void getHistory(boolean refresh, String receiverPhone, String[] status) {
        // When lzStartPage returns true for this refresh flag, the call ends without a request.
        if (lzStartPage(refresh)) {
            return;
        }

        BookingService.getInstance().getListReceive(getPage(), LIMIT, receiverPhone, new ILogicListener<OrderDetail>(OrderDetail.class) {
            @Override
            public void success(OrderDetail entity) {

            }

            @Override
            public void success(List<OrderDetail> listData) {
                super.success(listData);
                if (isLife()) {
                    // lzNextPage judges from the row count and a page size of 10 whether another
                    // page follows.
                    boolean hasNextPage = lzNextPage(listData.size(), 10);
                    // A refresh replaces the list and load-more appends the returned rows, full
                    // page or not. A short or final page also shows the ECI_10 message.
                    if (refresh) {
                        getListener().onOrderReceiveRefresh(listData, 10);
                    } else {
                        getListener().onOrderReceiveList(listData, 10);
                    }
                    if (!hasNextPage) {
                        getListener().showMessage(contextView.getResources().getString(R.string.ECI_10));
                    }
                    // Loading is hidden last, after the rows and any end-of-list message have been
                    // delivered.
                    getListener().hideLoading();
                }
            }

            @Override
            public void onError(boolean expired, String code, String message) {
                if (isLife()) {
                    getListener().hideLoading();
                    // When the session has expired, only the loading state is cleared and no
                    // message is shown.
                    if (!expired) {
                        getListener().showMessage(getMessage(code));
                    }
                }
            }
        }, status);
    }

    /**
     * Shows a list supplied by the caller as a refresh, without a request; an empty list also
     * shows the ECI_10 message.
     */
    public void getHistory(List<OrderDetail> listData) {
        if (isLife()) {
            getListener().hideLoading();
            if (listData.size() == 0) {
                getListener().showMessage(contextView.getResources().getString(R.string.ECI_10));
            }
            if (lzNextPage(listData.size(), 10)) {
                getListener().onOrderReceiveRefresh(listData, 10);
            } else {
                getListener().onOrderReceiveRefresh(listData, 10);
            }
        }
    }
}
