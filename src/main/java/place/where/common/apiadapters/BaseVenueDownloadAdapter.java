/*
 * Base for downloading one floor's file of a venue through a download manager that all instances
 * share. The constructor stores the context, venue and floor, then asks the subclass for the file
 * path. addToDownloadQueue queues a request with this adapter as its listener, and the manager's
 * completion and failure callbacks are passed on to the subclass's two hooks.
 */
package place.where.common.apiadapters;

import android.content.Context;
import android.net.Uri;

import com.thin.downloadmanager.DefaultRetryPolicy;
import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListener;
import com.thin.downloadmanager.ThinDownloadManager;

import place.where.common.domainmodels.FloorModel;
import place.where.common.domainmodels.VenueModel;

/**
 * Base of the downloads of one floor's file: the subclass picks the file path (generated once, in
 * the constructor) and the URL, and hears of completion or failure.
 */
public abstract class BaseVenueDownloadAdapter implements DownloadStatusListener {
    /**
     * Static, so every adapter queues into the same manager; the 4 sets the size of its pool of
     * download threads.
     */
    private static final ThinDownloadManager downloadManager = new ThinDownloadManager(4);

    protected final Context mContext;
    protected final VenueModel venueModel;
    protected final FloorModel floorModel;
    protected String downloadedFilePath;

    public BaseVenueDownloadAdapter(Context context, VenueModel venueModel, FloorModel floorModel) {
        this.mContext = context;
        this.venueModel = venueModel;
        this.floorModel = floorModel;
        // Called from the constructor, so the subclass override runs before the subclass's own
        // field initializers; it can rely only on the three fields set above.
        generateDownloadedFilePath();
    }

    public abstract void startDownload();

    public abstract void generateDownloadedFilePath();

    public abstract void onDataDownloadCompleted();

    public abstract void onDataDownloadFailed();

    protected void addToDownloadQueue(Uri url, Uri destinationUri) {
        // Each try waits 10000 ms, with one retry and a backoff multiplier of 1.0, so the retry
        // also gets 10 s.
        DownloadRequest request = new DownloadRequest(url).setDestinationURI(destinationUri)
                .setPriority(DownloadRequest.Priority.HIGH)
                .setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f))
                .setDownloadListener(this);
        downloadManager.add(request);
    }

    @Override
    public void onDownloadComplete(int id) {
        onDataDownloadCompleted();
    }

    @Override
    public void onDownloadFailed(int id, int errorCode, String errorMessage) {
        onDataDownloadFailed();
    }

    /**
     * Progress reports are ignored; subclasses hear only the final outcome.
     */
    @Override
    public void onProgress(int id, long totalBytes, long downloadedBytes, int progress) {
    }
}
