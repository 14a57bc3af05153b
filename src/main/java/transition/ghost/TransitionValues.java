/*
 * Holds a view together with a map of captured values. Equality requires the very same view
 * instance, compared by reference, plus equal maps; hashCode combines both so that it stays
 * consistent with equals.
 */
package transition.ghost;

import android.view.View;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;


public class TransitionValues {
    public final ArrayList trackedListeners = new ArrayList();
    public final HashMap values = new HashMap();
    public final View view;

    public TransitionValues(View view) {
        this.view = view;
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof TransitionValues) && this.view == ((TransitionValues) obj).view && this.values.equals(((TransitionValues) obj).values)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals: 31 times the view's hash plus the map's hash.
        return this.values.hashCode() + (this.view.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("TransitionValues@" + Integer.toHexString(hashCode()) + ":\n" + "    view = ");
        builder.append(this.view);
        builder.append("\n");
        String text = builder.toString() + "    values:";
        // Entries follow HashMap iteration order, so their order in the text is not fixed.
        for (String str : (Set<String>) this.values.keySet()) {
            text = text + "    " + str + ": " + this.values.get(str) + "\n";
        }
        return text;
    }
}
