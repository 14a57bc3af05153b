/*
 * Holds several paints and a path. applyBaseColor derives three translucent versions of one color
 * and gives the strongest to fillPaint.
 */
package ui.shadow;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowPaintSet {
    public static final int[] linearColors = new int[4];
    public static final float[] linearPositions = {0.0f, 0.0f, 0.5f, 1.0f};
    public static final int[] radialColors = new int[3];
    public static final float[] radialPositions = {0.0f, 0.5f, 1.0f};
    public int centerAlpha;
    public final Paint edgePaint;
    public final Paint fillPaint;
    public int midAlpha;
    public int outerAlpha;
    public final Path shadowPath = new Path();
    public final Paint spotPaint = new Paint();
    public final Paint blurPaint;

    public ShadowPaintSet() {
        // fillPaint must exist before applyBaseColor runs, since that method sets its color.
        this.fillPaint = new Paint();
        applyBaseColor(-16777216);
        // Color 0 has alpha 0, so this paint draws nothing visible until it is recolored.
        this.spotPaint.setColor(0);
        this.edgePaint = new Paint(4);
        this.edgePaint.setStyle(Paint.Style.FILL);
        // Copies edgePaint's settings at this point; later changes to edgePaint are not shared.
        this.blurPaint = new Paint(this.edgePaint);
    }

    public final void applyBaseColor(int color) {
        // Keeps the RGB part of color and replaces its alpha with 68, 20 and 0 out of 255, so
        // these fields hold whole colors rather than alpha values; the constructor's argument
        // contributes only its RGB.
        this.centerAlpha = ColorUtils.setAlphaComponent(color, 68);
        this.midAlpha = ColorUtils.setAlphaComponent(color, 20);
        this.outerAlpha = ColorUtils.setAlphaComponent(color, 0);
        this.fillPaint.setColor(this.centerAlpha);
    }
}
