// Stand-in for Google Play services Fitness (com.google.android.gms:play-services-fitness), which the
// registry does not serve. Holds the step history of this device in memory and answers reads from it.
package com.google.android.gms.fitness;

import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.List;

/**
 * The fitness data types an app asks to read; it asks for the fitness activity scope.
 */
public class FitnessOptions implements GoogleSignInOptionsExtension {
    public static final int ACCESS_READ = 0;

    private final List<DataType> dataTypes;

    private FitnessOptions(List<DataType> dataTypes) {
        this.dataTypes = dataTypes;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public int getExtensionType() {
        return FITNESS;
    }

    @Override
    public Bundle toBundle() {
        return new Bundle();
    }

    @Override
    public List<Scope> getImpliedScopes() {
        List<Scope> scopes = new ArrayList<>();
        if (!dataTypes.isEmpty()) scopes.add(new Scope("https://www.googleapis.com/auth/fitness.activity.read"));
        return scopes;
    }

    public static final class Builder {
        private final List<DataType> dataTypes = new ArrayList<>();

        public Builder addDataType(DataType dataType, int access) {
            dataTypes.add(dataType);
            return this;
        }

        public FitnessOptions build() {
            return new FitnessOptions(dataTypes);
        }
    }
}
