/*
 * Wraps the loyalty_history_item layout, giving typed access to two TextViews, historyItemContent
 * and historyItemTime, under a LinearLayout root. inflate creates the view tree, optionally adds
 * it to a parent, then passes it to bind. bind finds the two text views in a fixed order and
 * builds the instance only when both exist. If either is missing, the NullPointerException names
 * the first absent one.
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

public final class LoyaltyHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView historyItemContent;

  @NonNull
  public final TextView historyItemTime;

  private LoyaltyHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView historyItemContent, @NonNull TextView historyItemTime) {
    this.rootView = rootView;
    this.historyItemContent = historyItemContent;
    this.historyItemTime = historyItemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loyalty_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyHistoryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is written before each lookup and left unchanged by the break, so the code after the
    // block knows which view failed. For example, content found but time missing leaves id equal
    // to R.id.history_item_time.
    missingId: {
      id = R.id.history_item_content;
      TextView historyItemContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (historyItemContent == null) {
        break missingId;
      }

      id = R.id.history_item_time;
      TextView historyItemTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (historyItemTime == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException for any other root type.
      return new LoyaltyHistoryItemBinding((LinearLayout) rootView, historyItemContent,
          historyItemTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
