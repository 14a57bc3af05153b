/*
 * Collects decoding settings before they are frozen into a DecodingOptions; the cache flags start
 * false, both image resources start at 0, and only the bitmap config setter checks its input.
 */
package app.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import media.codec.CodecHelper;

public final class DecodingOptionsBuilder {

    public int loadingImageRes = 0;

    public int failureImageRes = 0;

    public boolean cacheInMemory = false;

    public boolean cacheOnDisk = false;

    public int scaleMode = 3;

    public final BitmapFactory.Options decodingOptions = new BitmapFactory.Options();

    public final CodecHelper codecHelper = new CodecHelper(22);

    // Sets the preferred bitmap config used when decoding.
    public final void bitmapConfig(Bitmap.Config config) {
        // Throws before touching the shared Options object, so a rejected call leaves the previous
        // config in place.
        if (config == null) {
            throw new IllegalArgumentException("bitmapConfig can't be null");
        }
        this.decodingOptions.inPreferredConfig = config;
    }
}
