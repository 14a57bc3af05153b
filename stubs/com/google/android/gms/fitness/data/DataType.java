// Stand-in for Google Play services Fitness (com.google.android.gms:play-services-fitness), which the
// registry does not serve. Holds the step history of this device in memory and answers reads from it.
package com.google.android.gms.fitness.data;

/**
 * A kind of fitness data and its fields; both step types carry the steps field.
 */
public final class DataType {
    public static final DataType TYPE_STEP_COUNT_DELTA = new DataType("com.google.step_count.delta", Field.FIELD_STEPS);
    public static final DataType TYPE_STEP_COUNT_CUMULATIVE = new DataType("com.google.step_count.cumulative", Field.FIELD_STEPS);

    private final String name;
    private final Field[] fields;

    private DataType(String name, Field... fields) {
        this.name = name;
        this.fields = fields;
    }

    public String getName() {
        return name;
    }

    public Field[] getFields() {
        return fields.clone();
    }
}
