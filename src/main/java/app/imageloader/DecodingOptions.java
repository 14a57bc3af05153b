/*
 * Holds a snapshot of decoding settings copied from a DecodingOptionsBuilder; DisplayTask reads
 * its codecHelper when it is built from a load request.
 */
package app.imageloader;

import android.graphics.BitmapFactory;

import media.codec.CodecHelper;

public final class DecodingOptions {

    public final int loadingImageRes;

    public final int failureImageRes;

    public final boolean cacheInMemory;

    public final boolean cacheOnDisk;

    public final int scaleMode;

    public final BitmapFactory.Options decodingOptions;

    public final CodecHelper codecHelper;

    public DecodingOptions(DecodingOptionsBuilder decodingOptionsBuilder) {
        this.loadingImageRes = decodingOptionsBuilder.loadingImageRes;
        this.failureImageRes = decodingOptionsBuilder.failureImageRes;
        this.cacheInMemory = decodingOptionsBuilder.cacheInMemory;
        this.cacheOnDisk = decodingOptionsBuilder.cacheOnDisk;
        this.scaleMode = decodingOptionsBuilder.scaleMode;
        // Shares the builder's Options and CodecHelper instances rather than copying them, so
        // later changes made through the builder appear here too.
        this.decodingOptions = decodingOptionsBuilder.decodingOptions;
        this.codecHelper = decodingOptionsBuilder.codecHelper;
    }
}
