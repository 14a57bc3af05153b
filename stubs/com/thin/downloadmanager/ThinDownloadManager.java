// Stand-in for thindownloadmanager (com.thin.downloadmanager), which the registry does not serve:
// downloads each request over HTTP(S) on a pool of threads into its destination file and reports
// progress, completion or failure to its listener on the main thread.
package com.thin.downloadmanager;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class ThinDownloadManager {
    public static final int ERROR_DOWNLOAD_FAILED = 1001;
    public static final int ERROR_HTTP_DATA_ERROR = 1004;

    private final ExecutorService executor;
    private final AtomicInteger sequence = new AtomicInteger();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ThinDownloadManager() {
        this(3);
    }

    public ThinDownloadManager(int threadPoolSize) {
        executor = Executors.newFixedThreadPool(threadPoolSize);
    }

    /** Queues the request and returns its id. */
    public int add(final DownloadRequest request) {
        request.id = sequence.incrementAndGet();
        executor.execute(() -> run(request));
        return request.id;
    }

    private void run(DownloadRequest request) {
        DownloadStatusListener listener = request.getDownloadListener();
        while (true) {
            try {
                download(request);
                post(() -> { if (listener != null) listener.onDownloadComplete(request.id); });
                return;
            } catch (HttpStatusException e) {
                post(() -> { if (listener != null) listener.onDownloadFailed(request.id, ERROR_HTTP_DATA_ERROR, e.getMessage()); });
                return;
            } catch (IOException e) {
                if (!request.getRetryPolicy().retry()) {
                    // Here a partly written destination file stays on disk, whereas the library
                    // deletes the destination file on failure unless told not to.
                    post(() -> { if (listener != null) listener.onDownloadFailed(request.id, ERROR_DOWNLOAD_FAILED, String.valueOf(e.getMessage())); });
                    return;
                }
            }
        }
    }

    private void download(DownloadRequest request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUri().toString()).openConnection();
        connection.setConnectTimeout(request.getRetryPolicy().getCurrentTimeout());
        connection.setReadTimeout(request.getRetryPolicy().getCurrentTimeout());
        try {
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new HttpStatusException("HTTP " + code);
            }
            long total = connection.getContentLengthLong();
            File file = new File(request.getDestinationURI().getPath());
            File parent = file.getParentFile();
            if (parent != null) parent.mkdirs();
            DownloadStatusListener listener = request.getDownloadListener();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (total > 0 && listener != null) {
                        final long d = done;
                        post(() -> listener.onProgress(request.id, total, d, (int) (d * 100 / total)));
                    }
                }
            }
        } finally {
            connection.disconnect();
        }
    }

    private void post(Runnable r) {
        mainHandler.post(r);
    }

    public void release() {
        executor.shutdownNow();
    }

    private static final class HttpStatusException extends IOException {
        HttpStatusException(String message) {
            super(message);
        }
    }
}
