/*
 * A holder whose bind does nothing, so the row shows only its inflated layout.
 */
package vn.obranix.sdk.basic.recyclerview;

import android.view.View;

class LoadingHolder extends LazyViewHolder<Class<?>> {

    public LoadingHolder(View view) {
        super(view);
    }

    @Override
    public void lzBindViewHolder(Class<?> clazz) {
        // Do nothing
    }
}
