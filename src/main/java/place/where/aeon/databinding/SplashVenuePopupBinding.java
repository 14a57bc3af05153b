/*
 * Wraps the splash_venue_popup layout, a RelativeLayout with a check-in Button, a close ImageView
 * and a main ImageView, in typed fields. inflate builds the view tree and passes its root to bind,
 * which finds the three children in a fixed order and either returns the binding or throws naming
 * the first missing one.
 */
package place.where.aeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import place.where.aeon.R;

public final class SplashVenuePopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button splashVenueCheckIn;

  @NonNull
  public final ImageView splashVenueClose;

  @NonNull
  public final ImageView splashVenueImage;

  private SplashVenuePopupBinding(@NonNull RelativeLayout rootView,
      @NonNull Button splashVenueCheckIn, @NonNull ImageView splashVenueClose,
      @NonNull ImageView splashVenueImage) {
    this.rootView = rootView;
    this.splashVenueCheckIn = splashVenueCheckIn;
    this.splashVenueClose = splashVenueClose;
    this.splashVenueImage = splashVenueImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashVenuePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the popup root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashVenuePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the popup root rather than parent. Attaching is done
    // by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.splash_venue_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashVenuePopupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run check-in, close, image. With only splash_venue_image missing, the first two
    // succeed and the break after the third lookup reports that ID.
    missingId: {
      id = R.ViewIds.splash_venue_check_in;
      Button splashVenueCheckIn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (splashVenueCheckIn == null) {
        break missingId;
      }

      id = R.ViewIds.splash_venue_close;
      ImageView splashVenueClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (splashVenueClose == null) {
        break missingId;
      }

      id = R.ViewIds.splash_venue_image;
      ImageView splashVenueImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (splashVenueImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new SplashVenuePopupBinding((RelativeLayout) rootView, splashVenueCheckIn,
          splashVenueClose, splashVenueImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
