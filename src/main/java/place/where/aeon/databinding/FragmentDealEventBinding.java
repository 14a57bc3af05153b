/*
 * Binds a screen made of a header, a tab strip and a view pager inside a RelativeLayout root.
 * inflate builds the layout and calls bind. bind requires all three children, reports the first
 * one it cannot find by resource name, and also exposes the root as dealEventRootView. Callers
 * then wire the TabLayout and ViewPager through the public fields.
 */
package place.where.aeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import place.where.aeon.R;

public final class FragmentDealEventBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dealEventHeader;

  @NonNull
  public final ViewPager dealEventPager;

  /**
   * Same object as the private rootView, filled from the root rather than from a child lookup.
   */
  @NonNull
  public final RelativeLayout dealEventRootView;

  @NonNull
  public final TabLayout dealEventTab;

  private FragmentDealEventBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dealEventHeader, @NonNull ViewPager dealEventPager,
      @NonNull RelativeLayout dealEventRootView, @NonNull TabLayout dealEventTab) {
    this.rootView = rootView;
    this.dealEventHeader = dealEventHeader;
    this.dealEventPager = dealEventPager;
    this.dealEventRootView = dealEventRootView;
    this.dealEventTab = dealEventTab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDealEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDealEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent would fail at addView, so callers that attach must
    // pass a parent.
    View root = inflater.inflate(R.layout.fragment_deal_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDealEventBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run as header, pager, tab. The first one missing ends the search, so only it is
      // reported even when later ones are also absent.
      id = R.ViewIds.deal_event_header;
      LinearLayout dealEventHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dealEventHeader == null) {
        break missingId;
      }

      id = R.ViewIds.deal_event_pager;
      ViewPager dealEventPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (dealEventPager == null) {
        break missingId;
      }

      // The root is cast between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException before the tab is searched for.
      RelativeLayout dealEventRootView = (RelativeLayout) rootView;

      id = R.ViewIds.deal_event_tab;
      TabLayout dealEventTab = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (dealEventTab == null) {
        break missingId;
      }

      return new FragmentDealEventBinding((RelativeLayout) rootView, dealEventHeader, dealEventPager,
          dealEventRootView, dealEventTab);
    }
    // For example, if the header and pager exist but the tab does not, id is deal_event_tab when
    // this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
