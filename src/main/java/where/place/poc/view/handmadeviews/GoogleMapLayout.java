/*
 * A RelativeLayout over a Google map that routes touches to views placed at a marker's projected
 * screen position. dispatchTouchEvent first passes each event to an optional listener. It then
 * tries, in order, the current marker's info window, the current marker view, and on finger lift
 * the info views registered per marker. Each try translates a copy of the event into that view's
 * coordinates. Normal child dispatch runs only if none of them handles the event.
 */
package where.place.poc.view.handmadeviews;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import java.util.HashMap;
import java.util.Set;

public class GoogleMapLayout extends RelativeLayout {
    public final HashMap infoViews = new HashMap();
    public final HashMap markerViews = new HashMap();
    public final HashMap touchListeners = new HashMap();
    public Marker marker;
    public View infoWindowView;
    public View markerView;
    public int infoWindowOffsetY;
    public GoogleMap map;
    public OnTouchListener touchListener;

    public GoogleMapLayout(Context context) {
        super(context);
    }

    public GoogleMapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoogleMapLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Adds up left positions while climbing parents from view up to the direct child of parent: a
     * view at left 10 inside a container at left 30 inside parent gives 40. The view must be a
     * descendant of parent, because the climb casts each parent to View.
     */
    public static int getLeftOffset(View view, View parent) {
        return view.getParent() == parent ? view.getLeft() : view.getLeft() + getLeftOffset((View) view.getParent(), parent);
    }

    public static int getTopOffset(View view, View parent) {
        return view.getParent() == parent ? view.getTop() : view.getTop() + getTopOffset((View) view.getParent(), parent);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        if (touchListener != null) {
            // The listener sees every event, but its return value is ignored and dispatch always
            // continues.
            touchListener.onTouch(this, ev);
        }

        boolean eventHandled = false;

        if (marker != null && marker.isInfoWindowShown() && map != null && infoWindowView != null) {
            // Get the marker's location on the screen
            Point markerPoint = map.getProjection().toScreenLocation(marker.getPosition());
            // A shifted copy keeps the original event intact for the later stages and for super;
            // each copy is recycled after use.
            MotionEvent copyEv = MotionEvent.obtain(ev);
            // The window is treated as centered above the marker, with its bottom
            // infoWindowOffsetY pixels above the marker point. With the marker at (500, 800), a
            // 200 by 100 window and an offset of 20, a touch at (450, 700) becomes (50, 20) in the
            // window.
            copyEv.offsetLocation(-markerPoint.x + infoWindowView.getWidth() / 2, -markerPoint.y + infoWindowView.getHeight() + infoWindowOffsetY);

            // Dispatch the touch event to the info window view
            eventHandled = infoWindowView.dispatchTouchEvent(copyEv);
            copyEv.recycle();
        }

        // Handling the marker view
        if (!eventHandled && marker != null && map != null && markerView != null) {
            // Get the marker's location on the screen
            Point markerPoint = map.getProjection().toScreenLocation(marker.getPosition());
            Log.d("GoogleMapLayout", "marker " + marker + " " + markerView + " " + markerView.getWidth() + " " + markerView.getHeight());

            MotionEvent copyEv = MotionEvent.obtain(ev);
            // Same translation without an offset: the marker view is centered on the marker point
            // with its bottom edge on it.
            copyEv.offsetLocation(-markerPoint.x + markerView.getWidth() / 2, -markerPoint.y + markerView.getHeight());
            // Dispatch the touch event to the markerView
            eventHandled = markerView.dispatchTouchEvent(copyEv);

            Log.d("GoogleMapLayout", "copyEv " + copyEv + " " + eventHandled);
            copyEv.recycle();
        }

        // Responding to touches on the info views
        if (!eventHandled && ev.getAction() == MotionEvent.ACTION_UP) {
            Set<Marker> markers = infoViews.keySet();
            for (Marker marker : markers) {
                View infoView = (View) infoViews.get(marker);
                View markerView = (View) markerViews.get(marker);
                // Ensure popup is measured
                infoView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);

                // Get the marker's location on the screen
                Point markerPoint = map.getProjection().toScreenLocation(marker.getPosition());

                Log.d("GoogleMapLayout", "check Marker " + marker.getPosition() + " " + marker.getId() + " " + marker.getTag());
                Log.d("GoogleMapLayout",  markerView.getWidth() + " " +  markerView.getHeight());
                Log.d("GoogleMapLayout",  infoView.getWidth() + " " +  infoView.getHeight());

                // The info view's position is taken relative to its marker view, and the bounds
                // use the size from the last layout pass rather than the measure just done.
                int top = getTopOffset(infoView, markerView);
                int left = getLeftOffset(infoView, markerView);
                int width = infoView.getWidth();
                int height = infoView.getHeight();

                // Create a rectangle with the popup's width and height
                Rect rect = new Rect(left, top, left + width, top + height);

                MotionEvent copyEv = MotionEvent.obtain(ev);

                // Convert touch event to view coordinates
                copyEv.offsetLocation(-markerPoint.x + markerView.getWidth() / 2, -markerPoint.y + markerView.getHeight());

                float x = copyEv.getX();
                float y = copyEv.getY();

                // If the event is within the bounds of the popup, send it
                if (rect.left < rect.right && rect.top < rect.bottom &&
                        x >= rect.left && x < rect.right && y >= rect.top && y < rect.bottom) {

                    // Send the touch event to the popup
                    ((OnTouchListener) touchListeners.get(infoView)).onTouch(infoView, copyEv);
                    copyEv.recycle();
                    eventHandled = true;
                    break;
                }
                copyEv.recycle();

            }
        }

        // If the event wasn't handled yet send to our views and return whether the
        // event was handled
        if (!eventHandled) {
            return super.dispatchTouchEvent(ev);
        }

        return true;
    }



    public void setListener(OnTouchListener touchListener) {
        this.touchListener = touchListener;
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
