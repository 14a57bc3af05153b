/*
 * Wraps the search_poi_view layout in a binding that exposes only its LinearLayout root; no child
 * views are looked up.
 */
package place.where.aeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import place.where.aeon.R;

public final class SearchPoiViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  private SearchPoiViewBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SearchPoiViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SearchPoiViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent manually; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.search_poi_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchPoiViewBinding bind(View rootView) {
    // Explicit null check, because no child lookup exists to fail first and casting null would
    // succeed and yield a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SearchPoiViewBinding((LinearLayout) rootView);
  }
}
