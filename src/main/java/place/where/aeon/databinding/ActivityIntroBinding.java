/*
 * Binds the activity_intro layout. inflate builds the layout and passes its root to bind, which
 * resolves the two image buttons, the ViewPager and the dots container by ID. It returns a holder
 * only if all four are present; otherwise it reports the first missing ID in a
 * NullPointerException. The root must be a RelativeLayout.
 */
package place.where.aeon.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;

import place.where.aeon.R;

public final class ActivityIntroBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageButton btnFinish;

  public final ImageButton btnSkip;

  public final ViewPager pagerIntroduction;

  public final LinearLayout viewPagerCountDots;

  private ActivityIntroBinding(RelativeLayout rootView, ImageButton btnFinish, ImageButton btnSkip,
      ViewPager pagerIntroduction, LinearLayout viewPagerCountDots) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.btnSkip = btnSkip;
    this.pagerIntroduction = pagerIntroduction;
    this.viewPagerCountDots = viewPagerCountDots;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityIntroBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityIntroBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Never attaches during inflation, and parent only contributes layout parameters; passing true
    // for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityIntroBinding bind(View rootView) {
    int id;
    // Each id assignment comes before its lookup, so a break leaves id on the view that was
    // missing. The lookups run btn_finish, btn_skip, pager_introduction, then viewPagerCountDots,
    // and the first null skips the rest.
    missingId: {
      id = R.ViewIds.btn_finish;
      ImageButton btnFinish = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.ViewIds.btn_skip;
      ImageButton btnSkip = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.ViewIds.pager_introduction;
      ViewPager pagerIntroduction = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (pagerIntroduction == null) {
        break missingId;
      }

      id = R.ViewIds.viewPagerCountDots;
      LinearLayout viewPagerCountDots = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewPagerCountDots == null) {
        break missingId;
      }

      return new ActivityIntroBinding((RelativeLayout) rootView, btnFinish, btnSkip,
          pagerIntroduction, viewPagerCountDots);
    }
    // Only a break reaches this line; the resource name of the failed ID goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
