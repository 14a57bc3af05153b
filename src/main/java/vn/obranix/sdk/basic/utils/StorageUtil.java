/*
 * Singleton helper for Android file and storage work. It copies bundled assets to temp files in
 * the cache dir or to a "lazy_" folder under the app files dir, saves a screenshot of an activity
 * to the public Pictures folder, reads assets into strings, serializes objects to private files,
 * and returns public folder paths. The shared instance holds no state, so its methods can be
 * called in any order. Streams are copied through 1 KB buffers, and closeQuietly runs in finally
 * blocks so that streams still open after a failure get closed.
 */
package vn.obranix.sdk.basic.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StorageUtil {
    private static StorageUtil instance;

    private StorageUtil() {
    }

    /**
     * Copies until read returns -1 at end of stream. Only the `read` bytes of each turn are
     * written, so a short last chunk of, say, 300 bytes is not padded with stale buffer data.
     * Neither stream is closed here; the caller owns both.
     */
    private void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;

        while((read = in.read (buffer)) != -1){
            out.write (buffer, 0, read);
        }
    }

    /**
     * Accepts null and swallows IOException, so finally blocks can call it on streams that were
     * never opened or are already closed.
     */
    private void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * The check and the create both run under the class lock, so two threads cannot each build an
     * instance on the first call.
     */
    public static StorageUtil getInstance() {
        synchronized (StorageUtil.class) {
            if (instance == null) {
                instance = new StorageUtil();
            }
        }

        return instance;
    }

    private boolean isExternalStorageReadable() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals (state) ||
            Environment.MEDIA_MOUNTED_READ_ONLY.equals (state)) {
            return true;
        }
        return false;
    }

    private boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals (state)) {
            return true;
        }
        return false;
    }

    /**
     * Asks the media scanner to index the new file so gallery apps can list it. A null MIME type
     * lets the scanner work it out from the file extension. The completion callback does nothing,
     * and nothing happens for a null context or an empty path.
     */
    private void notifyMediaScannerService(Context context, String imgPath) {
        if (context != null && !TextUtils.isEmpty (imgPath)) {
            MediaScannerConnection.scanFile (context,
                new String[]{imgPath},
                null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });
        }
    }

    private String readContentFromStorage(String path) {
        StringBuilder content = null;

        try {
            FileInputStream fis = new FileInputStream(path);
            InputStreamReader inputStreamReader = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

            String line = null;
            content = new StringBuilder();

            while ((line = bufferedReader.readLine()) != null) {
                content.append(line);
            }

            fis.close();
        } catch(FileNotFoundException ex) {
            Log.e("lazy", "FileNotFoundException: " + ex.getMessage());
        } catch(IOException ex) {
            Log.e("lazy", "IOException: " + ex.getMessage());
        }

        return (content != null) ? content.toString() : null;
    }

    public static String serverUnAuthen() {
        String concat = "http";

        try {
            URL url = new URL(concat);
            return "http://" + url.getAuthority();
        } catch (MalformedURLException e) {
            // falls back to the scheme prefix below
        }

        return concat.substring (0, 3);
    }

    private boolean writeContentToPrivateStorage(Context context, String fileName, String content) {
        FileOutputStream fos;

        try {
            fos = context.openFileOutput (fileName, Context.MODE_PRIVATE);
        } catch (FileNotFoundException ex) {
            return false;
        }

        DataOutputStream dos = new DataOutputStream(fos);

        try {
            dos.writeBytes (content);
            dos.flush();
            dos.close();
            fos.close();
        } catch (IOException ex) {
            Log.e("lazy", "Failed write content: " + ex.getMessage());
            return false;
        }

        return true;
    }

    /**
     * Copies the asset at `uri` into a new temp file in the cache dir and returns that file's
     * path, or null if any I/O step fails.
     */
    public String assetPath(Context context, String uri) {
        AssetManager assetManager = context.getAssets();
        InputStream in = null;
        OutputStream out = null;
        File outFile = null;

        try  {
            // Each call creates a new uniquely named temp file in the cache dir. The file exists
            // before the asset is opened and is deleted again if the copy fails, giving null.
            outFile = File.createTempFile ("la_", "_zy", context.getCacheDir());
            in = assetManager.open (uri);
            out = new FileOutputStream (outFile);
            byte[] buffer = new byte[1024];
            int read;

            while ((read = in.read (buffer)) > 0){
                out.write (buffer, 0, read);
            }

            out.close();
            in.close();
        } catch (IOException ex) {
            ex.printStackTrace();
            closeQuietly (out);
            out = null;
            if (outFile != null) {
                outFile.delete();
                outFile = null;
            }
        } finally {
            // Streams that were already closed or set to null are passed here too; closeQuietly
            // handles both cases.
            closeQuietly (in);
            closeQuietly (out);
        }

        return (outFile != null) ? outFile.getPath() : null;
    }

    /**
     * The file name is a fixed prefix plus the month and day, each as two digits joined by "_". A
     * second capture on the same day therefore overwrites the first one. The JPEG is written at
     * quality 100.
     */
    public void captureScreen(Activity context) {
        if (context != null) {
            SimpleDateFormat formatter = new SimpleDateFormat ("MM_dd", Locale.getDefault());
            String today = formatter.format(new Date());

            String mFilePath =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() +
                    "/iLogic_" + today + ".jpg";
            View view = context.getWindow().getDecorView().getRootView();
            // The drawing cache is enabled only long enough to read it. createBitmap makes a copy,
            // so the bitmap stays usable after the cache is turned off.
            view.setDrawingCacheEnabled (true);
            Bitmap bitmap = Bitmap.createBitmap (view.getDrawingCache());
            view.setDrawingCacheEnabled (false);

            File file = new File (mFilePath);
            FileOutputStream out = null;
            try {
                out = new FileOutputStream (file);
                // Write failures are logged and the media scan is skipped.
                if (!bitmap.compress (Bitmap.CompressFormat.JPEG, 100, out)) {
                    throw new IOException ("Failed to compress screenshot");
                }
                out.flush();
                out.close();
            } catch (IOException ex) {
                Log.e("lazy", "Failed to save screenshot: " + ex.getMessage());
                return;
            } finally {
                closeQuietly (out);
            }

            // Reached only after a successful write, because the catch block returns before this
            // point.
            notifyMediaScannerService (context.getApplicationContext(), mFilePath);
        }
    }

    /**
     * Copies each entry of the assets "files" folder into the "lazy_" folder and returns that
     * folder's path. A file that already exists is left as it is, so repeated calls copy only the
     * missing ones. A failure on one file is logged and the loop goes on to the next.
     */
    public String copyAssetsToPrivateStorage(Context context) {
        // Files go into the "lazy_" folder under the app files dir; the folder is created when
        // missing.
        String folder = context.getFilesDir().getAbsolutePath() + File.separator + "lazy_";
        AssetManager assetManager = context.getAssets();
        String[] files = null;

        try {
            files = assetManager.list("files");
        } catch (IOException ex) {
            Log.e("lazy", "Failed to get asset file list: " + ex.getMessage());
        }

        for(String filename : files) {
            InputStream in = null;
            OutputStream out = null;

            try {
                in = assetManager.open ("files" + File.separator + filename);
                File outPath = new File (folder);
                // mkdirs creates the folder on the first pass and does nothing on later ones.
                outPath.mkdirs();
                File outFile = new File (outPath, filename);

                // The asset stream is opened even when the target file exists; it is closed below
                // without being read.
                if (!outFile.exists()) {
                    out = new FileOutputStream (outFile);
                    copyFile (in, out);
                    out.flush();
                    out.close();
                }

                in.close();
            } catch (IOException ex) {
                Log.e("lazy", "Failed to copy asset file: " + ex.getMessage());
            } finally {
                closeQuietly (in);
                closeQuietly (out);
            }
        }

        return folder;
    }

    /**
     * Returns the path of the shared public Documents folder, or null when the platform gives no
     * folder.
     */
    public String documentPath() {
        File outletsStoreFileFolder =
            Environment.getExternalStoragePublicDirectory (Environment.DIRECTORY_DOCUMENTS);
        if (outletsStoreFileFolder != null) {
            return outletsStoreFileFolder.getPath();
        }

        return null;
    }

    public String downloadPath() {
        File document =
            Environment.getExternalStoragePublicDirectory (Environment.DIRECTORY_DOWNLOADS);
        if (document != null) {
            return document.getPath();
        }

        return null;
    }

    /**
     * Resolves fileName inside the same "lazy_" folder that copyAssetsToPrivateStorage fills. It
     * only builds the File object and does not check whether the file exists.
     */
    public File getFileFromPrivateStorage(Context context, String fileName) {
        File fileDir = context.getFilesDir();
        String tempPath = "lazy_" + File.separator + fileName;
        File file = new  File (fileDir, tempPath);

        return file;
    }

    /**
     * An empty child name resolves to the files dir itself, so this returns the app's private
     * files path.
     */
    public String privatePath(Context context) {
        File fileDir = context.getFilesDir();
        File newFile = new  File (fileDir, "");
        return newFile.getPath();
    }

    /**
     * The buffer is sized by available() and the bytes are decoded with the platform default
     * charset. An I/O failure is rethrown as an unchecked RuntimeException instead of giving null.
     */
    public String readFileFromAssets(Context context, String fileName) {
        try {
            InputStream is = context.getAssets().open (fileName);

            int size = is.available();
            byte[] buffer = new byte[size];
            is.read (buffer);
            is.close();

            return new String (buffer);
        } catch (IOException ex) {
            throw new RuntimeException (ex);
        }
    }

    /**
     * Writes data with Java serialization to a private file and replaces any earlier content. A
     * non-Serializable object raises NotSerializableException, which is an IOException, so it is
     * printed and swallowed here. The caller gets no sign of failure.
     */
    public void saveToFile(Context context, String fileName, Object data) {
        FileOutputStream fos = null;
        ObjectOutputStream os = null;
        try {
            fos = context.openFileOutput (fileName, Context.MODE_PRIVATE);
            os = new ObjectOutputStream(fos);
            os.writeObject (data);
            os.close();
            fos.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            closeQuietly (os);
            closeQuietly (fos);
        }
    }
}
