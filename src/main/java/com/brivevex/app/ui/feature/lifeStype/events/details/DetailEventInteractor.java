/*
 * Holds the life-style API manager, fetched once at construction from the application context, for
 * the detail view model's requests.
 */
package com.brivevex.app.ui.feature.lifeStype.events.details;

import com.brivevex.app.network.lifeStyle.LifeStyleApiManager;
import com.brivevex.app.ui.AeonApplication;

public class DetailEventInteractor {
  public final LifeStyleApiManager apiManager;

  public DetailEventInteractor() {
    apiManager = LifeStyleApiManager.getInstance(AeonApplication.getContext());
  }
}
