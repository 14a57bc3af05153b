/*
 * Binds the content_basic_webview layout, a RelativeLayout root holding one WebView. inflate
 * passes the new tree to bind, which finds the WebView by id or throws with its resource name.
 */
package place.where.aeon.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import place.where.aeon.R;

public final class ContentBasicWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView contentWebview;

  private ContentBasicWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView contentWebview) {
    this.rootView = rootView;
    this.contentWebview = contentWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBasicWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBasicWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false lets a non-null parent provide LayoutParams; attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.content_basic_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBasicWebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup the labeled block has one exit: the break leaves id at
    // R.id.content_webview, which the message then names. findChildViewById searches below
    // rootView, so the WebView cannot be the root itself.
    missingId: {
      id = R.id.content_webview;
      WebView contentWebview = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (contentWebview == null) {
        break missingId;
      }

      return new ContentBasicWebviewBinding((RelativeLayout) rootView, contentWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
