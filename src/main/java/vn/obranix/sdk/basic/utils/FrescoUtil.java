/*
 * Loads images into a Fresco SimpleDraweeView from a URL string, an app asset path or a local file
 * path. Each method does nothing when the view is null.
 */
package vn.obranix.sdk.basic.utils;

import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;

public class FrescoUtil {
    private static FrescoUtil instance;

    private FrescoUtil() {

    }

    public static FrescoUtil getInstance() {
        synchronized(FrescoUtil.class) {
            if(instance==null) {
                instance=new FrescoUtil();
            }
        }
        return instance;
    }

    public void viewFileFromUrl(SimpleDraweeView mImageView, String imageUrl){

        if(mImageView!=null) {
            mImageView.setImageURI(imageUrl);
        }
    }

    public void viewFileOnAsset(SimpleDraweeView mImageView, String path){
        Uri uri =Uri.parse("asset:///"+path);
        if(mImageView!=null) {
            mImageView.setImageURI(uri);
        }
    }

    public void viewFileOnDevice(SimpleDraweeView mImageView, String path){
        // Uri.fromFile gives a file URI for the given path.
        Uri uri = Uri.fromFile(new File(path));
        if(mImageView!=null) {
            mImageView.setImageURI(uri);
        }
    }

}
