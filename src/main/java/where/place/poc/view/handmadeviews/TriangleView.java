/*
 * Draws a filled, anti-aliased triangle pointing down, with its base along the top edge and its
 * tip at the bottom center. Its color is read from the ConcaveTriangleView color attribute and is
 * black by default.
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

public class TriangleView extends View {
    public final Paint paint;
    public int color = Color.BLACK;
    public final Path path;

    public TriangleView(Context context) {
        super(context);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        path = new Path();
    }

    public TriangleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // This reuses the ConcaveTriangleView styleable, so one color attribute styles both views;
        // the recycle in finally releases the array even if reading fails.
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.ConcaveTriangleView,0,0);
        try {
            color = array.getColor(StyleableIds.ConcaveTriangleView_color,Color.BLACK);
        } finally {
            array.recycle();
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

        // The path is rebuilt from the current size on each draw: a 100 by 60 view gives corners
        // at (50, 60), (0, 0) and (100, 0).
        path.reset();
        path.moveTo(width/2,height);
        path.lineTo(0,0);
        path.lineTo(width, 0);
        path.close();

        canvas.drawPath(path,paint);
    }
}
