/*
 * Holds the shared LifeStyleApiManager, fetched with the application context when each interactor
 * is built; loading the class also constructs one Companion, whose int constructor delegates to
 * its private no-arg one.
 */
package com.brivevex.app.ui.feature.survey.viewmodel;

import com.brivevex.app.network.lifeStyle.LifeStyleApiManager;
import com.brivevex.app.ui.AeonApplication;

public final class SurveyInteractor {

    public final LifeStyleApiManager lifeStyleApiManager = LifeStyleApiManager.getInstance(AeonApplication.getContext());

    static {
        new Companion(0);
    }

    public static final class Companion {
        public Companion(int marker) {
            this();
        }

        private Companion() {}
    }
}
