/*
 * Declares a fluent builder for a dialog whose content is a Fragment: every setter returns the
 * builder so calls chain, and build() yields the LazyCustomDialog. Its dismiss, negative and
 * positive listeners are raw ClickListeners, unlike the message builder's DismissedListener.
 */
package vn.obranix.sdk.basic.dialog.builder;

import androidx.fragment.app.Fragment;

import vn.obranix.sdk.basic.dialog.LazyCustomDialog;

public interface ICustomBuilder {

    ICustomBuilder addContentView(Fragment mFragment);

    LazyCustomDialog build();

    ICustomBuilder onDismissed(ClickListener dismissed);

    ICustomBuilder onNegative(ClickListener negative);

    ICustomBuilder onPositive(ClickListener positive);

    ICustomBuilder setBackgroundDim(float backgroundDim);

    ICustomBuilder setDisableBackKey(boolean disable);

    ICustomBuilder setFullScreen(boolean fullScreen);

    ICustomBuilder setLayoutGravity(int layoutGravity);

    ICustomBuilder setPadding(int left, int top, int right, int bottom);

    ICustomBuilder setTouchOutside(boolean touchOutside);

}
