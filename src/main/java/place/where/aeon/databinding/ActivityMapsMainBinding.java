/*
 * Binds the activity_maps_main layout, a FrameLayout root holding two EditText fields, six
 * buttons, a LinearLayout and a FrameLayout container. inflate builds the layout and passes the
 * root to bind. bind looks up each of the ten children by ID in a fixed order and constructs the
 * holder only after all are found. The first missing ID aborts binding with a NullPointerException
 * naming it, so a returned instance has every field non-null.
 */
package place.where.aeon.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import place.where.aeon.R;

public final class ActivityMapsMainBinding implements ViewBinding {
  /**
   * The FrameLayout root returned by getRoot; bind's final cast requires the layout's root to be a
   * FrameLayout.
   */
  private final FrameLayout rootView;

  public final EditText airportCodeEdt;

  public final Button binhTan;

  public final LinearLayout chooseVenueLayout;

  public final Button clickBtn;

  public final FrameLayout fragmentPlace;

  public final Button haDong;

  public final EditText languageCodeEdt;

  public final Button openMapBtn;

  public final Button openMapWithCodeBtn;

  public final Button tanPhu;

  /**
   * Private so that only bind, after its null checks, can create an instance.
   */
  private ActivityMapsMainBinding(FrameLayout rootView, EditText airportCodeEdt, Button binhTan,
      LinearLayout chooseVenueLayout, Button clickBtn, FrameLayout fragmentPlace, Button haDong,
      EditText languageCodeEdt, Button openMapBtn, Button openMapWithCodeBtn, Button tanPhu) {
    this.rootView = rootView;
    this.airportCodeEdt = airportCodeEdt;
    this.binhTan = binhTan;
    this.chooseVenueLayout = chooseVenueLayout;
    this.clickBtn = clickBtn;
    this.fragmentPlace = fragmentPlace;
    this.haDong = haDong;
    this.languageCodeEdt = languageCodeEdt;
    this.openMapBtn = openMapBtn;
    this.openMapWithCodeBtn = openMapWithCodeBtn;
    this.tanPhu = tanPhu;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityMapsMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMapsMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added afterwards with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_maps_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMapsMainBinding bind(View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it holding the missing view's ID. For
    // instance, if airport_code_edt and binh_tan resolve but choose_venue_layout is absent, the
    // exception names choose_venue_layout and the remaining seven IDs are never looked up.
    missingId: {
      id = R.ViewIds.airport_code_edt;
      EditText airportCodeEdt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (airportCodeEdt == null) {
        break missingId;
      }

      id = R.ViewIds.binh_tan;
      Button binhTan = (Button) ViewBindings.findChildViewById(rootView, id);
      if (binhTan == null) {
        break missingId;
      }

      id = R.ViewIds.choose_venue_layout;
      LinearLayout chooseVenueLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (chooseVenueLayout == null) {
        break missingId;
      }

      id = R.ViewIds.click_btn;
      Button clickBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (clickBtn == null) {
        break missingId;
      }

      // fragment_place is also looked up by the activity_map binding, but findChildViewById
      // searches only this root's subtree, so the two layouts do not interfere.
      id = R.ViewIds.fragment_place;
      FrameLayout fragmentPlace = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentPlace == null) {
        break missingId;
      }

      id = R.ViewIds.ha_dong;
      Button haDong = (Button) ViewBindings.findChildViewById(rootView, id);
      if (haDong == null) {
        break missingId;
      }

      id = R.ViewIds.language_code_edt;
      EditText languageCodeEdt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (languageCodeEdt == null) {
        break missingId;
      }

      id = R.ViewIds.open_map_btn;
      Button openMapBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (openMapBtn == null) {
        break missingId;
      }

      id = R.ViewIds.open_map_with_code_btn;
      Button openMapWithCodeBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (openMapWithCodeBtn == null) {
        break missingId;
      }

      id = R.ViewIds.tan_phu;
      Button tanPhu = (Button) ViewBindings.findChildViewById(rootView, id);
      if (tanPhu == null) {
        break missingId;
      }

      return new ActivityMapsMainBinding((FrameLayout) rootView, airportCodeEdt, binhTan,
          chooseVenueLayout, clickBtn, fragmentPlace, haDong, languageCodeEdt, openMapBtn,
          openMapWithCodeBtn, tanPhu);
    }
    // getResourceName yields the package-qualified name of the missing ID for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
