// Stand-in for Google Play services Fitness (com.google.android.gms:play-services-fitness), which the
// registry does not serve. Holds the step history of this device in memory and answers reads from it.
package com.google.android.gms.fitness.data;

import java.util.List;

/**
 * The data of one time slice of an aggregated read.
 */
public final class Bucket {
    private final long startMillis;
    private final long endMillis;
    private final List<DataSet> dataSets;

    public Bucket(long startMillis, long endMillis, List<DataSet> dataSets) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.dataSets = dataSets;
    }

    public List<DataSet> getDataSets() {
        return dataSets;
    }
}
