/*
 * Pairs presenter calls for loading tour guides, either the first page or from an offset, with
 * view callbacks receiving the list or the error object.
 */
package com.brivevex.app.aeon_haiphong.tabhome.tour_guide.presenter;

import com.brivevex.app.aeon_haiphong.tabhome.tour_guide.object.ListTourGuideObj;

public interface TourGuideContract {
    interface TourGuide_Presenter {
        void doLoadTourGuide();
        void doLoadMoreTourGuide(int offsets);
    }

    interface TourGuide_View {
        void onLoadTourGuideSuccess(ListTourGuideObj tourGuideObj);
        void onLoadTourGuideFailed(Object jsonObj);
    }
}
