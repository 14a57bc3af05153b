/*
 * Records once, at class load, whether the device runs API level 28 (Android P) or newer.
 */
package transition.ghost;

import android.os.Build;

public abstract class ApiLevels {
    public static final boolean isApi28OrAbove = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
}
