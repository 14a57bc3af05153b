/*
 * A RelativeLayout that, on each finger lift, looks through the markers keyed in overlayViews,
 * measures the first view found for the first marker that has one, and then hands every touch
 * event to the normal child dispatch. The two marker setters store a single current marker
 * together with either an info window view or a marker view. Both setters write the same marker
 * field, so the last call decides which marker both stored views are tied to.
 */
package where.place.poc.view.controller;

import android.content.Context;
import android.util.Log;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.maps.model.Marker;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import collections.FieldWatcherCoroutine;
import collections.ProcessStateFactory;

public class CustomLayout extends RelativeLayout {
    public final ProcessStateFactory overlayViews = new ProcessStateFactory();
    public final HashMap markerViews = new HashMap();
    public Marker marker;
    public View infoWindowView;
    public View markerView;

    public CustomLayout(Context context) {
        super(context);
    }

    public CustomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        boolean infoWindowShown = marker != null && marker.isInfoWindowShown();
        boolean isVisible = marker != null && marker.isVisible();

        // Only ACTION_UP starts the scan; every other action goes straight to the children.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            Set<Marker> markers = (Set<Marker>) overlayViews.keySet();
            for (Marker marker : markers) {
                Iterator<View> views = ((FieldWatcherCoroutine) overlayViews.get(marker)).iterator();
                // The break stops at the first marker whose view collection is non-empty, so at
                // most one view is measured per lift. The event is never consumed here; the result
                // always comes from the superclass.
                if (views.hasNext()) {
                    View view = views.next();
                    View markerView = (View) markerViews.get(marker);
                    // Ensure popup is measured
                    view.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);

                    // Popups are not supported by this layout, so the event goes to the children
                    break;
                }
            }
        }

        // Send the event to our views and return whether it was handled
        return super.dispatchTouchEvent(ev);
    }

    public void setMarkerWithInfoWindow(Marker marker, View infoWindowView) {
        this.marker = marker;
        this.infoWindowView = infoWindowView;
        Log.d("GoogleMapLayout", "setMarkerWithInfoWindow " + infoWindowView);
    }

    public void setMarkerWithMarkerView(Marker marker, View markerView) {
        this.marker = marker;
        this.markerView = markerView;
    }
}
