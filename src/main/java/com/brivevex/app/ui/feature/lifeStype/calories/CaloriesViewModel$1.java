/*
 * Callback for fitness setup. On success it merges the fitness initializer stream with the
 * server's step-target request and sends both to CaloriesViewModel$2 on the main thread, and on
 * failure it shows the error text as a message.
 */
package com.brivevex.app.ui.feature.lifeStype.calories;

import com.brivevex.app.ui.feature.lifeStype.custom.fitness.FitnessInitListener;

import app.fitness.FitnessInitializer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class CaloriesViewModel$1 implements FitnessInitListener {
    public final CaloriesViewModel viewModel;

    public CaloriesViewModel$1(CaloriesViewModel caloriesViewModel) {
        this.viewModel = caloriesViewModel;
    }

    @Override
    public final void onReady() {
        CaloriesViewModel viewModel = this.viewModel;
        // Merge interleaves both sources, so $2's onNext sees items from either in any order, and
        // its onComplete runs only after both have finished.
        Observable.merge(Observable.create(new FitnessInitializer(viewModel.fitnessApi)),
                        viewModel.repository.apiManager.getTarget())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CaloriesViewModel$2(viewModel));
    }

    @Override
    public final void onError(String str) {
        this.viewModel.messageEvent.setValue(str);
    }
}
