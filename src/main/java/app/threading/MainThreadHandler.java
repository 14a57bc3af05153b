/*
 * Holds a Handler bound to the main Looper, so work posted through it runs on the application's
 * main thread.
 */
package app.threading;

import android.os.Handler;
import android.os.Looper;

import androidx.media3.exoplayer.offline.DownloadService;

public final class MainThreadHandler {
    public final Handler handler;

    public MainThreadHandler(DownloadService service, int id, long interval) {
        this.handler = new Handler(Looper.getMainLooper());
    }
}
