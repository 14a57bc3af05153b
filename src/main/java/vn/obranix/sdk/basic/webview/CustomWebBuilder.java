/*
 * Fluent setup contract for CustomWeb: each setter returns the builder, and build creates the
 * configured instance.
 */
package vn.obranix.sdk.basic.webview;

import android.content.Context;

public interface CustomWebBuilder {

  CustomWebBuilder setHtmlContent(String htmlContent);

  CustomWebBuilder setUrl(String url);

  CustomWebBuilder setScale(int scale);

  CustomWebBuilder setCallback(CustomWeb.Callback callback);

  CustomWeb build(Context context);

}
