/*
 * Downloads one floor's walking-path file into the app's files directory through one
 * ThinDownloadManager shared by all instances. initDownloadWalkingPath is the entry point. A floor
 * with no URL completes at once, and a file already on disk completes without a network request.
 * Otherwise a WalkingPathDownloader handles the request's result. Every path ends in one of the
 * two VenuePathDownloadCallback methods, so callers get a completion or a failure in every case.
 */
package place.where.common.apiadapters;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.thin.downloadmanager.DefaultRetryPolicy;
import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListener;
import com.thin.downloadmanager.ThinDownloadManager;

import java.io.File;

import place.where.common.domainmodels.FloorModel;
import place.where.common.domainmodels.VenueModel;
import place.where.common.utils.Log;

public class VenuePathDownloadAdapter {
    private static final ThinDownloadManager downloadManager;

    private static final int DOWNLOAD_THREAD_POOL_SIZE = 4;
    private static final String TAG = VenuePathDownloadAdapter.class.getName();

    static {
        downloadManager = new ThinDownloadManager(DOWNLOAD_THREAD_POOL_SIZE);
    }

    private VenuePathDownloadCallback callBack;

    private Context mContext;
    private final DefaultRetryPolicy retryPolicy;
    private FloorModel mFloorModel;
    private VenueModel mVenueModel;

    public VenuePathDownloadAdapter(Context context, FloorModel floorModel, VenueModel venueModel, VenuePathDownloadCallback venueDataDownloadListener) {
        callBack = venueDataDownloadListener;
        mFloorModel = floorModel;
        mVenueModel = venueModel;
        mContext = context;

        retryPolicy = new DefaultRetryPolicy(10000, 1, 1.0f);
    }

    private void startDownloadWalkingPath(FloorModel floor) {
        Uri downloadUri = Uri.parse(floor.getWalkingPathUrl());

        // Example: the URL ".../paths/floor2.svg" gives "floor2.svg", then "floor2", and the file
        // is saved as "<files dir>/floor2_<floor id>"; only the last extension is removed.
        String destinationPath = downloadUri.getLastPathSegment();
        if (destinationPath.contains(".")) {
            destinationPath = destinationPath.substring(0, destinationPath.lastIndexOf("."));
        }

        //get fileName
        String downloadedFilePath = mContext.getFilesDir() + "/" + destinationPath + "_" + floor.getId();
        Uri destinationUri = Uri.parse(downloadedFilePath);

        WalkingPathDownloader vs = new WalkingPathDownloader(floor, downloadedFilePath);

        //check if file download, call onDownloadComplete
        boolean isExist = false;
        // Any exception during the existence check is treated as the file being absent, so the
        // download goes ahead.
        try {
            isExist = new File(vs.getFilePath()).exists();
        } catch (Exception e) {
        }

        if (isExist) {
            // Reuses the listener's success path with a dummy id of 0, so the floor's path and
            // flag are set the same way as after a real download, and synchronously on the
            // caller's thread.
            vs.onDownloadComplete(0);
            return;
        }

        DownloadRequest downloadRequest = new DownloadRequest(downloadUri).setDestinationURI(destinationUri)
                .setPriority(DownloadRequest.Priority.HIGH)
                .setRetryPolicy(retryPolicy)
                .setDownloadListener(vs);

        downloadManager.add(downloadRequest);
    }

    public void initDownloadWalkingPath() {
        // An empty or null URL is not an error; the floor is reported complete so callers can go
        // on to the next step.
        if (!TextUtils.isEmpty(mFloorModel.getWalkingPathUrl())) {
            startDownloadWalkingPath(mFloorModel);
            return;
        }
        Log.i(TAG, "floor " + mFloorModel.getLevel() + " have no walking path ");
        callBack.onWalkPathDownloadComplete(mFloorModel, mVenueModel);
    }

    public interface VenuePathDownloadCallback {
        void onDataDownloadFail(FloorModel floorModel, VenueModel venueModel);

        void onWalkPathDownloadComplete(FloorModel floorModel, VenueModel mVenueModel);
    }

    public class WalkingPathDownloader implements DownloadStatusListener {
        private FloorModel floorModel;
        String filePath;

        public WalkingPathDownloader(FloorModel floorModel, String filePath) {
            this.floorModel = floorModel;
            this.filePath = filePath;
        }

        @Override
        public void onDownloadComplete(int id) {
            Log.i(TAG, "onWalkPathDownloadComplete of level " + floorModel.getLevel());
            // The path is set on the floor passed in, while the flag and callback use mFloorModel;
            // they are the same object, since this adapter only starts downloads for mFloorModel.
            floorModel.setSvgLocalPath(filePath);
            mFloorModel.setIsWalkingPathDownloaded(true);
            callBack.onWalkPathDownloadComplete(mFloorModel, mVenueModel);
        }

        @Override
        public void onDownloadFailed(int id, int errorCode, String errorMessage) {
            Log.i(TAG, "onDownloadFailed " + errorMessage);
            // The partial or missing file is left as it is; only the callback is told.
            callBack.onDataDownloadFail(mFloorModel, mVenueModel);
        }

        @Override
        public void onProgress(int id, long totalBytes, long downloadedBytes, int progress) {
            // Progress is only logged and is not passed to the callback.
            Log.i(TAG, "onProgress " + progress);
        }

        public String getFilePath() {
            return filePath;
        }
    }
}
