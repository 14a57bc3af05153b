/*
 * Wraps the loyalty_summary_item layout with its one required TextView, loyaltySummaryContent,
 * beneath a LinearLayout root. The inflate overloads produce the view tree, attach it to the
 * parent only on request, and pass it to bind. bind looks up the text view by id and refuses to
 * build an instance without it.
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

public final class LoyaltySummaryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loyaltySummaryContent;

  private LoyaltySummaryItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loyaltySummaryContent) {
    this.rootView = rootView;
    this.loyaltySummaryContent = loyaltySummaryContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltySummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltySummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here; attaching is done separately below, and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.loyalty_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltySummaryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.loyalty_summary_content;
      TextView loyaltySummaryContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loyaltySummaryContent == null) {
        break missingId;
      }

      return new LoyaltySummaryItemBinding((LinearLayout) rootView, loyaltySummaryContent);
    }
    // Runs only after the break; getResourceName converts the numeric id into the resource name
    // used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
