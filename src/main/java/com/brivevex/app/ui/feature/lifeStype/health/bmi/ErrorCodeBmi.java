/*
 * Outcome of validating one BMI field: ERROR shows its message and SUCCESS hides it.
 */
package com.brivevex.app.ui.feature.lifeStype.health.bmi;

public enum ErrorCodeBmi {
    ERROR, SUCCESS;

    private ErrorCodeBmi() {
    }
}
