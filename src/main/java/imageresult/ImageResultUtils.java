package imageresult;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.canhub.cropper.CropImage;

/** Reads the picture the image cropper hands back (request code 203). */
public final class ImageResultUtils {

    private ImageResultUtils() {
    }

    private static CropImage.ActivityResult result(Intent data) {
        return data == null ? null : data.getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_RESULT);
    }

    /** The cropped picture's content uri, or null when nothing was cropped. */
    public static Uri getUri(Context context, Intent data) {
        CropImage.ActivityResult result = result(data);
        return result == null ? null : result.getUriContent();
    }

    /** The cropped picture's file path. */
    public static String getPath(Context context, Intent data) {
        CropImage.ActivityResult result = result(data);
        return result == null ? null : result.getUriFilePath(context, false);
    }
}
