/*
 * Observer for the merged setup stream of CaloriesViewModel. onNext either stores today's steps,
 * derives calories and uploads them, or takes the daily step target from the server reply.
 * onComplete publishes those values and then starts three step-count queries on the io scheduler,
 * which fill the 30 daily and 14 weekly StepValue buckets through CaloriesDataPointConsumer and
 * feed CaloriesStepConsumer for the year. Each subscription is kept in the view model's
 * disposables, and loading stays on from onSubscribe until onComplete or onError.
 */
package com.brivevex.app.ui.feature.lifeStype.calories;

import com.brivevex.app.network.lifeStyle.base.BaseObjectLifeStyleModel;
import com.brivevex.app.network.lifeStyle.model.TargetModel;
import com.brivevex.app.network.lifeStyle.model.UpdateStepModel;
import com.brivevex.app.ui.feature.lifeStype.custom.fitness.DataFitnessDaily;
import com.brivevex.app.ui.feature.lifeStype.object.StepValue;

import app.calories.CaloriesCompleteAction;
import app.calories.CaloriesDataPointConsumer;
import app.calories.CaloriesStepConsumer;
import app.fitness.StepCountSubscriber;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Calendar;

class CaloriesViewModel$2 implements Observer<Object> {
    public final CaloriesViewModel viewModel;

    public CaloriesViewModel$2(CaloriesViewModel caloriesViewModel) {
        this.viewModel = caloriesViewModel;
    }

    @Override
    public final void onComplete() {
        CaloriesViewModel viewModel = this.viewModel;
        viewModel.loading.setValue(false);
        // Both merged sources are finished here, so dailyStepTarget holds the server value if one
        // arrived, otherwise its earlier value.
        viewModel.targetData.setValue(viewModel.dailyStepTarget);
        // maxStepTarget is the lower bound of the DAY chart's axis maximum, so raising it makes
        // the axis reach at least the target.
        if (viewModel.dailyStepTarget > viewModel.maxStepTarget) {
            viewModel.maxStepTarget = viewModel.dailyStepTarget;
        }
        viewModel.todayStepsData.setValue(viewModel.todaySteps);
        viewModel.caloriesData.setValue(viewModel.caloriesBurned);

        // Daily buckets: start of today minus 29 days
        Calendar instance = Calendar.getInstance();
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.clear(Calendar.MINUTE);
        instance.clear(Calendar.SECOND);
        instance.clear(Calendar.MILLISECOND);
        // The value is in seconds. Example: midnight today at 1,000,000,000 s gives 997,494,400 s,
        // 29 whole days earlier, so with 30 buckets the last one is today.
        long timeInMillis = (instance.getTimeInMillis() / 1000) - 2505600;
        long epochSecond = LocalDateTime.now().atZone(ZoneId.systemDefault()).toEpochSecond();
        for (int i = 0; i < viewModel.dailySteps.length; i++) {
            // Bucket i starts at start + i*86400 and ends one day later, with a zero count for the
            // consumer to fill.
            long j = (i * 86400L) + timeInMillis;
            viewModel.dailySteps[i] = new StepValue(j, 86400L + j, 0);
        }

        // The query spans from the first bucket to now. The int arguments (0 here, 1 and 2 below)
        // tell the consumer and completion classes which of the three queries a result belongs to.
        Disposable disposable = Observable.create(new StepCountSubscriber(viewModel.fitnessApi, timeInMillis, epochSecond))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new CaloriesDataPointConsumer(viewModel, timeInMillis, 0),
                        throwable -> AndroidSchedulers.mainThread().scheduleDirect(() -> viewModel.handleError(throwable)),
                        new CaloriesCompleteAction(viewModel,  0));
        viewModel.disposables.add(disposable);

