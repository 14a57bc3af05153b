/*
 * Wraps the speaker_item layout, a LinearLayout with a circular avatar image and a name TextView,
 * in typed fields. inflate turns the layout into views and hands the root to bind, which finds
 * both children by ID and builds the binding, or throws naming the first one it could not find.
 */
package place.where.aeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import place.where.aeon.R;

public final class SpeakerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView speakerItemAvatar;

  @NonNull
  public final TextView speakerItemName;

  private SpeakerItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView speakerItemAvatar, @NonNull TextView speakerItemName) {
    this.rootView = rootView;
    this.speakerItemAvatar = speakerItemAvatar;
    this.speakerItemName = speakerItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeakerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeakerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. The root is attached by hand so the returned
    // view is the layout's own root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.speaker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeakerItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The avatar is looked up before the name, so if both are absent the error names
    // speaker_item_avatar and the name lookup never runs.
    missingId: {
      id = R.ViewIds.speaker_item_avatar;
      CircleImageView speakerItemAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (speakerItemAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.speaker_item_name;
      TextView speakerItemName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (speakerItemName == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for any other root type.
      return new SpeakerItemBinding((LinearLayout) rootView, speakerItemAvatar, speakerItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
