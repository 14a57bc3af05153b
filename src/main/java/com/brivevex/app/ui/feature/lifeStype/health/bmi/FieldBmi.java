/*
 * Identifies which BMI input, weight or height, a validation event refers to.
 */
package com.brivevex.app.ui.feature.lifeStype.health.bmi;

public enum FieldBmi {
    Weight, Height;

    private FieldBmi() {
    }
}
