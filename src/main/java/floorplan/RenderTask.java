/*
 * Adds a prepared list of ground overlays to the map on the main thread, one per run, reposting
 * itself on the renderer's handler every 50 ms until the list is empty. Each overlay is recorded
 * both in the renderer's groundOverlays and in this task's own list, so destroy can take them off
 * again. An overlay for a floor other than the current one is hidden and stops the chain. On the
 * current floor, the callback is called after the first overlay and again once the list is empty,
 * which also ends rendering.
 */
package floorplan;

import android.os.Looper;

import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;

import java.util.ArrayList;

import md.LogUtils;
import mn.FloorInfo;

public final class RenderTask implements Runnable {
    public final FloorOverlayRenderer renderer;
    public final FloorInfo floor;
    public ArrayList<GroundOverlayOptions> pendingOverlays = new ArrayList();
    public final ArrayList<GroundOverlay> addedOverlays = new ArrayList();
    /**
     * Set by destroy; the next run then removes this task's overlays and stops instead of adding
     * more.
     */
    public boolean destroyed = false;


    public RenderTask(FloorOverlayRenderer renderer, FloorInfo floorInfo, ArrayList<GroundOverlayOptions> arrayList) {
        this.renderer = renderer;
        this.floor = floorInfo;
        this.pendingOverlays = arrayList;
    }

    /**
     * Off the main thread only the flag is set, and removal is left to the next run.
     */
    public void destroy() {
        this.destroyed = true;
        // Overlays can only be removed on the main thread
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            return;
        }
        for (GroundOverlay groundOverlay : this.addedOverlays) {
            groundOverlay.remove();
        }
        this.addedOverlays.clear();
        this.pendingOverlays.clear();
    }

    @Override
    public void run() {
        long j;
        long j2 = 0;
        if (this.destroyed) {
            LogUtils.log("isDestroyed renderTask " + hashCode());
            if (this.addedOverlays.size() > 0) {
                for (GroundOverlay groundOverlay : this.addedOverlays) {
                    groundOverlay.remove();
                }
                this.addedOverlays.clear();
                this.pendingOverlays.clear();
            }
            return;
        }
        // A missing floor or current floor counts as id 0, so two missing floors compare equal.
        if (this.floor != null) {
            j = this.floor.getFloorId();
        } else {
            j = 0;
        }
        if (this.renderer.currentFloor != null) {
            j2 = this.renderer.currentFloor.getFloorId();
        }
        if (!this.renderer.rendering) {
            LogUtils.log("RenderTask " + hashCode() + " targetFloor " + j + " canceled by stop rendering ");
            return;
        }
        LogUtils.log("RenderTask " + hashCode() + " targetFloor " + j + " currentFloor " + j2 + " taskremain " + ((this.pendingOverlays == null || this.pendingOverlays.size() <= 0) ? 0 : this.pendingOverlays.size()));
        if (this.pendingOverlays != null && this.pendingOverlays.size() > 0) {
            // Adds one overlay per run and reschedules itself for the rest
            this.renderer.groundOverlays.add(this.renderer.map.addGroundOverlay(this.pendingOverlays.remove(0)));
            GroundOverlay groundOverlay = (GroundOverlay) this.renderer.groundOverlays.get(this.renderer.groundOverlays.size() - 1);
            this.addedOverlays.add(groundOverlay);
            // The overlay stays on the map but hidden, and no repost follows, so the rest of the
            // list is never added.
            if (j != j2) {
                groundOverlay.setVisible(false);
                LogUtils.log("RenderTask " + hashCode() + " render Overlay not in current " + j2 + " but in target " + j);
                return;
            }
            // A size of one here means this is the first overlay shown for the current floor.
            if (this.addedOverlays.size() == 1) {
                this.renderer.callback.onImageBackGroundRenderCompleted(this.floor);
            }
            LogUtils.log("RenderTask " + hashCode() + "  render overlay index " + this.addedOverlays.size());
            this.renderer.mainHandler.postDelayed(this, 50L);
        } else if (j == j2) {
            LogUtils.log("tat rendering fnisish");
            this.renderer.callback.onColorBackGroundRenderCompleted(this.floor);
            this.renderer.rendering = false;
            LogUtils.log("RenderTask " + hashCode() + "  render completed in same " + j + " " + j2);
        } else {
            LogUtils.log("RenderTask " + hashCode() + "  render completed in not same " + j + " " + j2);
        }
    }
}
