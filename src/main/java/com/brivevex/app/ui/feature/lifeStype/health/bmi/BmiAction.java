/*
 * Events that the BMI view model posts through actionEvents to CalculateBmiActivity, where
 * renderAction tests each subclass with instanceof and updates the screen to match.
 */
package com.brivevex.app.ui.feature.lifeStype.health.bmi;

import com.brivevex.app.ui.feature.lifeStype.object.BmiInfor;

public abstract class BmiAction {

    public static class actionStartResultBmi extends BmiAction {
        /**
         * Assigned after construction; renderAction stores it and shows its BMI score.
         */
        public BmiInfor info;
    }

    public static class ErrorInput extends BmiAction {
        /**
         * true hides the empty-field message and false shows it.
         */
        public final boolean isValid;

        public ErrorInput(boolean b) {
            isValid = b;
        }
    }

    public static class ValidateFields extends BmiAction {
        public final FieldBmi field;
        public final ErrorCodeBmi errorCode;

        public ValidateFields(FieldBmi field, ErrorCodeBmi errorCode) {
            this.field = field;
            this.errorCode = errorCode;
        }
    }

    public static class actionSaveBmiHistoryComplete extends BmiAction {
    }

    public static class actionSaveBmiHistoryFail extends BmiAction {
        /**
         * Taken from the throwable's getMessage, so it can be null.
         */
        public final String message;

        public actionSaveBmiHistoryFail(String message) {
            this.message = message;
        }
    }
}
