// Stand-in for Google Play services Fitness (com.google.android.gms:play-services-fitness), which the
// registry does not serve. Holds the step history of this device in memory and answers reads from it.
package com.google.android.gms.fitness.data;

import java.util.concurrent.TimeUnit;

/**
 * Steps counted over one interval, and the source that counted them.
 */
public final class DataPoint {
    private final DataType dataType;
    private final DataSource originalDataSource;
    private final long startMillis;
    private final long endMillis;
    private final int steps;

    public DataPoint(DataType dataType, DataSource originalDataSource, long startMillis, long endMillis, int steps) {
        this.dataType = dataType;
        this.originalDataSource = originalDataSource;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.steps = steps;
    }

    public DataType getDataType() {
        return dataType;
    }

    public DataSource getOriginalDataSource() {
        return originalDataSource;
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(endMillis, TimeUnit.MILLISECONDS);
    }

    public Value getValue(Field field) {
        return new Value(field == Field.FIELD_STEPS ? steps : 0);
    }
}
