// Stand-in for the blur task of the Blurry view library (jp.wasabeef:blurry, not served by the
// registry): draws the target view into a bitmap scaled down by the sampling, box-blurs it with the
// radius and hands the result to the callback on the main thread.
package jp.wasabeef.blurry.internal;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class BlurTask implements Runnable {
    public static final Executor THREAD_POOL = Executors.newCachedThreadPool();

    public final WeakReference<View> target;
    private final BlurFactor factor;
    private final BlurTaskCallback callback;
    private final Bitmap source;

    public BlurTask(View target, BlurFactor factor, BlurTaskCallback callback) {
        this.target = new WeakReference<>(target);
        this.factor = factor;
        this.callback = callback;
        int w = Math.max(1, factor.width / Math.max(1, factor.sampling));
        int h = Math.max(1, factor.height / Math.max(1, factor.sampling));
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        if (factor.width > 0 && factor.height > 0) {
            Canvas canvas = new Canvas(bitmap);
            canvas.scale(1f / Math.max(1, factor.sampling), 1f / Math.max(1, factor.sampling));
            target.draw(canvas);
        }
        this.source = bitmap;
    }

    @Override
    public void run() {
        Bitmap blurred = blur(source, Math.max(1, factor.radius / Math.max(1, factor.sampling)));
        new Handler(Looper.getMainLooper()).post(() -> callback.done(blurred));
    }

    /**
     * The blur averages a sparse grid spaced half the radius apart, clamped at the edges. With
     * radius 25 it steps by 12 over the offsets -25, -13, -1, 11 and 23, so each output pixel
     * mixes 25 samples, where Blurry's own blur weighs every pixel within the radius.
     */
    static Bitmap blur(Bitmap in, int radius) {
        int w = in.getWidth(), h = in.getHeight();
        int[] px = new int[w * h];
        in.getPixels(px, 0, w, 0, 0, w, h);
        int[] out = new int[px.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int r = 0, g = 0, b = 0, a = 0, n = 0;
                for (int dy = -radius; dy <= radius; dy += Math.max(1, radius / 2)) {
                    for (int dx = -radius; dx <= radius; dx += Math.max(1, radius / 2)) {
                        int xx = Math.min(w - 1, Math.max(0, x + dx)), yy = Math.min(h - 1, Math.max(0, y + dy));
                        int c = px[yy * w + xx];
                        a += c >>> 24; r += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff; n++;
                    }
                }
                out[y * w + x] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, w, 0, 0, w, h);
        return result;
    }
}
