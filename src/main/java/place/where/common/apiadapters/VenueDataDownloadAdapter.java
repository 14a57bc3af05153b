/*
 * Downloads a venue's data archive into the app's files directory as "<venue id>.tar.bz2" through
 * one ThinDownloadManager shared by all instances. The inner VenueDataDownloader passes
 * completion, failure and progress to the VenueDataDownloadListener, always with the same venue
 * model. The model gets its downloaded file path before the request is queued, so listeners can
 * read it on completion.
 */
package place.where.common.apiadapters;

import android.content.Context;
import android.net.Uri;

import com.thin.downloadmanager.DefaultRetryPolicy;
import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListener;
import com.thin.downloadmanager.ThinDownloadManager;

import place.where.common.MyLog;
import place.where.common.domainmodels.VenueModel;
import place.where.common.utils.Log;

public class VenueDataDownloadAdapter {
    /**
     * Static, so every adapter instance queues on the same four download threads.
     */
    private static final ThinDownloadManager downloadManager;

    private static final int DOWNLOAD_THREAD_POOL_SIZE = 4;
    private static final String TAG = VenueDataDownloader.class.getSimpleName();

    static {
        downloadManager = new ThinDownloadManager(DOWNLOAD_THREAD_POOL_SIZE);
    }

    private Context mContext;
    private VenueModel mVenueModel;
    private VenueDataDownloadListener mVenueDataDownloadListener;
    private final DefaultRetryPolicy retryPolicy;

    public VenueDataDownloadAdapter(Context context, VenueModel venueModel, VenueDataDownloadListener venueDataDownloadListener) {
        mVenueModel = venueModel;
        mContext = context;
        // Each request waits up to 10000 ms, is retried once, and uses a backoff multiplier of
        // 1.0, so the timeout does not grow.
        retryPolicy = new DefaultRetryPolicy(10000, 1, 1.0f);
        mVenueDataDownloadListener = venueDataDownloadListener;
    }

    public void startDownload() {
        Uri downloadUri = Uri.parse(mVenueModel.getLinkOfDataFile());
        MyLog.logDebug("startDownload " + downloadUri.toString());

        // The path depends only on the venue id, so downloading the same venue again writes to the
        // same file.
        String downloadedFilePath = mContext.getFilesDir() + "/" + mVenueModel.getId() + ".tar.bz2";
        mVenueModel.setDownloadedFilePath(downloadedFilePath);
        Uri destinationUri = Uri.parse(downloadedFilePath);

        // A non-static inner listener, so its callbacks reach this adapter's venue model and
        // listener.
        VenueDataDownloader vs = new VenueDataDownloader();
        DownloadRequest downloadRequest = new DownloadRequest(downloadUri).setDestinationURI(destinationUri)
                .setPriority(DownloadRequest.Priority.HIGH)
                .setRetryPolicy(retryPolicy)
                .setDownloadListener(vs);

        downloadManager.add(downloadRequest);
    }
    public class VenueDataDownloader implements DownloadStatusListener {
        private VenueDataDownloader() {
        }

        @Override
        public void onDownloadComplete(int id) {
            Log.i(TAG, "onDownloadComplete");
            MyLog.logDebug("onDownloadComplete");
            mVenueDataDownloadListener.onSuccess(mVenueModel);
        }

        @Override
        public void onDownloadFailed(int id, int errorCode, String errorMessage) {
            Log.i(TAG, "onDownloadFailed");
            MyLog.logDebug("onDownloadFailed");
            mVenueDataDownloadListener.onErrorResponse(mVenueModel);
        }

        @Override
        public void onProgress(int id, long totalBytes, long downloadedBytes, int progress) {
            Log.i(TAG, "onProgress " + progress);
            MyLog.logDebug("onProgress " + progress);
            mVenueDataDownloadListener.onProgress(progress);
        }
    }

    /**
     * Used here as a raw type, so onSuccess and onErrorResponse receive the VenueModel without a
     * type check.
     */
    public interface VenueDataDownloadListener<T> {
        void onSuccess(T result);

        void onErrorResponse(T result);

        void onProgress(int progress);
    }
}