        // Weekly buckets: start of this week minus 90 days
        Calendar instance2 = Calendar.getInstance();
        instance2.set(Calendar.HOUR_OF_DAY, 0);
        instance2.clear(Calendar.MINUTE);
        instance2.clear(Calendar.SECOND);
        instance2.clear(Calendar.MILLISECOND);
        // Moves back to the first day of the week under the default locale, so the weekly buckets
        // line up on week starts.
        instance2.set(Calendar.DAY_OF_WEEK, instance2.getFirstDayOfWeek());
        // 7,776,000 s is 90 days, and each weekly bucket is 604,800 s (7 days), so 14 buckets
        // cover 98 days and end 8 days after this week's start.
        long timeInMillis2 = (instance2.getTimeInMillis() / 1000) + -7776000;
        long epochSecond2 = LocalDateTime.now().atZone(ZoneId.systemDefault()).toEpochSecond();
        for (int i2 = 0; i2 < viewModel.weeklySteps.length; i2++) {
            long j2 = (i2 * 604800L) + timeInMillis2;
            viewModel.weeklySteps[i2] = new StepValue(j2, 604800L + j2, 0);
        }

        Disposable disposable2 = Observable.create(new StepCountSubscriber(viewModel.fitnessApi, timeInMillis2, epochSecond2))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new CaloriesDataPointConsumer(viewModel, timeInMillis2, 1),
                        throwable -> AndroidSchedulers.mainThread().scheduleDirect(() -> viewModel.handleError(throwable)),
                        new CaloriesCompleteAction(viewModel,  2));
        viewModel.disposables.add(disposable2);

        // Monthly values: from the start of the year
        Calendar instance3 = Calendar.getInstance();
        instance3.set(Calendar.MONTH, 1);
        // DAY_OF_YEAR is the last date field set, so the query starts at midnight on 1 January of
        // the current year.
        instance3.set(Calendar.DAY_OF_YEAR, 1);
        instance3.set(Calendar.HOUR_OF_DAY, 0);
        instance3.clear(Calendar.MINUTE);
        instance3.clear(Calendar.SECOND);
        instance3.clear(Calendar.MILLISECOND);
        long timeInMillis3 = instance3.getTimeInMillis() / 1000;
        long epochSecond3 = LocalDateTime.now().atZone(ZoneId.systemDefault()).toEpochSecond();

        // Unlike the first two queries, no StepValue buckets are prepared here, and the results go
        // to CaloriesStepConsumer with kind 1.
        Disposable disposable3 = Observable.create(new StepCountSubscriber(viewModel.fitnessApi, timeInMillis3, epochSecond3))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new CaloriesStepConsumer(viewModel, 1),
                        throwable -> AndroidSchedulers.mainThread().scheduleDirect(() -> viewModel.handleError(throwable)),
                        new CaloriesCompleteAction(viewModel,  1));
        viewModel.disposables.add(disposable3);
    }

    @Override
    public final void onError(Throwable th) {
        // onComplete will not run after an error, so loading is cleared here.
        this.viewModel.loading.setValue(false);
        this.viewModel.handleError(th);
    }

    @Override
    public final void onNext(Object object0) {
        // Items from both merged sources arrive here, so each one is dispatched by its type.
        if (object0 instanceof DataFitnessDaily) {
            CaloriesViewModel viewModel = this.viewModel;
            int i = ((DataFitnessDaily) object0).steps;
            viewModel.todaySteps = i;
            // 0.05 calories per step
            viewModel.caloriesBurned = ((float) i) * 0.05f;

            // Example: 4,321 steps give 216.05 calories, which the int cast uploads as 216.
            Disposable disposable = viewModel.repository.apiManager.api.updateStepCurrentDay(new UpdateStepModel(viewModel.todaySteps, (int) viewModel.caloriesBurned))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new UpdateStepConsumer(viewModel), new CaloriesStepConsumer(viewModel, 0));

            viewModel.disposables.add(disposable);
        }

        if (object0 instanceof BaseObjectLifeStyleModel) {
            BaseObjectLifeStyleModel object = (BaseObjectLifeStyleModel) object0;
            // A failed or empty reply shows the server message and leaves dailyStepTarget
            // unchanged.
            if (!object.isSuccess() || object.getData() == null) {
                this.viewModel.messageEvent.setValue(object.getMessage());
                return;
            }
            if (object.getData() instanceof TargetModel) {
                this.viewModel.dailyStepTarget = ((TargetModel) object.getData()).getStep_per_day();
            }
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        this.viewModel.loading.setValue(true);
    }
}
