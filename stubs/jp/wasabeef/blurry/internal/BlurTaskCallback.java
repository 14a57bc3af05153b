// Stand-in for the result handlers of the Blurry view library (jp.wasabeef:blurry, not served by
// the registry): built with a context, a target and the blur factor it shows the blurred bitmap in
// the target image view; built with a kind, another handler and the target it passes the bitmap
// on to that handler.
package jp.wasabeef.blurry.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

public class BlurTaskCallback {
    private final Context context;
    private final View target;
    private final BlurTaskCallback next;

    public BlurTaskCallback(Context context, View target, BlurFactor factor) {
        this.context = context;
        this.target = target;
        this.next = null;
    }

    public BlurTaskCallback(int kind, BlurTaskCallback next, View target) {
        this.context = target.getContext();
        this.target = target;
        this.next = next;
    }

    public void done(Bitmap blurred) {
        if (next != null) {
            next.done(blurred);
        } else if (target instanceof ImageView) {
            ((ImageView) target).setImageDrawable(new BitmapDrawable(context.getResources(), blurred));
        }
    }
}
