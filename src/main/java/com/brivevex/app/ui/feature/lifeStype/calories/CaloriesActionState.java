/*
 * Commands the calories screen acts on: draw the statistics chart from step counts, columns and a
 * target, celebrate a finished challenge, or request permission and fetch fitness data for a
 * request code.
 */
package com.brivevex.app.ui.feature.lifeStype.calories;

import com.brivevex.app.ui.feature.lifeStype.custom.fitness.FitActionRequestCode;
import com.brivevex.app.ui.feature.lifeStype.health.models.Column;

import java.util.ArrayList;

abstract class CaloriesActionState {

    public CaloriesActionState() {
    }

    public static class DisplayStatisticChart extends CaloriesActionState {
        public int targetStep;
        public ArrayList<Integer> stepCounts;
        public ArrayList<Column> columns;
    }

    public static class CompleteChallengeAction extends CaloriesActionState {
    }

    public static class RequestPermissionAndFetData extends CaloriesActionState {
        public FitActionRequestCode requestCode;
    }
}
