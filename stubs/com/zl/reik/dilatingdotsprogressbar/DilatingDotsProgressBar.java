// Stand-in for com.zl.reik:dilatingdotsprogressbar (published on JCenter only, not served):
// a "loading more" row indicator. It draws three dots; showNow/hideNow switch it on and off at once,
// show/hide do the same (no animation here).
package com.zl.reik.dilatingdotsprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class DilatingDotsProgressBar extends View {
    private static final int DOTS = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showing;

    public DilatingDotsProgressBar(Context context) {
        this(context, null);
    }

    public DilatingDotsProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF9E9E9E);
    }

    public void showNow() {
        showing = true;
        setVisibility(VISIBLE);
        invalidate();
    }

    public void hideNow() {
        showing = false;
        setVisibility(INVISIBLE);
    }

    public void show() {
        showNow();
    }

    public void hide() {
        hideNow();
    }

    public boolean isShowing() {
        return showing;
    }

    /** As wide as three dots with their gaps and as tall as one dot, within what the parent offers. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int dot = Math.round(8 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(dot * DOTS * 2, widthMeasureSpec), resolveSize(dot, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!showing) return;
        float r = Math.min(getHeight() / 2f, getWidth() / (DOTS * 4f));
        float step = r * 4f;
        float start = getWidth() / 2f - step * (DOTS - 1) / 2f;
        for (int i = 0; i < DOTS; i++) {
            canvas.drawCircle(start + i * step, getHeight() / 2f, r, paint);
        }
    }
}
