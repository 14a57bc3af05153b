/*
 * Runnable with two unrelated jobs, chosen by which constructor set mode. Mode 0 sets a decoded
 * bitmap on its view only if the engine still maps that view's id to the request's cache key;
 * otherwise it reports cancellation to the listener. Mode 1 detaches the open, error and close
 * handlers from the first transport, and the close and upgrading handlers from the socket. Both
 * modes reuse the same eight untyped fields, so what each field holds depends on mode.
 */
package app.imageloader;

import android.graphics.Bitmap;

import loading.LoadRequest;

import views.ImageAware;

import listeners.ImageLoadingListener;

import media.codec.CodecHelper;

import decoding.DecodeCallback;

import client.UpgradeHandler;

import realtime.CloseHandler;
import realtime.ErrorHandler;
import realtime.OpenHandler;
import realtime.Socket;
import realtime.Transport;

import java.util.Map;

public final class DisplayTask implements Runnable {
    public final Object engine;
    public final Object info;
    public final Object key;
    public final Object listener;
    public final int mode;
    public final Object payload;
    public final Object target;
    public final Object uri;

    /**
     * In mode 0, key holds the image URI passed to the listener, uri holds the cache key compared
     * against the engine's map, and info holds the view wrapper.
     */
    public DisplayTask(Bitmap bitmap, LoadRequest loadRequest, ImageLoaderEngine imageLoaderEngine, DecodeCallback imageDisplayer) {
        this.mode = 0;
        this.payload = bitmap;
        this.key = (String) loadRequest.imageUri;
        this.info = (ImageAware) loadRequest.imageAware;
        this.uri = (String) loadRequest.cacheKey;
        this.target = ((DecodingOptions) loadRequest.options).codecHelper;
        this.listener = (ImageLoadingListener) loadRequest.listener;
        this.engine = imageLoaderEngine;
    }

    /**
     * In mode 1, payload is the transports array, whose element 0 is the one unhooked; key, uri
     * and info hold its open, error and close handlers, and target holds the socket.
     */
    public DisplayTask(Transport[] transports, OpenHandler openHandler, ErrorHandler errorHandler, CloseHandler closeHandler, Socket socket, CloseHandler closeHandler2, UpgradeHandler upgradeHandler) {
        this.mode = 1;
        this.payload = transports;
        this.key = openHandler;
        this.uri = errorHandler;
        this.info = closeHandler;
        this.target = socket;
        this.listener = closeHandler2;
        this.engine = upgradeHandler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                ImageAware imageAware = (ImageAware) this.info;
                // A collected view cannot show the bitmap, so the listener is told of cancellation
                // and the engine's map is left untouched.
                boolean collected = imageAware.isCollected();
                ImageLoadingListener imageLoadingListener = (ImageLoadingListener) this.listener;
                String str = (String) this.key;
                if (collected) {
                    imageLoadingListener.onLoadingCancelled(str, imageAware.getWrappedView());
                    return;
                }
                ImageLoaderEngine imageLoaderEngine = (ImageLoaderEngine) this.engine;
                int id = imageAware.getId();
                String currentKey = (String) ((Map) imageLoaderEngine.cacheKeysByView).get(Integer.valueOf(id));
                // The view may have been reused for another image in the meantime.
                if (((String) this.uri).equals(currentKey)) {
                    Bitmap bitmap = (Bitmap) this.payload;
                    imageAware.setImageBitmap(bitmap);
                    ((Map) imageLoaderEngine.cacheKeysByView).remove(Integer.valueOf(imageAware.getId()));
                    imageLoadingListener.onLoadingComplete(str, imageAware.getWrappedView(), bitmap);
                    return;
                }
                imageLoadingListener.onLoadingCancelled(str, imageAware.getWrappedView());
                return;
            default:
                Transport[] transports = (Transport[]) this.payload;
                transports[0].off("open", (OpenHandler) this.key);
                transports[0].off("error", (ErrorHandler) this.uri);
                transports[0].off("close", (CloseHandler) this.info);
                CloseHandler closeHandler = (CloseHandler) this.listener;
                ((Socket) this.target).off("close", closeHandler);
                ((Socket) this.target).off("upgrading", (UpgradeHandler) this.engine);
                return;
        }
    }
}
