/*
 * Holds the lifestyle API manager through which EventsViewModel requests event pages.
 */
package com.brivevex.app.ui.feature.lifeStype.events;

import com.brivevex.app.network.lifeStyle.LifeStyleApiManager;
import com.brivevex.app.ui.AeonApplication;

public class EventsInteractor {

    public final LifeStyleApiManager api = LifeStyleApiManager.getInstance(AeonApplication.getContext());

}
