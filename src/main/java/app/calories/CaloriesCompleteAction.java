/*
 * Counts completions on the view model's shared chartOffset and rebuilds the statistic chart only
 * after every third one.
 */
package app.calories;

import com.brivevex.app.ui.feature.lifeStype.calories.CaloriesViewModel;

import io.reactivex.functions.Action;

@SuppressWarnings("ALL")
public final class CaloriesCompleteAction implements Action {
    public final CaloriesViewModel viewModel;
    public final int index;

    public CaloriesCompleteAction(CaloriesViewModel viewModel, int id) {
        this.index = id;
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0: {
                // Every branch does the same thing, so the index does not change behavior.
                // Starting from 0, three runs give 1, 2, then 3, which resets the counter to 0 and
                // builds the chart; the counter is shared by all actions on the same view model.
                if (++this.viewModel.chartOffset != 3) return;
                this.viewModel.chartOffset = 0;
                this.viewModel.buildStatisticChart();
                return;
            }
            case 1: {
                if (++this.viewModel.chartOffset != 3) return;
                this.viewModel.chartOffset = 0;
                this.viewModel.buildStatisticChart();
                return;
            }
            default: {
                if (++this.viewModel.chartOffset != 3) return;
                this.viewModel.chartOffset = 0;
                this.viewModel.buildStatisticChart();
            }
        }
    }
}
