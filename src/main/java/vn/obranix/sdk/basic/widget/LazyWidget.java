/*
 * Static helpers for custom views: they tint a drawable and read typed attributes, falling back to
 * a default when an attribute is absent. getColor and getDrawable accept either a resource
 * reference or a literal value.
 */
package vn.obranix.sdk.basic.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public class LazyWidget {

    /**
     * A color of 0 or a null drawable does nothing. mutate keeps the tint from reaching other
     * drawables loaded from the same resource. SRC_IN keeps the drawable's alpha shape and
     * replaces its colors with the tint.
     */
    public static void drawableColor(Drawable drawable, int color) {
        if (color != 0 && drawable != null) {
            Drawable mutateDrawable = drawable.mutate();
            if (mutateDrawable != null) {
                mutateDrawable = DrawableCompat.wrap(mutateDrawable);
                DrawableCompat.setTint(mutateDrawable, color);
                DrawableCompat.setTintMode(mutateDrawable, PorterDuff.Mode.SRC_IN);
            }
        }
    }

    /**
     * The value is first treated as a resource reference. For a literal such as #FF0000,
     * getResourceId returns 0 and ContextCompat.getColor throws, so the catch falls through to
     * attr.getColor. If both paths give 0, defColor is returned, so a fully transparent color can
     * never be chosen.
     */
    public static int getColor(Context context, TypedArray attr, int colorRawId, int defColor) {
        if (attr.hasValue(colorRawId)) {
            int resId = colorRawId;
            int color = 0;

            try {
                resId = attr.getResourceId(colorRawId, 0);
                color = ContextCompat.getColor(context, resId);
            } catch (Resources.NotFoundException e) {
                // ignore
            }

            if (color == 0) color = attr.getColor(colorRawId, 0);
            if (color != 0) defColor = color;
        }
        return defColor;
    }

    /**
     * Uses the same two steps as getColor: first the resource reference, then the TypedArray's own
     * drawable. It returns defDraw only when both give null.
     */
    public static Drawable getDrawable(Context context, TypedArray attr, int drawRawId, Drawable defDraw) {

        if (attr.hasValue(drawRawId)) {
            int resId = drawRawId;
            Drawable drawable = null;

            try {
                resId = attr.getResourceId(resId, 0);
                drawable = ContextCompat.getDrawable(context, resId);
            } catch (Resources.NotFoundException e) {
                // ignore
            }

            if (drawable == null) drawable = attr.getDrawable(drawRawId);
            if (drawable != null) defDraw = drawable;
        }

        return defDraw;
    }

    /**
     * These helpers return 0f, 0 or null for an absent attribute, so a caller cannot tell an
     * absent attribute from an explicit zero.
     */
    public static float getFloat(TypedArray typedArray, int rawFloatValue) {

        if (typedArray.hasValue(rawFloatValue)) {
            return typedArray.getFloat(rawFloatValue, 0f);
        }

        return 0f;
    }

    public static int getPixelSize(TypedArray attr, int rawPixelValue) {
        if (attr.hasValue(rawPixelValue)) {
            return attr.getDimensionPixelSize(rawPixelValue, 0);
        }
        return 0;
    }

    public static String getString(TypedArray attr, int stringRawValue) {

        if (attr.hasValue(stringRawValue)) {
            return attr.getString(stringRawValue);
        }

        return null;
    }
}
