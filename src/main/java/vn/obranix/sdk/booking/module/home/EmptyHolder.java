/*
 * List row that acts as a blank spacer: on each bind it sets its footer view's height to the bound
 * integer, reusing the layout params read once in the constructor.
 */
package vn.obranix.sdk.booking.module.home;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import vn.obranix.sdk.R;
import vn.obranix.sdk.basic.base.BaseHolder;

class EmptyHolder extends BaseHolder<Integer> {

    private final RecyclerView.LayoutParams params;
    private final FrameLayout wrapFooter;

    public EmptyHolder(View view) {
        super(view);
        this.wrapFooter = (FrameLayout) view.findViewById(R.id.wrap_footer);
        // The cast succeeds only when wrap_footer is the item's root view, since only the view
        // RecyclerView holds directly gets RecyclerView.LayoutParams.
        this.params = (RecyclerView.LayoutParams) wrapFooter.getLayoutParams();
    }

    @Override
    public void lzBindViewHolder(Integer height) {
        if (params != null) {
            params.height = height;

            if (wrapFooter != null) wrapFooter.setLayoutParams(params);
        }
    }
}
