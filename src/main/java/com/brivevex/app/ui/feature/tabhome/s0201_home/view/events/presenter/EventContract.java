/*
 * Contract between an events screen and its presenter: the presenter offers an initial load and a
 * paged load, and the view receives the list or an error.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.events.presenter;

import com.brivevex.app.ui.feature.tabhome.s0201_home.view.events.object.ListEventObj;

public interface EventContract {
    interface Event_View {
        void onLoadEventSuccess(ListEventObj eventObjList);

        void onLoadEventFailed(Object error);
    }

    interface Event_Presenter {
        void doLoadEvent();

        void doLoadMoreEvent(int currentPage);
    }
}
