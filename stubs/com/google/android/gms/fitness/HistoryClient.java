// Stand-in for Google Play services Fitness (com.google.android.gms:play-services-fitness), which the
// registry does not serve. Holds the step history of this device in memory and answers reads from it.
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Reads the step history. Steps are what the device's step sensor counted: the host (a test or
 * the start command) feeds them with {@link #recordSteps}.
 */
public class HistoryClient {
    private static final List<DataPoint> STEPS = new ArrayList<>();

    /**
     * What the device's step counter reports: {@code steps} walked between the two instants
     * (milliseconds since the epoch).
     */
    public static synchronized void recordSteps(long startMillis, long endMillis, int steps) {
        STEPS.add(new DataPoint(DataType.TYPE_STEP_COUNT_DELTA, new DataSource.Builder()
                .setAppPackageName("com.google.android.gms").setDataType(DataType.TYPE_STEP_COUNT_DELTA)
                .setType(DataSource.TYPE_DERIVED).setStreamName("estimated_steps").build(),
                startMillis, endMillis, steps));
    }

    /** Forgets every recorded step. */
    public static synchronized void clearSteps() {
        STEPS.clear();
    }

    /**
     * Sums the recorded steps into buckets of the requested width over the requested range; each
     * bucket with steps holds one data point spanning the bucket.
     */
    public Task<DataReadResponse> readData(DataReadRequest request) {
        long start = request.getStartTime(TimeUnit.MILLISECONDS);
        long end = request.getEndTime(TimeUnit.MILLISECONDS);
        long width = request.getBucketDuration(TimeUnit.MILLISECONDS);
        if (width <= 0) width = Math.max(1, end - start);
        List<Bucket> buckets = new ArrayList<>();
        synchronized (HistoryClient.class) {
            for (long from = start; from < end; from += width) {
                long to = Math.min(from + width, end);
                int steps = 0;
                for (DataPoint point : STEPS) {
                    long pointStart = point.getStartTime(TimeUnit.MILLISECONDS);
                    if (pointStart >= from && pointStart < to) steps += point.getValue(
                            com.google.android.gms.fitness.data.Field.FIELD_STEPS).asInt();
                }
                List<DataPoint> points = new ArrayList<>();
                if (steps > 0) {
                    points.add(new DataPoint(DataType.TYPE_STEP_COUNT_DELTA, request.getDataSource(), from, to, steps));
                }
                List<DataSet> sets = new ArrayList<>();
                sets.add(new DataSet(points));
                buckets.add(new Bucket(from, to, sets));
            }
        }
        return Tasks.forResult(new DataReadResponse(buckets));
    }
}
