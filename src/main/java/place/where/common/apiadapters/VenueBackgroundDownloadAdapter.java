/*
 * Downloads one floor's background SVG through the download queue in BaseVenueDownloadAdapter. On
 * success it records the local file on the floor and reports through
 * VenueBackgroundDownloadCallback. generateDownloadedFilePath must run before startDownload, since
 * the destination comes from downloadedFilePath.
 */
package place.where.common.apiadapters;

import android.content.Context;
import android.net.Uri;

import place.where.common.domainmodels.FloorModel;
import place.where.common.domainmodels.VenueModel;
import place.where.common.utils.Log;

public class VenueBackgroundDownloadAdapter extends BaseVenueDownloadAdapter {
    VenueBackgroundDownloadCallback mCallBack;
    private static final String TAG = VenueBackgroundDownloadCallback.class.getSimpleName();

    public VenueBackgroundDownloadAdapter(Context context, VenueModel venueModel, FloorModel floorModel, VenueBackgroundDownloadCallback callBack) {
        super(context, venueModel, floorModel);
        mCallBack = callBack;
    }

    @Override
    public void startDownload() {
        Uri url = Uri.parse(floorModel.getBackgroundSvgUrl());
        Uri destinationUri = Uri.parse(downloadedFilePath);
        addToDownloadQueue(url, destinationUri);
    }

    @Override
    public void generateDownloadedFilePath() {
        // The timestamp and random suffix give each download of the same floor a distinct file
        // name.
        downloadedFilePath = mContext.getFilesDir() + "/background_fid" + floorModel.getId() + "_" + System.currentTimeMillis() + "_" + Math.random();
    }

    @Override
    public void onDataDownloadCompleted() {
        // The floor is marked downloaded and given its path before the callback runs, so the
        // callback sees the updated floor.
        floorModel.setBackgroundSvgDownloaded(true);
        floorModel.setBackgroundLocalPath(downloadedFilePath);
        mCallBack.onCompleted(floorModel, venueModel);
        Log.i(TAG, "onDataDownloadCompleted ");
    }

    @Override
    public void onDataDownloadFailed() {
        // Failure leaves the floor's downloaded flag and local path unchanged.
        mCallBack.onFailed(floorModel, venueModel);
        Log.i(TAG, "onDataDownloadFailed ");
    }

    public interface VenueBackgroundDownloadCallback {
        void onCompleted(FloorModel floor, VenueModel venue);

        void onFailed(FloorModel floor, VenueModel venue);
    }
}
