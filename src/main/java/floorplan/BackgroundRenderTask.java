/*
 * Renders a floor plan into map ground overlays off the main thread. doInBackground gets one full
 * bitmap, either from a cached PNG or by trying SVG, then PDF, then plain image loading. It cuts
 * that bitmap into tiles no larger than 2048 pixels per side and builds one GroundOverlayOptions
 * per tile, reusing tiles held in the shared FloorOverlayRenderer.bitmapCache under the class
 * lock. On the main thread, onPostExecute and onCancelled drop results for a floor that is no
 * longer current. Otherwise postOverlays hands the list to a single RenderTask, which the
 * renderer's handler adds to the map step by step.
 */
package floorplan;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v4.media.session.KeyboardUtils;
import android.widget.Toast;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import md.LogUtils;
import mn.FloorInfo;

public final class BackgroundRenderTask extends AsyncTask<FloorInfo, Void, ArrayList<GroundOverlayOptions>> {
    /**
     * Floor being rendered; it stays null until doInBackground takes it from its first argument,
     * which is why onCancelled checks it for null.
     */
    public FloorInfo floor;
    /**
     * Z index given to every overlay this task builds.
     */
    public final float z;
    /**
     * Set at construction and reset when background work starts, so onPostExecute logs the time
     * since doInBackground began.
     */
    public long startTime;

    public final FloorOverlayRenderer renderer;

    public BackgroundRenderTask(FloorOverlayRenderer renderer, float z) {
        this.renderer = renderer;
        this.z = z;
        this.startTime = System.currentTimeMillis();
    }

