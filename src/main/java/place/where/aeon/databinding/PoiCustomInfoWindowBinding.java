/*
 * Holds the root LinearLayout of the poi_custom_info_window layout and its marker_title TextView.
 * The inflate overloads create the tree and pass it to bind, which requires that single child to
 * exist before constructing the holder and otherwise throws a NullPointerException naming the ID.
 */
package place.where.aeon.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import place.where.aeon.R;

/**
 * An {@link a_2} for the layout labeled "poi_custom_info_window.xml".
 */
@SuppressWarnings("unused")
public final class PoiCustomInfoWindowBinding implements ViewBinding {

  private final LinearLayout rootView;

  @NonNull
  public final TextView markerTitle;

  private PoiCustomInfoWindowBinding(LinearLayout rootView, TextView markerTitle) {
    this.rootView = rootView;
    this.markerTitle = markerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoiCustomInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView does so only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.poi_custom_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoiCustomInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoiCustomInfoWindowBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the only ID the exception can report is marker_title.
    missingId: {
      id = R.ViewIds.marker_title;
      TextView markerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (markerTitle == null) {
        break missingId;
      }

      return new PoiCustomInfoWindowBinding((LinearLayout) rootView, markerTitle);
    }
    // getResourceName gives the ID's full resource name for the message instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
