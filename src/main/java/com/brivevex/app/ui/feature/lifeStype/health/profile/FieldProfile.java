/*
 * Health profile fields that a validation result can refer to.
 */
package com.brivevex.app.ui.feature.lifeStype.health.profile;

enum FieldProfile {
    Weight, Height, Bmi, Step
}
