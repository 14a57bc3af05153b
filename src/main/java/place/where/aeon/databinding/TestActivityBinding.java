/*
 * Wraps the test_activity layout, a LinearLayout holding two PowerSpinnerView dropdowns, two
 * Buttons and a ViewPager, in typed fields. inflate creates the views and passes the root to bind,
 * which resolves the five children one by one in a fixed order. The first child that cannot be
 * found stops the lookup and is named in a NullPointerException. Only when all five are found is
 * the binding built.
 */
package place.where.aeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.skydoves.powerspinner.PowerSpinnerView;

import place.where.aeon.R;

public final class TestActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PowerSpinnerView languagesBtn;

  @NonNull
  public final Button mapFirstBtn;

  @NonNull
  public final Button mapSecondBtn;

  @NonNull
  public final ViewPager requestCarPager;

  @NonNull
  public final PowerSpinnerView venueBtn;

  private TestActivityBinding(@NonNull LinearLayout rootView,
      @NonNull PowerSpinnerView languagesBtn, @NonNull Button mapFirstBtn,
      @NonNull Button mapSecondBtn, @NonNull ViewPager requestCarPager,
      @NonNull PowerSpinnerView venueBtn) {
    this.rootView = rootView;
    this.languagesBtn = languagesBtn;
    this.mapFirstBtn = mapFirstBtn;
    this.mapSecondBtn = mapSecondBtn;
    this.requestCarPager = requestCarPager;
    this.venueBtn = venueBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root rather than parent. parent only
    // lends layout params, so attachToParent true needs it non-null for addView.
    View root = inflater.inflate(R.layout.test_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Order is languages_btn, map_first_btn, map_second_btn, request_car_pager, venue_btn. If
    // map_second_btn and venue_btn are both missing, the break after the third lookup reports
    // map_second_btn and venue_btn is never checked.
    missingId: {
      id = R.ViewIds.languages_btn;
      PowerSpinnerView languagesBtn = (PowerSpinnerView) ViewBindings.findChildViewById(rootView, id);
      if (languagesBtn == null) {
        break missingId;
      }

      id = R.ViewIds.map_first_btn;
      Button mapFirstBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (mapFirstBtn == null) {
        break missingId;
      }

      id = R.ViewIds.map_second_btn;
      Button mapSecondBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (mapSecondBtn == null) {
        break missingId;
      }

      id = R.ViewIds.request_car_pager;
      ViewPager requestCarPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (requestCarPager == null) {
        break missingId;
      }

      id = R.ViewIds.venue_btn;
      PowerSpinnerView venueBtn = (PowerSpinnerView) ViewBindings.findChildViewById(rootView, id);
      if (venueBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new TestActivityBinding((LinearLayout) rootView, languagesBtn, mapFirstBtn,
          mapSecondBtn, requestCarPager, venueBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
