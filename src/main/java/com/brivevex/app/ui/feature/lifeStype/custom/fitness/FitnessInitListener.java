/*
 * Callbacks for FitnessApi: FitnessApi calls onReady on READ_DATA, and onError carries an error
 * message.
 */
package com.brivevex.app.ui.feature.lifeStype.custom.fitness;

public interface FitnessInitListener {
    void onReady();
    void onError(String error);
}
