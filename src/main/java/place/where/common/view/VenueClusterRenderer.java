/*
 * Customises how venues appear in a clustered map: any group of two or more is drawn as a default
 * cluster bubble, and a lone venue gets an icon chosen from its venue type id. One square
 * ImageView is created in the constructor and set as the IconGenerator's content; each item render
 * swaps its image and snapshots the generator into a marker bitmap. The marker title is the
 * venue's short name.
 */
package place.where.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;

import place.where.aeon.R;
import place.where.common.domainmodels.VenueModel;

public class VenueClusterRenderer extends DefaultClusterRenderer<VenueModel> {
  private static final String TAG = VenueClusterRenderer.class.getSimpleName();
  private final IconGenerator mIconGenerator;
  private final ImageView mImageView;

  public VenueClusterRenderer(Context context, GoogleMap map,
      ClusterManager<VenueModel> clusterManager) {
    super(context, map, clusterManager);
    // The generator renders whatever view it holds, so setting the image view here lets makeIcon
    // turn the current drawable into a bitmap.
    mIconGenerator = new IconGenerator(context);
    mImageView = new ImageView(context);
    // The view is square, height_50dp on each side, with 3dp padding inset from every edge.
    mDimension = (int) context.getResources().getDimension(R.dimen.height_50dp);
    mImageView.setLayoutParams(new ViewGroup.LayoutParams(mDimension, mDimension));
    int padding = (int) context.getResources().getDimension(R.dimen.margin_3dp);
    mImageView.setPadding(padding, padding, padding, padding);
    mIconGenerator.setContentView(mImageView);
  }

  private final int mDimension;

  /**
   * Ids 5, 4, 2, 1 and 8 each map to their own icon; any other id falls back to the mall icon, the
   * same as id 1.
   */
  private Integer getResourceByVenueType(VenueModel venueModel) {
    switch (venueModel.getVenueTypeId()) {
      case 5:
        return R.drawable.icon_hotels;
      case 4:
        return R.drawable.icon_stations;
      case 2:
        return R.drawable.icon_airport;
      case 1:
        return R.drawable.icon_malls;
      case 8:
        return R.drawable.icon_parks;
      default:
        return R.drawable.icon_malls;
    }
  }

  @Override
  public void onBeforeClusterRendered(Cluster<VenueModel> cluster, MarkerOptions markerOptions) {
    Log.i(TAG, "onBeforeClusterRendered " + cluster.getSize());
    super.onBeforeClusterRendered(cluster, markerOptions);
  }

  @Override
  public boolean shouldRenderAsCluster(Cluster cluster) {
    Log.i(TAG, "shouldRenderAsCluster " + cluster.getSize());
    // A group of exactly one is drawn as a single marker rather than a bubble.
    return cluster.getSize() > 1;
  }

  @Override
  public void onBeforeClusterItemRendered(VenueModel item, MarkerOptions markerOptions) {
    // Draw a single venue.
    mImageView.setImageResource(getResourceByVenueType(item));
    // The shared view is reset before each call, so the bitmap captures this item's icon before
    // the next item changes it.
    Bitmap icon = mIconGenerator.makeIcon();
    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(icon)).title(item.getShortName());
  }
}
