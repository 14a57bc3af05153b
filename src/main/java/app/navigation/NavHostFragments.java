/*
 * Builds a NavHostFragment whose arguments carry an optional graph id and optional
 * start-destination arguments, under the argument keys NavHostFragment looks up.
 */
package app.navigation;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

public final class NavHostFragments {

    public static NavHostFragment create(int graphId, Bundle startDestinationArgs) {
        Bundle args = null;
        // A graphId of 0 stores no graph key, so create(0, null) returns a fragment with no
        // arguments set at all.
        if (graphId != 0) {
            args = new Bundle();
            args.putInt("android-support-nav:fragment:graphId", graphId);
        }

        if (startDestinationArgs != null) {
            if (args == null) {
                args = new Bundle();
            }

            args.putBundle("android-support-nav:fragment:startDestinationArgs", startDestinationArgs);
        }

        NavHostFragment fragment = new NavHostFragment();
        if (args != null) {
            fragment.setArguments(args);
        }

        return fragment;
    }
}
