/*
 * Static helpers that register named properties with an Android inspection PropertyMapper and
 * return the integer id the mapper assigns. Each mapping method forwards to mapInt, mapObject,
 * mapBoolean or mapIntEnum with a fixed property name and, in all but one, an attribute id from
 * the caller. Two further helpers wrap creating an UninitializedPropertyMapException and turning
 * off status bar contrast enforcement on a Window. The methods share no state and can be called in
 * any order.
 */
package app.ui.inspection;

import android.view.Window;
import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;

import java.util.function.IntFunction;

public abstract class TextViewInspectionMapper {

    /**
     * The returned int is the mapper's id for this property, which an InspectionCompanion keeps so
     * it can later write the value through a PropertyReader.
     */
    public static int mapAutoSizeStepGranularity(PropertyMapper mapper, int id) {
        return mapper.mapInt("autoSizeStepGranularity", id);
    }

    public static int mapButtonTint(PropertyMapper mapper, int id) {
        return mapper.mapObject("buttonTint", id);
    }

    public static int mapButtonTintMode(PropertyMapper mapper, int id) {
        return mapper.mapObject("buttonTintMode", id);
    }

    public static int mapCheckMarkTint(PropertyMapper mapper, int id) {
        return mapper.mapObject("checkMarkTint", id);
    }

    /**
     * Unlike the other mappers, this one uses the fixed framework attribute
     * android.R.attr.baselineAligned, so callers pass only the mapper.
     */
    public static int mapBaselineAligned(PropertyMapper mapper) {
        return mapper.mapBoolean("baselineAligned", android.R.attr.baselineAligned);
    }

    public static int mapBackgroundTint(PropertyMapper mapper, int id) {
        return mapper.mapObject("backgroundTint", id);
    }

    /**
     * intFn turns the stored int value into the name the inspector shows. It is a raw IntFunction,
     * so nothing checks what type it returns.
     */
    public static int mapAutoSizeTextType(PropertyMapper mapper, int id, IntFunction intFn) {
        return mapper.mapIntEnum("autoSizeTextType", id, intFn);
    }

    /**
     * The exception is returned, not thrown, so the caller must throw it.
     */
    public static InspectionCompanion.UninitializedPropertyMapException newUninitializedPropertyMapException() {
        return new InspectionCompanion.UninitializedPropertyMapException();
    }

    /**
     * Window.setStatusBarContrastEnforced exists from API level 29, so callers must only reach
     * this on that level or above.
     */
    public static void disableStatusBarContrastEnforced(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static int mapBackgroundTintMode(PropertyMapper mapper, int id) {
        return mapper.mapObject("backgroundTintMode", id);
    }

    public static int mapCheckMarkTintMode(PropertyMapper mapper, int id) {
        return mapper.mapObject("checkMarkTintMode", id);
    }

    public static int mapTint(PropertyMapper mapper, int id) {
        return mapper.mapObject("tint", id);
    }

    public static int mapTintMode(PropertyMapper mapper, int id) {
        return mapper.mapObject("tintMode", id);
    }

    public static int mapDrawableTint(PropertyMapper mapper, int id) {
        return mapper.mapObject("drawableTint", id);
    }

    public static int mapDrawableTintMode(PropertyMapper mapper, int id) {
        return mapper.mapObject("drawableTintMode", id);
    }

    public static int mapAutoSizeMaxTextSize(PropertyMapper mapper, int id) {
        return mapper.mapInt("autoSizeMaxTextSize", id);
    }

    public static int mapAutoSizeMinTextSize(PropertyMapper mapper, int id) {
        return mapper.mapInt("autoSizeMinTextSize", id);
    }
}
