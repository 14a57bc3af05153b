/*
 * Binds the base_venue_header layout, a RelativeLayout root holding one image view and one text
 * view. inflate hands the inflated tree to bind, which finds both children by id or throws naming
 * the first missing one, and only then creates the binding.
 */
package place.where.aeon.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import place.where.aeon.R;

public final class BaseVenueHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView baseVenueHeaderMore;

  @NonNull
  public final TextView baseVenueHeaderVenueName;

  private BaseVenueHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView baseVenueHeaderMore, @NonNull TextView baseVenueHeaderVenueName) {
    this.rootView = rootView;
    this.baseVenueHeaderMore = baseVenueHeaderMore;
    this.baseVenueHeaderVenueName = baseVenueHeaderVenueName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseVenueHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseVenueHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so a non-null parent only supplies LayoutParams; attaching is the
    // separate step below and needs a non-null parent.
    View root = inflater.inflate(R.layout.base_venue_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseVenueHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups go in field order: a missing base_venue_header_more breaks with id still set to
    // it before the name view is searched, so only that id appears in the message.
    missingId: {
      id = R.id.base_venue_header_more;
      ImageView baseVenueHeaderMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (baseVenueHeaderMore == null) {
        break missingId;
      }

      id = R.id.base_venue_header_venue_name;
      TextView baseVenueHeaderVenueName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (baseVenueHeaderVenueName == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException, not the
      // missing-id message.
      return new BaseVenueHeaderBinding((RelativeLayout) rootView, baseVenueHeaderMore,
          baseVenueHeaderVenueName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
