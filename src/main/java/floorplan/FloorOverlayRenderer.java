/*
 * Turns floor-plan files (a PDF page, an SVG or a plain image file) into bitmaps whose pixel area
 * is capped by a budget computed from the device heap, and tracks the map ground overlays drawn
 * for a floor. The constructor writes that budget into the static maxGridSvgArea, which the static
 * helpers renderPdf and renderSvg read, so a renderer must be built before they are called.
 * renderFloorImages frees cached bitmaps of other floors under the class lock, then starts one
 * BackgroundRenderTask on the thread pool for currentFloor at the stored zoom. currentFloor must
 * be set before renderFloorImages runs.
 */
package floorplan;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.pdf.PdfRenderer;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.GroundOverlay;

import gn.PaymentSession;
import gn.SvgBox;
import gn.SvgDocument;
import gn.SvgLength;
import gn.SvgParseException;
import gn.SvgParser;
import gn.SvgRoot;

import hn.SvgCache;

import app.background.GpsSettingsAction;

import md.LazyKt;

import mn.FloorInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class FloorOverlayRenderer {
    /**
     * Shared by every instance and keyed by strings that contain a floor id; renderFloorImages
     * reads and prunes it while holding the FloorOverlayRenderer.class lock.
     */
    public static final HashMap bitmapCache = new HashMap<>();
    /**
     * Pixel-area budget for rendered floor images; each constructor call overwrites it, and
     * renderPdf and renderSvg size their output so width times height comes close to it.
     */
    public static float maxGridSvgArea = 4.194304E7f;
    public final AppMethodViewHolder callback;
    public final Context context;
    public final Handler mainHandler;
    /**
     * Map overlays currently shown; hideWalkingPath removes each one from the map and then empties
     * the list.
     */
    public final ArrayList tiles = new ArrayList<>();
    public final ArrayList groundOverlays = new ArrayList<>();
    public final String storageDir;
    public Bitmap bitmap;
    public FloorInfo currentFloor;
    public GoogleMap map;
    public RenderTask renderTask;
    /**
     * Set to true when renderFloorImages starts a background render.
     */
    public boolean rendering = false;
    public float zoom;
    /**
     * At most one background task runs; renderFloorImages starts a new one only when this is null
     * or finished.
     */
    public BackgroundRenderTask backgroundTask;

    public FloorOverlayRenderer(Context context, AppMethodViewHolder callback) {
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.context = context;
        this.callback = callback;
        this.storageDir = Environment.getExternalStorageDirectory().getPath() + "/AtMalls";

        // Calculate max SVG area based on the device's heap
        int memoryClass = ((ActivityManager) context.getSystemService("activity")).getMemoryClass();
        LazyKt.logDebug("Device memoryClass: " + memoryClass + "MB, MaxHeap: " + (Runtime.getRuntime().maxMemory() / (1024 * 1024)) + "MB");

        // memoryClass là bộ nhớ device có thể cấp cho app Android
        // Estimate max size based on device heap (more conservative for low-end devices)
        float estimatedMaxArea;
        if (memoryClass <= 256) {
            estimatedMaxArea = 1.6777216E7f; // ~4096x4096
        } else if (memoryClass <= 512) {
            estimatedMaxArea = 3.3554432E7f; // ~5792x5792
        } else if (memoryClass <= 1024) {
            estimatedMaxArea = 5.033165E7f; // ~7094x7094
        } else {
            estimatedMaxArea = 6.7108864E7f; // ~8192x8192
        }

        // Adjust based on actual bitmap memory usage
        while (true) {
            long estimatedBitmapBytes = ((long) estimatedMaxArea) * 4; // ARGB_8888 = 4 bytes/pixel
            // Free heap is the maximum heap minus the bytes already in use, where in use means
            // total minus free.
            long availableHeap = Runtime.getRuntime().maxMemory() - (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory());

            LazyKt.logDebug("Bitmap estimate: " + (estimatedBitmapBytes / (1024 * 1024)) + "MB, Free heap: " + (availableHeap / (1024 * 1024)) + "MB");

            // Safety margin: Bitmap should use < 50% of available heap
            // chỉ cấp phát được nếu thỏa mãn
            if (estimatedBitmapBytes < availableHeap / 2) {
                LazyKt.logDebug("Final MAX_GRID_SVG_AREA: " + estimatedMaxArea + " px²");
                break;
            }

            // Reduce size by 25%, nếu lớn shior không cấp phát được thì thu nhỏ lại
            estimatedMaxArea *= 0.75f;
            LazyKt.logDebug("Reduce MAX_GRID_SVG_AREA to " + estimatedMaxArea + " px²");
        }

        // Stored statically so the static render helpers use the value from the most recent
        // construction.
        maxGridSvgArea = estimatedMaxArea;
        File dir = new File(this.storageDir);
        if (!dir.exists()) {
            dir.mkdir();
        }

        this.context.getCacheDir().getPath();
        String separator = File.separator;
        this.context.getCacheDir().getPath();
    }

    /**
     * Renders the first PDF page into a bitmap whose area is close to maxGridSvgArea. The file
     * descriptor, page and renderer are closed whether or not rendering succeeds.
     */
    public static Bitmap renderPdf(FloorOverlayRenderer gMapsFloorRenderer, String str, FloorInfo floor) throws IOException {
        gMapsFloorRenderer.getClass();
        LazyKt.logDebug("filePath " + str);
        // The renderer and the page are closed in the finally blocks below, including when
        // openPage or render throws.
        PdfRenderer pdfRenderer = new PdfRenderer(ParcelFileDescriptor.open(new File(str), 268435456));
        try {
        PdfRenderer.Page openPage = pdfRenderer.openPage(0);
        try {
        new RectF(0.0f, 0.0f, 1.0f, 1.0f);
        float width = openPage.getWidth();
        float height = openPage.getHeight();
        float pathWidth = floor.getPathWidth();
        double pathHeight = floor.getPathHeight();
        float f;
        // Picks a scale tier from the larger floor path dimension, with thresholds at 1000, 2000,
        // 3000 and 5000.
        if (pathWidth > 5000.0f || pathHeight > 5000.0d) {
            f = 250.0f;
        } else if (pathWidth > 3000.0f || pathHeight > 3000.0d) {
            f = 225.0f;
        } else if (pathWidth > 2000.0f || pathHeight > 2000.0d) {
            f = 200.0f;
        } else if (pathWidth > 1000.0f || pathHeight > 1000.0d) {
            f = 150.0f;
        } else {
            f = 100.0f;
        }
        // Height follows the page aspect ratio, and sqrt rescales so the bitmap area is about
        // maxGridSvgArea. Example: pathWidth 2500 gives f 200 and width 2500; a 600x400 page gives
        // height 1666.7; with a budget of 16,777,216 the factor is 2.0066, so the bitmap is
        // 5016x3344.
        float pathWidth2 = pathWidth * 200.0f / f;
        float f2 = pathWidth2 / width * height;
        float f3 = f2 * pathWidth2;
        float sqrt = (float) Math.sqrt(maxGridSvgArea / f3);
        Bitmap createBitmap = Bitmap.createBitmap((int) (pathWidth2 * sqrt), (int) (sqrt * f2), Bitmap.Config.ARGB_8888);
        // Draws only page 0 into the full bitmap; the null clip and transform let PdfRenderer
        // scale the page to the bitmap size.
        openPage.render(createBitmap, null, null, 1);
        return createBitmap;
        } finally {
            openPage.close();
        }
        } finally {
            pdfRenderer.close();
        }
    }

    /**
     * BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded, so
     * callers get null rather than an exception.
     */
    public static Bitmap decodeBitmapFile(FloorOverlayRenderer gMapsFloorRenderer, String str) {
        gMapsFloorRenderer.getClass();
        LazyKt.logDebug(str + "->" + new File(str).exists());
        return BitmapFactory.decodeFile(new File(str).getAbsolutePath());
    }

    public static void postToMainThread(FloorOverlayRenderer gMapsFloorRenderer) {
        gMapsFloorRenderer.getClass();
        // Uses a fresh main-looper Handler rather than the mainHandler field; both post to the UI
        // thread.
        new Handler(Looper.getMainLooper()).post(new GpsSettingsAction(gMapsFloorRenderer, 9));
    }

    public static Bitmap renderSvg(FloorOverlayRenderer gMapsFloorRenderer, String str, FloorInfo floor) throws SvgParseException, FileNotFoundException {
        gMapsFloorRenderer.getClass();
        // The stream is opened even when the parsed document is already cached, and the finally
        // block closes it either way.
        FileInputStream fileInputStream = new FileInputStream(str);
        ConcurrentHashMap cache = SvgCache.documents;
        SvgDocument document;
        try {
        // Parsed documents are cached by file path in SvgCache.documents, so each path is parsed
        // once; if parse throws, nothing is stored.
        if (cache.containsKey(str)) {
            document = (SvgDocument) SvgCache.documents.get(str);
        } else {
            cache.put(str, new SvgParser().parse(fileInputStream));
            document = (SvgDocument) SvgCache.documents.get(str);
        }
        } finally {
            try {
                fileInputStream.close();
            } catch (IOException ignored) {
            }
        }
        float[] fArr = new float[1];
        float[] fArr2 = new float[1];
        // fArr gets the metres along the top edge, from the left longitude to the right one at the
        // top latitude; this is the floor width. fArr2 gets the metres down the right edge, from
        // the top latitude to the bottom one; this is the floor height.
        Location.distanceBetween(floor.getTop_left_lat(), floor.getTop_left_lng(), floor.getTop_left_lat(), floor.getBottom_right_lng(), fArr);
        Location.distanceBetween(floor.getTop_left_lat(), floor.getBottom_right_lng(), floor.getBottom_right_lat(), floor.getBottom_right_lng(), fArr2);
        Log.i("MyRender", LazyKt.formatMessage("calculatorFloorBound"));
        if (document.rootElement == null) {
            throw new IllegalArgumentException("SVG document is empty");
        }
        float heightSvg = document.getDocumentBox().height;
        float widthSvg = document.getDocumentWidth();
        float width = fArr[0];
        double height = fArr2[0];
        LazyKt.logDebug("resizeSvgToStandardRatio " + heightSvg + " " + widthSvg + " " + width + " " + height);

        // Uses the same tiers as renderPdf, but applied to the geographic size in metres instead
        // of the path size.
        float f5;
        if (width > 5000.0f || height > 5000.0d) {
            f5 = 250.0f;
        } else if (width > 3000.0f || height > 3000.0d) {
            f5 = 225.0f;
        } else if (width > 2000.0f || height > 2000.0d) {
            f5 = 200.0f;
        } else if (width > 1000.0f || height > 1000.0d) {
            f5 = 150.0f;
        } else {
            f5 = 100.0f;
        }
        float f8 = 200.0f * width / f5;
        // Keeps the SVG aspect ratio and scales the area toward maxGridSvgArea. Example: a 2500 m
        // width gives f8 2500; a 1000x500 SVG gives f9 1250; with a budget of 16,777,216 the
        // factor is 2.317, so the new size is about 5793x2896.
        float f9 = f8 / widthSvg * heightSvg;
        float newSvgArea = f9 * f8;
        LazyKt.logDebug("newSvgArea " + newSvgArea);
        float sqrt = (float) Math.sqrt(maxGridSvgArea / newSvgArea);
        float newWidth = f8 * sqrt;
        float newHeight = sqrt * f9;
        SvgRoot root = document.rootElement;
        if (root == null) {
            throw new IllegalArgumentException("SVG document is empty");
        }
        // Sets the size on the cached document object, so later calls for the same path see the
        // resized root.
        root.width = new SvgLength(newWidth);
        root.height = new SvgLength(newHeight);

        Log.i("MyRender", LazyKt.formatMessage("new svg width: " + newWidth + " pixels height: " + newHeight + " pixels floor width: " + width + "m h: " + height + "m; documentWidth:" + widthSvg + " documentHeight " + heightSvg));
        // A document width of -1 means no usable width, and the method then returns null instead
        // of a bitmap.
        if (document.getDocumentWidth() != -1.0f) {
            int bitmapWidth = (int) Math.ceil(document.getDocumentWidth());
            if (document.rootElement == null) {
                throw new IllegalArgumentException("SVG document is empty");
            }
            Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, (int) Math.ceil(document.getDocumentBox().height), Bitmap.Config.ARGB_8888);
            // Clears the bitmap to fully transparent, so areas the SVG leaves undrawn stay
            // see-through on the map.
            bitmap.eraseColor(0);
            Canvas canvas = new Canvas(bitmap);
            SvgBox viewPort = new SvgBox(0.0f, 0.0f, canvas.getWidth(), canvas.getHeight());
            new PaymentSession(canvas, viewPort).renderDocument(document, true);
            return bitmap;
        }
        return null;
    }

    public final void hideWalkingPath() {
        Log.i("MyRender", LazyKt.formatMessage("hideWalkingPath"));
        ArrayList arrayList = this.groundOverlays;
        if (arrayList != null) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ((GroundOverlay) it.next()).remove();
            }
            arrayList.clear();
        }
    }

    public final void renderFloorImages() {
        BackgroundRenderTask backgroundRenderTask = this.backgroundTask;
        // Any other state leaves the running task alone and only logs it, so repeated calls do not
        // stack renders.
        if (backgroundRenderTask == null || backgroundRenderTask.getStatus() == AsyncTask.Status.FINISHED) {
            this.backgroundTask = null;
            this.rendering = true;
            LazyKt.logDebug("bat isRendering");
            // The class lock guards the static bitmapCache, which is shared across instances and
            // background tasks.
            synchronized (FloorOverlayRenderer.class) {
                ArrayList arrayList = new ArrayList();
                for (String key : (Set<String>) bitmapCache.keySet()) {
                    LazyKt.logDebug("bitmap " + key);
                    // Keys are matched by substring, so a key that contains the current id
                    // anywhere is kept. For example, floor id 3 also keeps a key containing 13.
                    if (!key.contains("" + this.currentFloor.getFloorId())) {
                        try {
                            LazyKt.logDebug("release bitmap of floor " + key + " currentFloor " + this.currentFloor.getFloorId());
                            // Keys to drop are gathered first and removed after the loop, because
                            // removing during iteration over keySet would throw
                            // ConcurrentModificationException. A key whose recycle throws is not
                            // added and stays in the cache.
                            if (!((Bitmap) bitmapCache.get(key)).isRecycled()) {
                                ((Bitmap) bitmapCache.get(key)).recycle();
                            }
                            arrayList.add(key);
                        } catch (Exception ignored) {
                        }
                    }
                }
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    bitmapCache.remove((String) it.next());
                }
                if (arrayList.size() > 0) {
                    System.gc();
                }
                for (String key2 : (Set<String>) bitmapCache.keySet()) {
                    LazyKt.logDebug("bitmap " + bitmapCache.get(key2) + " isRecycled " + ((Bitmap) bitmapCache.get(key2)).isRecycled());
                }
            }
            LazyKt.logDebug("groundOverlays " + this.groundOverlays.size());
            this.backgroundTask = new BackgroundRenderTask(this, this.zoom);
            // The task receives the current floor as its single argument and runs on the shared
            // thread pool, so it can run alongside other AsyncTasks.
            this.backgroundTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new FloorInfo[]{this.currentFloor});
            return;
        }
        LazyKt.logDebug("Previous imageBackgroundRenderTask " + this.backgroundTask.hashCode());
    }
}
