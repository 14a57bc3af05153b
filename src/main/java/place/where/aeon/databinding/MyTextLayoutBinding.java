/*
 * Gives typed, non-null access to the root LinearLayout of the my_text_layout layout and five
 * views inside it. Either inflate overload turns the layout resource into a view tree and hands it
 * to bind, which finds each required child by ID and builds the holder through the private
 * constructor. Code that already has the inflated view can call bind directly. Every view
 * reference is final and fixed at construction, so a holder always points at one tree.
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

import androidx.viewbinding.ViewBinding;

import place.where.aeon.R;

/**
 * An {@link a_2} for the layout labeled "my_text_layout.xml".
 */
@SuppressWarnings("unused")
public final class MyTextLayoutBinding implements ViewBinding {

  /**
   * Root of the bound tree; bind casts the view it receives to LinearLayout, so a root of any
   * other type fails there with a ClassCastException.
   */
  private final LinearLayout rootView;

  /**
   * This field and those below are non-null because bind throws before the constructor runs if any
   * lookup fails.
   */
  @NonNull
  public final TextView availablePercent;

  @NonNull
  public final ImageView parkImg;

  @NonNull
  public final TextView parkNameTxt;

  @NonNull
  public final ImageView qrCodeImg;

  @NonNull
  public final LinearLayout qrCodeLayout;

  private MyTextLayoutBinding(LinearLayout rootView, TextView availablePercent, ImageView parkImg,
      TextView parkNameTxt, ImageView qrCodeImg, LinearLayout qrCodeLayout) {
    this.rootView = rootView;
    this.availablePercent = availablePercent;
    this.parkImg = parkImg;
    this.parkNameTxt = parkNameTxt;
    this.qrCodeImg = qrCodeImg;
    this.qrCodeLayout = qrCodeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent always false, so parent only supplies layout parameters;
    // attaching is then done by addView, which throws if attachToParent is true while parent is
    // null.
    View root = inflater.inflate(R.layout.my_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTextLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the ID that was not
    // found, so the code after the block can report it. Lookups run in field order, so if both
    // park_img and qr_code_img are absent the message names park_img.
    missingId: {
      id = R.ViewIds.available_percent;
      TextView availablePercent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (availablePercent == null) {
        break missingId;
      }

      id = R.ViewIds.park_img;
      ImageView parkImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (parkImg == null) {
        break missingId;
      }

      id = R.ViewIds.park_name_txt;
      TextView parkNameTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (parkNameTxt == null) {
        break missingId;
      }

      id = R.ViewIds.qr_code_img;
      ImageView qrCodeImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImg == null) {
        break missingId;
      }

      id = R.ViewIds.qr_code_layout;
      LinearLayout qrCodeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (qrCodeLayout == null) {
        break missingId;
      }

      return new MyTextLayoutBinding((LinearLayout) rootView, availablePercent, parkImg,
          parkNameTxt, qrCodeImg, qrCodeLayout);
    }
    // Turns the numeric ID into its resource name, in package:type/entry form, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
