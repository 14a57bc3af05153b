// Stand-in for the result handlers of the Blurry view library (jp.wasabeef:blurry, not served by
// the registry; the code names them by one minified name): built with a context, a target and the
// blur factor it shows the blurred bitmap in the target image view; built with a kind, another
// handler and the target it passes the bitmap on to that handler.
package ni;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

public class b_2 {
    private final Context context;
    private final View target;
    private final b_2 next;

    public b_2(Context context, View target, ck.a_2 factor) {
        this.context = context;
        this.target = target;
        this.next = null;
    }

    public b_2(int kind, b_2 next, View target) {
        this.context = target.getContext();
        this.target = target;
        this.next = next;
    }

    public void a(Bitmap blurred) {
        if (next != null) {
            next.a(blurred);
        } else if (target instanceof ImageView) {
            ((ImageView) target).setImageDrawable(new BitmapDrawable(context.getResources(), blurred));
        }
    }
}
