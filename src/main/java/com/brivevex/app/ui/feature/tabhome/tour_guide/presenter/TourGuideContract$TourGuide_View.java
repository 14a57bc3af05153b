/*
 * Callbacks the tour guide list screen receives when a list request succeeds or fails.
 */
package com.brivevex.app.ui.feature.tabhome.tour_guide.presenter;

import com.brivevex.app.ui.feature.tabhome.tour_guide.object.ListTourGuideObj;

public interface TourGuideContract$TourGuide_View {
    void onLoadTourGuideFailed(Object obj);

    void onLoadTourGuideSuccess(ListTourGuideObj listTourGuideObj);
}
