/*
 * Holds the lifestyle API manager, fetched at construction from the application context.
 */
package com.brivevex.app.ui.feature.lifeStype.calories;

import com.brivevex.app.network.lifeStyle.LifeStyleApiManager;
import com.brivevex.app.ui.AeonApplication;

public class CaloriesRepository {
    public final LifeStyleApiManager apiManager;

    public CaloriesRepository() {
        apiManager = LifeStyleApiManager.getInstance(AeonApplication.getContext());
    }
}
