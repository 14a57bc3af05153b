// Stand-in for thindownloadmanager (com.thin.downloadmanager), which the registry does not serve:
// the listener of one download.
package com.thin.downloadmanager;

public interface DownloadStatusListener {
    void onDownloadComplete(int id);

    void onDownloadFailed(int id, int errorCode, String errorMessage);

    void onProgress(int id, long totalBytes, long downloadedBytes, int progress);
}
