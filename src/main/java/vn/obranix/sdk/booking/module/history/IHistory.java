/*
 * Contract between the history presenter and its view: the presenter loads pages by receiver phone
 * and status, and the view gets each page either as a further page to append or as a full refresh.
 */
package vn.obranix.sdk.booking.module.history;

import java.util.List;

import vn.obranix.sdk.basic.lazy.LazyIView;
import vn.obranix.sdk.booking.entity.OrderDetail;

interface IHistory {

    interface Presenter {
        void getHistory(boolean refresh, String receiverPhone, String[] status);
    }

    interface ItemView extends LazyIView {
        void onOrderReceiveList(List<OrderDetail> data, int limit);

        void onOrderReceiveRefresh(List<OrderDetail> data, int limit);
    }

}
