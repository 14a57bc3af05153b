/*
 * Actions FitnessApi can run: start step recording, or notify listeners.
 */
package com.brivevex.app.ui.feature.lifeStype.custom.fitness;

@SuppressWarnings("SpellCheckingInspection")
public enum FitActionRequestCode {
    SUBSCRIBE,
    READ_DATA
}
