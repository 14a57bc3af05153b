// Stand-in for com.github.chrisbanes:PhotoView (published on JitPack, not served): the image view
// the floor map and the ticket image slider show their pictures in. It shows the image like an
// ImageView; pinch zoom is left out.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attr) {
        super(context, attr);
    }
}
