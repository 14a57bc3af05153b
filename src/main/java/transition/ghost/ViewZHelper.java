/*
 * Returns a view's z position, its elevation plus translationZ, through View.getZ.
 */
package transition.ghost;

import android.view.View;

public abstract class ViewZHelper {
    public static float getZ(View view) {
        return view.getZ();
    }
}
