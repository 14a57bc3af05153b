/*
 * Draws a filled, anti-aliased triangle pointing down whose two slanted sides bow inward toward
 * the center. Its color comes from the color attribute and is black when that attribute is absent
 * or when the one-argument constructor is used. The path is rebuilt from the current width and
 * height on every draw.
 */
package where.place.poc.view.handmadeviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import app.resources.StyleableIds;

public class ConcaveTriangleView extends View {

    public int color = Color.BLACK;
    public final Paint paint;
    public final Path path;

    public ConcaveTriangleView(Context context) {
        super(context);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        path = new Path();
    }

    public ConcaveTriangleView(
            Context context,
            AttributeSet attributeSet) {
        super(context, attributeSet);

        // Attributes are resolved through the theme; the recycle in finally returns the array even
        // if reading the color throws.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attributeSet,
                StyleableIds.ConcaveTriangleView,
                0,
                0);
        try {
            color = typedArray.getColor(StyleableIds.ConcaveTriangleView_color, Color.BLACK);
        } finally {
            typedArray.recycle();
        }
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        path = new Path();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        // Reset clears the previous frame's outline so the reused Path does not pile up shapes.
        // For a 100 by 60 view the tip is at (50, 60) and the top corners are at (100, 0) and (0,
        // 0). Both curves pull toward the control point (50, 30), which gives the concave sides;
        // integer division rounds odd sizes down.
        path.reset();
        path.moveTo(width / 2, height);
        path.cubicTo(width / 2, height, width / 2, height / 2, width, 0);
        path.lineTo(0, 0);
        path.cubicTo(0, 0, width / 2, height / 2, width / 2, height);
        path.close();
        canvas.drawPath(path, paint);
    }
}
