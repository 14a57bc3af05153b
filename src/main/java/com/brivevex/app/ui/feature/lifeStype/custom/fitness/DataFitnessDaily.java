package com.brivevex.app.ui.feature.lifeStype.custom.fitness;

/**
 * Steps summed over one read of the fitness history.
 */
public class DataFitnessDaily {
    public int steps;
}
