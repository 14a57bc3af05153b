// Stand-in for Google Play services Fitness (com.google.android.gms:play-services-fitness), which the
// registry does not serve. Holds the step history of this device in memory and answers reads from it.
package com.google.android.gms.fitness.data;

/**
 * A named field of a data type.
 */
public final class Field {
    public static final Field FIELD_STEPS = new Field("steps");

    private final String name;

    private Field(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
