/*
 * Binds the poi_popup2 layout, whose root is a ConstraintLayout, to five views inside it: a
 * content LinearLayout, three ImageViews and a title TextView. The inflate overloads build the
 * view tree and pass it to bind, which resolves every child by ID and calls the private
 * constructor only when all are present. Otherwise it throws a NullPointerException naming the
 * first missing ID.
 */
package place.where.aeon.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import place.where.aeon.R;

/**
 * An {@link a_2} for the layout labeled "poi_popup2.xml".
 */
@SuppressWarnings("unused")
public final class PoiPopup2Binding implements ViewBinding {

  /**
   * Typed as ConstraintLayout, so bind's cast throws ClassCastException for a root of any other
   * type.
   */
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView fromImg;

  @NonNull
  public final ImageView infoImg;

  @NonNull
  public final TextView titlePoi;

  @NonNull
  public final ImageView toImg;

  /**
   * fromImg, infoImg and toImg share a type, so their order here and in bind must match or the
   * wrong image would be bound without a compile error.
   */
  private PoiPopup2Binding(ConstraintLayout rootView, LinearLayout content, ImageView fromImg,
      ImageView infoImg, TextView titlePoi, ImageView toImg) {
    this.rootView = rootView;
    this.content = content;
    this.fromImg = fromImg;
    this.infoImg = infoImg;
    this.titlePoi = titlePoi;
    this.toImg = toImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoiPopup2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; addView attaches afterwards and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.poi_popup2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoiPopup2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoiPopup2Binding bind(@NonNull View rootView) {
    int id;
    // Checked in the order content, from_img, info_img, title_poi, to_img; for example, if
    // info_img and to_img are both absent, the message names info_img.
    missingId: {
      id = R.ViewIds.content;
      LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.ViewIds.from_img;
      ImageView fromImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fromImg == null) {
        break missingId;
      }

      id = R.ViewIds.info_img;
      ImageView infoImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoImg == null) {
        break missingId;
      }

      id = R.ViewIds.title_poi;
      TextView titlePoi = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titlePoi == null) {
        break missingId;
      }

      id = R.ViewIds.to_img;
      ImageView toImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (toImg == null) {
        break missingId;
      }

      return new PoiPopup2Binding((ConstraintLayout) rootView, content, fromImg, infoImg, titlePoi,
          toImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
