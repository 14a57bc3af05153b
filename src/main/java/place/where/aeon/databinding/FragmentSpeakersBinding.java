/*
 * Inflates or wraps the fragment_speakers layout and keeps typed references to its parts: a
 * RelativeLayout root holding a FloatingSearchView, a LinearLayout header and a RecyclerView.
 * inflate creates the view tree and hands it to bind. bind resolves each child by id in a fixed
 * order and throws on the first one that is absent. The instance only stores the references and
 * adds no behaviour to the views.
 */
package place.where.aeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.arlib.floatingsearchview.FloatingSearchView;

import place.where.aeon.R;

public final class FragmentSpeakersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingSearchView floatingSearchViewSpeakers;

  @NonNull
  public final LinearLayout fragmentSpeakerHeader;

  @NonNull
  public final RelativeLayout fragmentSpeakerRoot;

  @NonNull
  public final RecyclerView speakersRecyclerView;

  private FragmentSpeakersBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingSearchView floatingSearchViewSpeakers,
      @NonNull LinearLayout fragmentSpeakerHeader, @NonNull RelativeLayout fragmentSpeakerRoot,
      @NonNull RecyclerView speakersRecyclerView) {
    this.rootView = rootView;
    this.floatingSearchViewSpeakers = floatingSearchViewSpeakers;
    this.fragmentSpeakerHeader = fragmentSpeakerHeader;
    this.fragmentSpeakerRoot = fragmentSpeakerRoot;
    this.speakersRecyclerView = speakersRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpeakersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpeakersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. parent, when given, only shapes the root's
    // layout params, and addView below needs it to be non-null.
    View root = inflater.inflate(R.layout.fragment_speakers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpeakersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.floating_search_view_speakers;
      FloatingSearchView floatingSearchViewSpeakers =
          (FloatingSearchView) ViewBindings.findChildViewById(rootView, id);
      if (floatingSearchViewSpeakers == null) {
        break missingId;
      }

      id = R.id.fragment_speaker_header;
      LinearLayout fragmentSpeakerHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentSpeakerHeader == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so this field takes rootView directly
      // instead of a lookup. It and getRoot() are the same object, and id is not reassigned at
      // this step.
      RelativeLayout fragmentSpeakerRoot = (RelativeLayout) rootView;

      id = R.id.speakers_recycler_view;
      RecyclerView speakersRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (speakersRecyclerView == null) {
        break missingId;
      }

      return new FragmentSpeakersBinding((RelativeLayout) rootView, floatingSearchViewSpeakers,
          fragmentSpeakerHeader, fragmentSpeakerRoot, speakersRecyclerView);
    }
    // getResourceName turns the integer id into its full package:type/entry name for the message.
    // For example, a missing recycler view gives a message ending in id/speakers_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
