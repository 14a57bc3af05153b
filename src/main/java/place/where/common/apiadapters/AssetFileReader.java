package place.where.common.apiadapters;

import android.content.res.Resources;

import javax.inject.Inject;

/**
 * Holds the app's resources, handed in by the component's inject(AssetFileReader).
 */
public class AssetFileReader {
    @Inject
    Resources mResources;
}