    /**
     * Skips a bitmap that is already recycled so recycle is not repeated, and asks for garbage
     * collection after the pixels are freed.
     */
    public static void recycleBitmap(Bitmap bitmap) {
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
            System.gc();
        }
    }

    /**
     * Runs on the main thread, called from onPostExecute and onCancelled. A non-null list replaces
     * the renderer's pending RenderTask: the old task is destroyed, which on the main thread
     * removes the overlays it already added, and its queued run is taken off the handler, so only
     * one task feeds the map. A null list means there is no bitmap or the run was cancelled, and
     * the renderer is notified to move on if it is still rendering.
     */
    public void postOverlays(ArrayList<GroundOverlayOptions> arrayList) {
        if (arrayList != null) {
            // If rendering stopped in the meantime, the list is discarded and nothing is queued.
            if (!this.renderer.rendering) {
                LogUtils.log("ImageBackgroundRenderTask " + hashCode() + "   canceled by stop rendering ");
                return;
            }
            if (this.renderer.mainHandler != null) {
                if (this.renderer.pendingTask != null) {
                    this.renderer.pendingTask.destroy();
                    this.renderer.mainHandler.removeCallbacks(this.renderer.pendingTask);
                    this.renderer.pendingTask = null;
                }
            }
            renderer.pendingTask = new RenderTask(renderer, floor, arrayList);
            // The first tile is added 50 ms later; RenderTask then reposts itself for each further
            // tile.
            this.renderer.mainHandler.postDelayed(this.renderer.pendingTask, 50L);
        } else if (renderer.rendering) {
            FloorOverlayRenderer.notifyOnMainThread(this.renderer);
        }
    }

    @Override // android.os.AsyncTask
    public ArrayList<GroundOverlayOptions> doInBackground(FloorInfo... floorInfoArr) {
        // Only the first floor passed to execute is rendered.
        this.floor = floorInfoArr[0];
        this.startTime = System.currentTimeMillis();
        Bitmap bitmap = null;
        synchronized (FloorOverlayRenderer.class) {
            LogUtils.log("bitmap pool size " + FloorOverlayRenderer.bitmapCache.size());
        }
        try {
            // Cache files live in the app's files directory under this prefix. The name also
            // carries FloorOverlayRenderer.maxGridSvgArea, so a different value produces a new
            // file instead of reusing an older render.
            String str = renderer.context.getFilesDir() + "/splitbygird_";
            String fileName = KeyboardUtils.getFileName(renderer.context, Uri.parse(this.floor.getSvgLocalPath()));
            // Cached PNG of the rendered floor plan, named after the source file without its extension
            File cacheFile = new File(str
                    + (fileName.contains(".") ? fileName.substring(0, fileName.lastIndexOf(".")) : fileName)
                    + "_" + FloorOverlayRenderer.maxGridSvgArea + "_plane.png");
            boolean exists = false;
            // A failing existence check counts as a cache miss, and the plan is rendered again.
            try {
                exists = cacheFile.exists();
            } catch (Exception ignored) {
            }
            // A cached PNG skips rendering and all of the fallbacks.
            if (exists) {
                bitmap = BitmapFactory.decodeFile(cacheFile.getPath());
            } else {
                // Each fallback runs only when the previous loader threw: SVG first, then PDF,
                // then a plain bitmap. Whichever succeeds leaves its result in renderer.bitmap.
                boolean loadedAsImage = false;
                try {
                    String svgLocalPath = this.floor.getSvgLocalPath();
                    renderer.bitmap = FloorOverlayRenderer.renderSvg(this.renderer, svgLocalPath, this.floor);
                    LogUtils.log("load svg " + svgLocalPath);
                } catch (Exception svg) {

                    try {
                        String svgLocalPath = this.floor.getSvgLocalPath();
                        renderer.bitmap = FloorOverlayRenderer.renderPdf(this.renderer, svgLocalPath, this.floor);
                        LogUtils.log("load pfg " + svgLocalPath);

                    } catch (Exception pdf) {
                        try {
                            String svgLocalPath1 = this.floor.getSvgLocalPath();
                            renderer.bitmap = FloorOverlayRenderer.loadBitmap(this.renderer, svgLocalPath1);
                            LogUtils.log("load image " + svgLocalPath1);
                            loadedAsImage = true;

                        } catch (Exception img) {
                            // Shown only when all three loaders threw; the message carries the
                            // cause of the SVG failure, not of the later ones.
                            Toast.makeText(this.renderer.context, "load walking path error, " + svg.getCause(), Toast.LENGTH_SHORT).show();
                        }

                    }
                }
                // A plain image source is not written back to the cache
                if (!loadedAsImage) {
                    try {
                        // Writes the rendered plan as a lossless PNG so the next run for this file
                        // takes the cache branch; a write failure is only logged.
                        FileOutputStream fileOutputStream = new FileOutputStream(cacheFile);
                        renderer.bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                        fileOutputStream.close();
                    } catch (Exception e4) {
                        KeyboardUtils.logError(e4.getMessage());
                    }
                }
                LogUtils.log("sample background " + this.floor.getFloorId() + " " + cacheFile.length());
                bitmap = renderer.bitmap;
            }
        } catch (Exception e5) {
            LogUtils.log(e5.getMessage());
        }
        // If there is no bitmap, because a decode failed or an exception was thrown above, the
        // result is null, which postOverlays treats as nothing to show.
        if (bitmap == null) {
            return null;
        }
        FloorInfo floorInfo = this.floor;
        ArrayList<GroundOverlayOptions> arrayList = new ArrayList<>();
        try {
            if (!isCancelled()) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                LogUtils.log("splitBitmap " + bitmap.getWidth() + " " + bitmap.getHeight());
                // Split the bitmap into tiles of at most 2048 x 2048 pixels
                int ceil = (int) Math.ceil(((double) bitmap.getWidth()) * 1.0d / 2048);
                int ceil2 = (int) Math.ceil(((double) bitmap.getHeight()) * 1.0d / 2048);
                LogUtils.log("size of grid " + (ceil * ceil2));
                // Degrees of latitude per pixel row and of longitude per pixel column, so the
                // plan's corner coordinates map linearly onto its pixels. These variables hold
                // step sizes, not corners.
                double bottom_right_lat = (floorInfo.getBottom_right_lat() - floorInfo.getTop_left_lat()) / ((double) bitmap.getHeight());
                double bottom_right_lng = (floorInfo.getBottom_right_lng() - floorInfo.getTop_left_lng()) / ((double) bitmap.getWidth());
                for (int i4 = 0; i4 < ceil; i4++) {
                    for (int i5 = 0; i5 < ceil2; i5++) {
                        LogUtils.log("ImageBackgroundRenderTask begin" + i4 + " " + i5);
                        int i6 = i4 * 2048;
                        int min = Math.min(2048, width - i6);
                        int i7 = i5 * 2048;
                        int min2 = Math.min(2048, height - i7);
                        // With the ceil-based counts, each tile starts inside the bitmap, so both
                        // sizes are positive here.
                        if (min2 > 0 && min > 0) {
                            // Pixel offsets of the tile's corners are converted to coordinates.
                            // With a latitude step d, the tile starting at row 2048 has its top
                            // edge at top_left_lat + 2048 d.
                            double top_left_lat = ((double) i7) * bottom_right_lat + floorInfo.getTop_left_lat();
                            double top_left_lng = ((double) i6) * bottom_right_lng + floorInfo.getTop_left_lng();
                            double top_left_lat2 = ((double) (i7 + min2)) * bottom_right_lat + floorInfo.getTop_left_lat();
                            double top_left_lng2 = (((double) (i6 + min)) * bottom_right_lng) + floorInfo.getTop_left_lng();
                            // Cancellation is checked before each tile, so a stopped task quits
                            // within one tile.
                            if (!isCancelled()) {
                                LogUtils.log("ImageBackgroundRenderTask begin 1 " + i4 + " " + i5);
                                synchronized (FloorOverlayRenderer.class) {
                                    // Reuse a tile that is still cached and not recycled
                                    if (FloorOverlayRenderer.bitmapCache.containsKey(floorInfo.getFloorId() + "_" + i4 + "_" + i5)
                                            && !((Bitmap) FloorOverlayRenderer.bitmapCache.get(floorInfo.getFloorId() + "_" + i4 + "_" + i5)).isRecycled()) {
                                        // The builder takes both corners, so the bounds come out
                                        // right whichever way latitude and longitude run. The
                                        // continue moves on to the next tile down the same column.
                                        arrayList.add(new GroundOverlayOptions().zIndex(this.z)
                                                .image(BitmapDescriptorFactory.fromBitmap((Bitmap) FloorOverlayRenderer.bitmapCache.get(floorInfo.getFloorId() + "_" + i4 + "_" + i5)))
                                                .positionFromBounds(new LatLngBounds.Builder().include(new LatLng(top_left_lat2, top_left_lng2)).include(new LatLng(top_left_lat, top_left_lng)).build()));
                                        continue;
                                    }
                                }
                                LogUtils.log("ImageBackgroundRenderTask begin 2 " + i4 + " " + i5);
                                LogUtils.log("ImageBackgroundRenderTask begin 3 " + i4 + " " + i5);
                                synchronized (FloorOverlayRenderer.class) {
                                    // Tiles are cached under floorId_column_row, the same key the
                                    // reuse check above looks up; the lock keeps other tasks away
                                    // from the shared cache while the tile is stored.
                                    Bitmap newBitmap = Bitmap.createBitmap(bitmap, i6, i7, min, min2);
                                    FloorOverlayRenderer.bitmapCache.put(floorInfo.getFloorId() + "_" + i4 + "_" + i5, newBitmap);
                                    arrayList.add(new GroundOverlayOptions()
                                            .zIndex(this.z)
                                            .image(BitmapDescriptorFactory.fromBitmap((Bitmap) FloorOverlayRenderer.bitmapCache.get(floorInfo.getFloorId() + "_" + i4 + "_" + i5)))
                                            .positionFromBounds(new LatLngBounds.Builder().include(new LatLng(top_left_lat2, top_left_lng2)).include(new LatLng(top_left_lat, top_left_lng)).build()));
                                    LogUtils.log("bitmap size" + FloorOverlayRenderer.bitmapCache.size());
                                }
                                LogUtils.log("ImageBackgroundRenderTask " + hashCode() + " bind Bitmap " + i4 + " " + i5);
                            } else {
                                LogUtils.log("ImageBackgroundRenderTask " + hashCode() + " cancelled ");
                                recycleBitmap(bitmap);
                                LogUtils.log("ImageBackgroundRenderTask finish");
                                return null;
                            }
                        }
                    }
                }
                // A cancel that arrives during the last tile still drops the whole list.
                if (isCancelled()) {
                    LogUtils.log("ImageBackgroundRenderTask " + hashCode() + " cancelled ");
                    recycleBitmap(bitmap);
                    LogUtils.log("ImageBackgroundRenderTask finish");
                    return null;
                }
                LogUtils.log("ImageBackgroundRenderTask end");
            } else {
                LogUtils.log("ImageBackgroundRenderTask " + hashCode() + " cancelled ");
                recycleBitmap(bitmap);
                LogUtils.log("ImageBackgroundRenderTask finish");
                return null;
            }
        } catch (Exception e4) {
            LogUtils.log(e4.getMessage());
        } catch (Throwable th2) {
            recycleBitmap(bitmap);
            LogUtils.log("ImageBackgroundRenderTask finish");
            throw th2;
        }
        // The full bitmap is also released on the normal path, after tiling finishes or an
        // Exception cuts it short.
        recycleBitmap(bitmap);
        LogUtils.log("ImageBackgroundRenderTask finish");
        return arrayList;
    }

    @Override // android.os.AsyncTask
    public void onCancelled(ArrayList<GroundOverlayOptions> arrayList) {
        super.onCancelled(this.renderer.renderResult);
        synchronized (FloorOverlayRenderer.class) {
            // If the user has moved to another floor, this result is dropped and rendering
            // continues with the current floor. A task cancelled before it ran has no floor and
            // posts its null list, which also lets rendering move on.
            if (renderer.currentFloor != null && this.floor != null && renderer.currentFloor.getFloorId() != this.floor.getFloorId()) {
                LogUtils.log("ImageBackgroundRenderTask " + hashCode() + "  cancelled when render " + this.floor);
                if (renderer.rendering) {
                    LogUtils.log("continue render pending floor " + renderer.currentFloor.getFloorId());
                    FloorOverlayRenderer.notifyOnMainThread(renderer);
                }
                return;
            }
        }
        // If the floor is the same, or there is no floor to compare, the result goes to
        // postOverlays just as in onPostExecute; a null from the cancel paths of doInBackground
        // only notifies the renderer.
        postOverlays(arrayList);
    }

    @Override // android.os.AsyncTask
    public void onPostExecute(ArrayList<GroundOverlayOptions> arrayList) {
        super.onPostExecute(arrayList);
        LogUtils.log("path " + arrayList + " in time " + (System.currentTimeMillis() - this.startTime));
        synchronized (FloorOverlayRenderer.class) {
            // floor is set here because doInBackground has already run. A result for a floor the
            // user has left is dropped, and the renderer is told to continue with the current
            // floor.
            if (renderer.currentFloor != null && renderer.currentFloor.getFloorId() != this.floor.getFloorId()) {
                LogUtils.log("ImageBackgroundRenderTask " + hashCode() + "  cancelled when render " + this.floor);
                if (renderer.rendering) {
                    LogUtils.log("continue render pending floor " + renderer.currentFloor.getFloorId());
                    FloorOverlayRenderer.notifyOnMainThread(renderer);
                }
                return;
            }
        }
        postOverlays(arrayList);
    }
}
