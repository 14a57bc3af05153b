/*
 * Binds the barcode_capture layout, a LinearLayout root holding a camera preview and a graphic
 * overlay of the project's own view classes. inflate hands the tree to bind, which looks up the
 * overlay first and then the preview and throws for the first one absent. Both fields are
 * therefore non-null in any binding.
 */
package place.where.aeon.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import place.where.aeon.R;
import place.where.common.view.ui.CameraSourcePreview;
import place.where.common.view.ui.GraphicOverlay;

public final class BarcodeCaptureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GraphicOverlay graphicOverlay;

  @NonNull
  public final CameraSourcePreview preview;

  private BarcodeCaptureBinding(@NonNull LinearLayout rootView,
      @NonNull GraphicOverlay graphicOverlay, @NonNull CameraSourcePreview preview) {
    this.rootView = rootView;
    this.graphicOverlay = graphicOverlay;
    this.preview = preview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodeCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarcodeCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so a non-null parent only supplies LayoutParams; attachToParent true
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.barcode_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarcodeCaptureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If graphicOverlay is missing, the break leaves id at R.id.graphicOverlay and the preview is
    // never looked up; if only the preview is missing, id is R.id.preview.
    missingId: {
      id = R.id.graphicOverlay;
      GraphicOverlay graphicOverlay = (GraphicOverlay) ViewBindings.findChildViewById(rootView, id);
      if (graphicOverlay == null) {
        break missingId;
      }

      id = R.id.preview;
      CameraSourcePreview preview = (CameraSourcePreview) ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      return new BarcodeCaptureBinding((LinearLayout) rootView, graphicOverlay, preview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
