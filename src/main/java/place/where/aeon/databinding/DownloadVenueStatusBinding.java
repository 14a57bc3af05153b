/*
 * Binds the download_venue_status layout: a progress area, status and file-size texts, a download
 * image and a ProgressWheel. Inflating the layout and binding its root are separate steps, so bind
 * can also be called on a tree that is already inflated. bind resolves the six ids in field order
 * and casts each. The ProgressWheel comes from place.where.common.view.ui, so the layout must
 * declare that class for its cast to succeed. If any id is absent, bind throws naming it; the root
 * must be a LinearLayout.
 */
package place.where.aeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import place.where.aeon.R;
import place.where.common.view.ui.ProgressWheel;

public final class DownloadVenueStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found by id beneath the root, distinct from rootView.
   */
  @NonNull
  public final LinearLayout downloadProgressLayout;

  @NonNull
  public final TextView downloadVenueCurrentStatus;

  /**
   * An ImageView, not a Button, so the layout must use an image widget for this id.
   */
  @NonNull
  public final ImageView downloadVenueDownloadButton;

  @NonNull
  public final TextView downloadVenueFileSize;

  /**
   * Also found by id, so it is a child LinearLayout and not the root, although both have the same
   * type.
   */
  @NonNull
  public final LinearLayout downloadVenueLayout;

  @NonNull
  public final ProgressWheel downloadVenueProgress;

  private DownloadVenueStatusBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout downloadProgressLayout, @NonNull TextView downloadVenueCurrentStatus,
      @NonNull ImageView downloadVenueDownloadButton, @NonNull TextView downloadVenueFileSize,
      @NonNull LinearLayout downloadVenueLayout, @NonNull ProgressWheel downloadVenueProgress) {
    this.rootView = rootView;
    this.downloadProgressLayout = downloadProgressLayout;
    this.downloadVenueCurrentStatus = downloadVenueCurrentStatus;
    this.downloadVenueDownloadButton = downloadVenueDownloadButton;
    this.downloadVenueFileSize = downloadVenueFileSize;
    this.downloadVenueLayout = downloadVenueLayout;
    this.downloadVenueProgress = downloadVenueProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadVenueStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_* attributes get no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadVenueStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; bind gets the layout's own root because attach is
    // false.
    View root = inflater.inflate(R.layout.download_venue_status, parent, false);
    // A true attachToParent with a null parent throws in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadVenueStatusBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the error message.
    int id;
    // Example: if download_venue_file_size and download_venue_progress are both absent, the fourth
    // check fails first and only download_venue_file_size is reported.
    missingId: {
      id = R.id.download_progress_layout;
      LinearLayout downloadProgressLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressLayout == null) {
        break missingId;
      }

      id = R.id.download_venue_current_status;
      TextView downloadVenueCurrentStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (downloadVenueCurrentStatus == null) {
        break missingId;
      }

      id = R.id.download_venue_download_button;
      ImageView downloadVenueDownloadButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (downloadVenueDownloadButton == null) {
        break missingId;
      }

      id = R.id.download_venue_file_size;
      TextView downloadVenueFileSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (downloadVenueFileSize == null) {
        break missingId;
      }

      id = R.id.download_venue_layout;
      LinearLayout downloadVenueLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (downloadVenueLayout == null) {
        break missingId;
      }

      id = R.id.download_venue_progress;
      // The last lookup; a view here that is not a ProgressWheel throws ClassCastException.
      ProgressWheel downloadVenueProgress = (ProgressWheel) ViewBindings.findChildViewById(rootView, id);
      if (downloadVenueProgress == null) {
        break missingId;
      }

      // Runs only after all six views are found; the root cast fails unless the root is a
      // LinearLayout.
      return new DownloadVenueStatusBinding((LinearLayout) rootView, downloadProgressLayout,
          downloadVenueCurrentStatus, downloadVenueDownloadButton, downloadVenueFileSize,
          downloadVenueLayout, downloadVenueProgress);
    }
    // Converts the last id tried into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
