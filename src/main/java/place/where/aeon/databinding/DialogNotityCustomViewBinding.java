/*
 * Binds dialog_notity_custom_view: a ConstraintLayout holding a title and a content TextView, yes
 * and no Buttons, and a view with the id space. inflate builds the tree and passes its root to
 * bind. bind checks the five ids in alphabetical order and builds the binding only if all exist;
 * the first missing one is named in a NullPointerException.
 */
package place.where.aeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import place.where.aeon.R;

public final class DialogNotityCustomViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentNotifyTv;

  @NonNull
  public final Button noBtn;

  /**
   * Kept as a plain View, so whatever widget the layout uses for this id is accepted without a
   * cast.
   */
  @NonNull
  public final View space;

  @NonNull
  public final TextView titleNotityTv;

  @NonNull
  public final Button yesBtn;

  private DialogNotityCustomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentNotifyTv, @NonNull Button noBtn, @NonNull View space,
      @NonNull TextView titleNotityTv, @NonNull Button yesBtn) {
    this.rootView = rootView;
    this.contentNotifyTv = contentNotifyTv;
    this.noBtn = noBtn;
    this.space = space;
    this.titleNotityTv = titleNotityTv;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotityCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotityCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that bind always receives the dialog's ConstraintLayout, not the
    // parent.
    View root = inflater.inflate(R.layout.dialog_notity_custom_view, parent, false);
    // parent has to be non-null if attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotityCustomViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the error message.
    int id;
    // Example: with no_btn and yes_btn both absent, no_btn is the second check and the one
    // reported.
    missingId: {
      id = R.id.content_notify_tv;
      TextView contentNotifyTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentNotifyTv == null) {
        break missingId;
      }

      id = R.id.no_btn;
      // A view under this id that is not a Button or a subclass throws ClassCastException, not the
      // missing-id error.
      Button noBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.space;
      // No cast, so only a missing view can fail here.
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.title_notity_tv;
      TextView titleNotityTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleNotityTv == null) {
        break missingId;
      }

      id = R.id.yes_btn;
      Button yesBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws.
      return new DialogNotityCustomViewBinding((ConstraintLayout) rootView, contentNotifyTv, noBtn,
          space, titleNotityTv, yesBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
