package com.brivevex.app.ui.feature.survey.viewmodel;

import androidx.lifecycle.ViewModelKt;

import coroutine.CoroutineLauncher;

import io.reactivex.functions.Action;

/**
 * Rx completion action. It keeps the view model so the follow-up work runs in viewModelScope and
 * is cancelled with it.
 */
public final class SurveyUrlAction implements Action {
    public final SurveyViewModel viewModel;

    public SurveyUrlAction(SurveyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        SurveyViewModel viewModel = this.viewModel;
        // Continues the survey URL work on the view model's scope once the source completes.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null,
                new SurveyViewModel$getSurveyUrl$disposable$2$1(viewModel, null), 3);
    }
}
