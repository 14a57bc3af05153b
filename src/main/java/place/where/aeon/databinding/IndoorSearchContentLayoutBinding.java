/*
 * Inflates or wraps the indoor_search_content_layout layout and keeps typed references to its
 * LinearLayout root and its child views. These are the category header parts (a cancel ImageView,
 * a RelativeLayout header and two TextViews) and a RecyclerView. The inflate overloads inflate the
 * layout and pass the root to bind, which resolves each child by id in order and throws on the
 * first one missing. One field, indoorSearchContentLayoutId, is the root itself rather than a
 * child, so it and getRoot() return the same object. The holder stores only these final
 * references.
 */
package place.where.aeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import place.where.aeon.R;

public final class IndoorSearchContentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView indoorSearchContentCategoryCancel;

  @NonNull
  public final RelativeLayout indoorSearchContentCategoryHeader;

  @NonNull
  public final TextView indoorSearchContentCategoryHeaderFloor;

  @NonNull
  public final TextView indoorSearchContentCategoryName;

  /**
   * Same object as rootView, assigned in bind without a lookup.
   */
  @NonNull
  public final LinearLayout indoorSearchContentLayoutId;

  @NonNull
  public final RecyclerView indoorSearchContentPoisRecycleView;

  private IndoorSearchContentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView indoorSearchContentCategoryCancel,
      @NonNull RelativeLayout indoorSearchContentCategoryHeader,
      @NonNull TextView indoorSearchContentCategoryHeaderFloor,
      @NonNull TextView indoorSearchContentCategoryName,
      @NonNull LinearLayout indoorSearchContentLayoutId,
      @NonNull RecyclerView indoorSearchContentPoisRecycleView) {
    this.rootView = rootView;
    this.indoorSearchContentCategoryCancel = indoorSearchContentCategoryCancel;
    this.indoorSearchContentCategoryHeader = indoorSearchContentCategoryHeader;
    this.indoorSearchContentCategoryHeaderFloor = indoorSearchContentCategoryHeaderFloor;
    this.indoorSearchContentCategoryName = indoorSearchContentCategoryName;
    this.indoorSearchContentLayoutId = indoorSearchContentLayoutId;
    this.indoorSearchContentPoisRecycleView = indoorSearchContentPoisRecycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndoorSearchContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndoorSearchContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so a non-null parent only provides layout params.
    // Attaching happens in the check below, which dereferences parent.
    View root = inflater.inflate(R.layout.indoor_search_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndoorSearchContentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow field order: cancel, header, header floor, name, then recycler view. The
    // first null leaves the block with id at that view. For example, if only the header floor text
    // is absent, id is R.id.indoor_search_content_category_header_floor and the name and recycler
    // lookups never run.
    missingId: {
      id = R.id.indoor_search_content_category_cancel;
      ImageView indoorSearchContentCategoryCancel =
          (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (indoorSearchContentCategoryCancel == null) {
        break missingId;
      }

      id = R.id.indoor_search_content_category_header;
      RelativeLayout indoorSearchContentCategoryHeader =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (indoorSearchContentCategoryHeader == null) {
        break missingId;
      }

      id = R.id.indoor_search_content_category_header_floor;
      TextView indoorSearchContentCategoryHeaderFloor =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (indoorSearchContentCategoryHeaderFloor == null) {
        break missingId;
      }

      id = R.id.indoor_search_content_category_name;
      TextView indoorSearchContentCategoryName =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (indoorSearchContentCategoryName == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root is cast directly. id
      // is not reassigned here, so a later break reports the recycler view and never this step.
      LinearLayout indoorSearchContentLayoutId = (LinearLayout) rootView;

      id = R.id.indoor_search_content_pois_recycle_view;
      RecyclerView indoorSearchContentPoisRecycleView =
          (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (indoorSearchContentPoisRecycleView == null) {
        break missingId;
      }

      return new IndoorSearchContentLayoutBinding((LinearLayout) rootView,
          indoorSearchContentCategoryCancel, indoorSearchContentCategoryHeader,
          indoorSearchContentCategoryHeaderFloor, indoorSearchContentCategoryName,
          indoorSearchContentLayoutId, indoorSearchContentPoisRecycleView);
    }
    // getResourceName maps the int id back to its package:type/entry name, so the message names
    // the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
