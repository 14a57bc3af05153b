/*
 * Builds a GoogleMap for the app whose delegate is answered in memory: the MapView and
 * SupportMapFragment shadows make one host per view and post onMapReady with its map on the main
 * looper. Every call the map, its projection, its UiSettings or a shape makes lands in a
 * dynamic-proxy handler: camera updates arrive as the [kind, args] pairs that installFactories has
 * the update factory produce, and moveCamera replays them with Web Mercator arithmetic. Shapes
 * keep the values of their options in a state map, listeners are stored under their setter's name
 * and called by reflection, and settings share one map. The static HOSTS and last let tests find
 * the host behind a map, and all callbacks wait for the test to idle the main looper.
 */
package standin.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.internal.maps.zzl;
import com.google.android.gms.internal.maps.zzo;
import com.google.android.gms.internal.maps.zzx;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.VisibleRegion;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Stand-in for the Google Play services map host (play-services-maps 18.0.2), which can't run
 * under Robolectric: MapView and SupportMapFragment hand their OnMapReadyCallback a real
 * GoogleMap whose delegate is kept here in memory. Markers, ground overlays, polylines, circles,
 * the camera (Web Mercator, 256-px tiles, the view's size), the projection and the listeners
 * behave as the host does; nothing is drawn. Tests read what the map shows with {@link #of} and
 * tap it with {@link #tap}, {@link #longPress} and {@link #clickMarker}.
 * Its shadows (MapViewShadow, SupportMapFragmentShadow, MapsInitializerShadow and
 * GoogleApiAvailabilityShadow, for screens that ask whether Play services are there) are
 * registered in src/test/resources/robolectric.properties, so every Robolectric run of the app
 * (the tests and StartApp) has the host.
 */
public class GoogleMapHost implements InvocationHandler {

    /** Obfuscated member of each shape delegate -> the public member of its model class. */
    private static final Map<Class<?>, Map<String, String>> NAMES = new HashMap<>();

    static {
        // Fills NAMES before any shape is added; each string is space-separated from=to pairs that
        // names() splits, and a delegate method missing from its table keeps its own name in the
        // lookup inside addShape.
        names(zzx.class, "zzd=getAlpha zze=getRotation zzf=getZIndex zzg=hashCode zzi=getPosition zzh=getTag"
                + " zzj=getId zzk=getSnippet zzl=getTitle zzm=hideInfoWindow zzn=remove zzo=setAlpha zzp=setAnchor"
                + " zzq=setDraggable zzr=setFlat zzs=setIcon zzt=setInfoWindowAnchor zzu=setPosition zzv=setRotation"
                + " zzw=setSnippet zzx=setTag zzy=setTitle zzz=setVisible zzA=setZIndex zzB=showInfoWindow zzC=equals"
                + " zzD=isDraggable zzE=isFlat zzF=isInfoWindowShown zzG=isVisible");
        names(zzo.class, "zzd=getBearing zze=getHeight zzf=getTransparency zzg=getWidth zzh=getZIndex zzi=hashCode"
                + " zzk=getPosition zzl=getBounds zzj=getTag zzm=getId zzn=remove zzo=setBearing zzp=setClickable"
                + " zzq=setDimensions zzr=setDimensions zzs=setImage zzt=setPosition zzu=setPositionFromBounds"
                + " zzv=setTag zzw=setTransparency zzx=setVisible zzy=setZIndex zzz=equals zzA=isClickable zzB=isVisible");
        names(com.google.android.gms.internal.maps.zzad.class, "zzd=getWidth zze=getZIndex zzf=getColor"
                + " zzg=getJointType zzh=hashCode zzj=getEndCap zzk=getStartCap zzi=getTag zzl=getId zzm=getPattern"
                + " zzn=getPoints zzo=remove zzp=setClickable zzq=setColor zzr=setEndCap zzs=setGeodesic"
                + " zzt=setJointType zzu=setPattern zzv=setPoints zzw=setStartCap zzx=setTag zzy=setVisible"
                + " zzz=setWidth zzA=setZIndex zzB=equals zzC=isClickable zzD=isGeodesic zzE=isVisible");
        names(zzl.class, "zzd=getRadius zze=getStrokeWidth zzf=getZIndex zzg=getFillColor zzh=getStrokeColor"
                + " zzi=hashCode zzk=getCenter zzj=getTag zzl=getId zzm=getStrokePattern zzn=remove zzo=setCenter"
                + " zzp=setClickable zzq=setFillColor zzr=setRadius zzs=setStrokeColor zzt=setStrokePattern"
                + " zzu=setStrokeWidth zzv=setTag zzw=setVisible zzx=setZIndex zzy=equals zzz=isClickable zzA=isVisible");
    }

    /**
     * Splits on single spaces and each pair at its first '=', so every pair must contain one;
     * "zzd=getAlpha" becomes key "zzd", value "getAlpha", and a repeated key keeps the later
     * value.
     */
    private static void names(Class<?> type, String table) {
        Map<String, String> map = new HashMap<>();
        for (String pair : table.split(" ")) {
            map.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        }
        NAMES.put(type, map);
    }

    /**
     * Each GoogleMap handed out maps to its host for of(); nothing in this class removes an entry.
     */
    private static final Map<GoogleMap, GoogleMapHost> HOSTS = new HashMap<>();
    /**
     * Set by every constructor, so it is the host made most recently; MapScreen.map() reads it,
     * and a test compares it with an earlier value to tell a newly opened map from the old one.
     */
    private static GoogleMapHost last;

    /** The shapes on the map, in the order they were added (removed ones leave the lists). */
    public final List<Marker> markers = new ArrayList<>();
    /**
     * Ground overlays and markers are kept as their model wrappers, polylines and circles as their
     * raw state maps, because addShape gets no model class for those two.
     */
    public final List<GroundOverlay> groundOverlays = new ArrayList<>();
    public final List<Map<String, Object>> polylines = new ArrayList<>();
    public final List<Map<String, Object>> circles = new ArrayList<>();
    /** Map settings as set through the map and its UiSettings (setIndoorEnabled -> "IndoorEnabled"). */
    public final Map<String, Object> settings = new HashMap<>();
    /**
     * Keyed by the delegate setter's name, for example "setOnMapClickListener"; setting again
     * replaces the entry, and setting null leaves fire() with nothing to call.
     */
    private final Map<String, Object> listeners = new HashMap<>();
    /**
     * Each shape's delegate proxy to its state map; clickMarker and overlayDelegate find a shape
     * by the "wrapper" entry, and remove and clear drop entries.
     */
    private final Map<Object, Map<String, Object>> shapes = new HashMap<>();
    private final View view;
    /**
     * Callbacks are posted here, so they run only when the test idles the main looper, as
     * MapScreen.waitFor does.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private final GoogleMap map;
    /**
     * The first camera sits at 0,0 on zoom 2; the zoom limits start at 2 and 21, the same values
     * resetMinMaxZoomPreference restores.
     */
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
    private float minZoom = 2f;
    private float maxZoom = 21f;
    /**
     * One counter for all shape kinds of this map, so ids run m0, go1, pl2 and so on across kinds.
     */
    private int ids;

    private GoogleMapHost(View view) {
        this.view = view;
        // Factories go in before the GoogleMap exists, so any camera update the app builds in
        // onMapReady already carries its kind and arguments.
        installFactories();
        // Every call on this map's delegate proxy lands in invoke() below.
        map = new GoogleMap(proxy(IGoogleMapDelegate.class, this));
        HOSTS.put(map, this);
        last = this;
    }

    /** The host behind a map the app was given. */
    public static GoogleMapHost of(GoogleMap map) {
        // Null for a map no host made.
        return HOSTS.get(map);
    }

    /** The host of the map handed out last. */
    public static GoogleMapHost last() {
        return last;
    }

    public GoogleMap map() {
        return map;
    }

    public CameraPosition camera() {
        return camera;
    }

    /** A finger tap: a clickable ground overlay under the point gets it, else the map. */
    public void tap(LatLng point) {
        // Walks from the end so the overlay added last wins where overlays overlap: with A then B
        // both covering the point, B gets the tap. Hidden overlays and overlays without bounds are
        // skipped, and with no overlay click listener the tap goes to the map click listener.
        for (int i = groundOverlays.size() - 1; i >= 0; i--) {
            GroundOverlay overlay = groundOverlays.get(i);
            if (overlay.isClickable() && overlay.isVisible() && overlay.getBounds() != null
                    && overlay.getBounds().contains(point) && listeners.containsKey("setOnGroundOverlayClickListener")) {
                // The listener is handed the shape's delegate proxy, found through shapes, rather
                // than the wrapper.
                fire("setOnGroundOverlayClickListener", overlayDelegate(overlay));
                return;
            }
        }
        fire("setOnMapClickListener", point);
    }

    public void longPress(LatLng point) {
        fire("setOnMapLongClickListener", point);
    }

    /** A tap on a marker: its click listener, or the host's default (show its info window). */
    public void clickMarker(Marker marker) {
        // A marker no longer in shapes, after remove or clear, matches nothing and the tap is
        // ignored.
        for (Map.Entry<Object, Map<String, Object>> shape : shapes.entrySet()) {
            if (marker.equals(shape.getValue().get("wrapper"))) {
                Object handled = fire("setOnMarkerClickListener", shape.getKey());
                // Only Boolean.TRUE counts as handled; no listener (null) or false shows the info
                // window, which sets InfoWindowShown through the delegate.
                if (!Boolean.TRUE.equals(handled)) {
                    marker.showInfoWindow();
                }
                return;
            }
        }
    }

    /**
     * Linear search of shapes by wrapper; null for an overlay this map doesn't hold.
     */
    private Object overlayDelegate(GroundOverlay overlay) {
        for (Map.Entry<Object, Map<String, Object>> shape : shapes.entrySet()) {
            if (overlay.equals(shape.getValue().get("wrapper"))) {
                return shape.getKey();
            }
        }
        return null;
    }

    /** Calls the one method of the listener the app set with the given setter. */
    private Object fire(String setter, Object... args) {
        // No listener stored under the setter means the event is dropped and null is returned.
        Object listener = listeners.get(setter);
        if (listener == null) {
            return null;
        }
        try {
            // The first public method named zzb with as many parameters as arguments given is
            // invoked; if none matches, null is returned, and a failure inside the call comes back
            // wrapped in a RuntimeException.
            for (Method method : listener.getClass().getMethods()) {
                if (method.getName().equals("zzb") && method.getParameterCount() == args.length) {
                    method.setAccessible(true);
                    return method.invoke(listener, args);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, InvocationHandler handler) {
        // The proxy implements only the given interface, loaded through this class's loader.
        return (T) Proxy.newProxyInstance(GoogleMapHost.class.getClassLoader(), new Class<?>[]{type}, handler);
    }

    // --- the map delegate ---

    @Override
    public Object invoke(Object self, Method method, Object[] args) {
        String name = method.getName();
        switch (name) {
            // Object methods reach the handler too, so equality is identity and hashCode the
            // identity hash.
            case "asBinder": return null;
            case "hashCode": return System.identityHashCode(self);
            case "equals": return self == args[0];
            case "toString": return "GoogleMapHost" + camera;
            case "getCameraPosition": return camera;
            case "getMaxZoomLevel": return maxZoom;
            case "getMinZoomLevel": return minZoom;
            // A new limit leaves the current camera as it is; the next update passes through
            // clampZoom.
            case "setMaxZoomPreference": maxZoom = (Float) args[0]; return null;
            case "setMinZoomPreference": minZoom = (Float) args[0]; return null;
            case "resetMinMaxZoomPreference": minZoom = 2f; maxZoom = 21f; return null;
            case "moveCamera":
            case "animateCamera":
            case "animateCameraWithCallback":
            case "animateCameraWithDurationAndCallback":
                // The update wraps the Object[]{kind, args} made by the factory proxy in
                // installFactories.
                moveCamera(ObjectWrapper.unwrap((IObjectWrapper) args[0]));
                // The callback is the last argument; plain moveCamera has one argument, so
                // args.length > 1 keeps the update itself from being taken for a callback.
                Object callback = args[args.length - 1];
                if (args.length > 1 && callback != null) {
                    // Posted after moveCamera has posted its camera listeners, so the finish
                    // callback runs after them.
                    main.post(() -> call(callback, "zzc")); // onFinish
                }
                return null;
            // A fresh projection proxy per call; it reads the camera when asked, not when made.
            case "getProjection": return proxy(IProjectionDelegate.class, this::projection);
            // UiSettings setters and getters share the settings map with the map's own setX and
            // isX calls.
            case "getUiSettings": return proxy(IUiSettingsDelegate.class, (p, m, a) -> setting(m, a));
            // The prefix goes in front of the shared id counter: "m" markers, "go" overlays, "pl"
            // polylines, "c" circles.
            case "addMarker": return addShape(zzx.class, args[0], "m", Marker.class, markers);
            case "addGroundOverlay": return addShape(zzo.class, args[0], "go", GroundOverlay.class, groundOverlays);
            case "addPolyline": return addShape(com.google.android.gms.internal.maps.zzad.class, args[0], "pl", null, polylines);
            case "addCircle": return addShape(zzl.class, args[0], "c", null, circles);
            // Drops every shape but keeps listeners, settings and the camera.
            case "clear":
                markers.clear();
                groundOverlays.clear();
                polylines.clear();
                circles.clear();
                shapes.clear();
                return null;
            case "useViewLifecycleWhenInFragment": return false;
            default:
                // Both listener setters and setInfoWindowAdapter only store their argument; calls
                // named nowhere above fall through to setting().
                if (name.startsWith("setOn") || name.equals("setInfoWindowAdapter")) {
                    listeners.put(name, args[0]);
                    return null;
                }
                return setting(method, args);
        }
    }

    /** setX(v) keeps v under X; isX() / getX() read it back. */
    private Object setting(Method method, Object[] args) {
        // A one-argument setX stores its value under X; boolean-returning setters answer true. A
        // read strips "is" or else three characters and returns the stored value or the return
        // type's zero.
        String name = method.getName();
        if (name.startsWith("set") && args != null && args.length == 1) {
            settings.put(name.substring(3), args[0]);
            return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
        }
        // Example: setIndoorEnabled(true) stores "IndoorEnabled", and isIndoorEnabled() strips
        // "is" and reads true back.
        Object value = settings.get(name.substring(name.startsWith("is") ? 2 : 3));
        return value != null ? value : defaultOf(method.getReturnType());
    }

    /**
     * Zero values for boolean, int, float and double only; every other type, long included, gets
     * null.
     */
    private static Object defaultOf(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == float.class) return 0f;
        if (type == double.class) return 0d;
        return null;
    }

    /**
     * Invokes the first public no-argument method with that name; with none, nothing happens.
     */
    private static void call(Object target, String name) {
        try {
            for (Method method : target.getClass().getMethods()) {
                if (method.getName().equals(name) && method.getParameterCount() == 0) {
                    method.setAccessible(true);
                    method.invoke(target);
                    return;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    // --- shapes: each delegate keeps its options' values, read and written by the model class ---

    private <T> Object addShape(Class<?> delegate, Object options, String prefix, Class<T> model, List list) {
        // Reads every public no-argument get or is method declared by the options class itself,
        // which leaves out inherited ones such as getClass, into state under the name without its
        // prefix: getPosition becomes "Position".
        Map<String, Object> state = new HashMap<>();
        for (Method getter : options.getClass().getMethods()) {
            String name = getter.getName();
            if (getter.getParameterCount() == 0 && getter.getDeclaringClass() == options.getClass()
                    && (name.startsWith("get") || name.startsWith("is"))) {
                try {
                    state.put(name.substring(name.startsWith("is") ? 2 : 3), getter.invoke(options));
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        // Ids look like "go3": the kind's prefix, then the shared counter.
        state.put("Id", prefix + ids++);
        // A value read as Location is copied to Position, the key the delegate's getPosition and
        // boundsOf read.
        if (state.get("Location") != null) {
            state.put("Position", state.get("Location"));
        }
        // Bounds are computed only when the options had a Bounds getter that returned null and a
        // Position is known, that is for an overlay placed by position and width.
        if (state.containsKey("Bounds") && state.get("Bounds") == null && state.get("Position") != null) {
            state.put("Bounds", boundsOf(state));
        }
        Map<String, String> names = NAMES.get(delegate);
        Object[] self = new Object[1];
        // Every call on the shape's delegate goes through this handler and works on state alone;
        // its method name is first translated through the delegate type's table.
        self[0] = proxy(delegate, (p, m, a) -> {
            String name = names.getOrDefault(m.getName(), m.getName());
            switch (name) {
                case "asBinder": return null;
                case "hashCode": return System.identityHashCode(p);
                case "equals": return p == a[0];
                case "remove":
                    // The list holds the wrapper for shapes with a model class and the state map
                    // otherwise, so whichever was added is removed.
                    list.remove(state.get("wrapper") != null ? state.get("wrapper") : state);
                    shapes.remove(p);
                    return null;
                case "showInfoWindow": state.put("InfoWindowShown", true); return null;
                case "hideInfoWindow": state.put("InfoWindowShown", false); return null;
                case "setPositionFromBounds": state.put("Bounds", a[0]); return null;
                // A missing tag reads as a wrapped null rather than plain null.
                case "getTag": return state.containsKey("Tag") ? state.get("Tag") : ObjectWrapper.wrap(null);
            }
            // One argument is stored as is, several as the argument array: setDimensions(w, h)
            // stores [w, h] under "Dimensions".
            if (name.startsWith("set")) {
                state.put(name.substring(3), a.length == 1 ? a[0] : a);
                // Moving a shape that has a Bounds entry recomputes the bounds around the new
                // position.
                if (name.equals("setPosition") && state.containsKey("Bounds")) {
                    state.put("Bounds", boundsOf(state));
                }
                return null;
            }
            // Reads strip "is" or the first three characters; a stored BitmapDescriptor is
            // answered with what its zza() returns.
            Object value = state.get(name.substring(name.startsWith("is") ? 2 : 3));
            if (value instanceof BitmapDescriptor) {
                return ((BitmapDescriptor) value).zza();
            }
            return value != null ? value : defaultOf(m.getReturnType());
        });
        // Registered before the wrapper is made, so a shape can be found by clickMarker or
        // overlayDelegate from then on.
        shapes.put(self[0], state);
        if (model != null) {
            try {
                // The model class must have a public constructor taking the delegate type.
                T wrapper = model.getConstructor(delegate).newInstance(self[0]);
                state.put("wrapper", wrapper);
                list.add(wrapper);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        } else {
            // Without a model the state map itself joins the list, so tests read polyline or
            // circle values such as "Points" straight from it.
            list.add(state);
        }
        // The delegate proxy is the add call's answer.
        return self[0];
    }

    /** A ground overlay placed by position and width (metres): its image's aspect, anchored as set. */
    private static LatLngBounds boundsOf(Map<String, Object> state) {
        // Position must be set; the caller at the Bounds check tests it.
        LatLng at = (LatLng) state.get("Position");
        float width = state.get("Width") instanceof Float ? (Float) state.get("Width") : 0f;
        float height = state.get("Height") instanceof Float ? (Float) state.get("Height") : 0f;
        Object image = state.get("Image") instanceof BitmapDescriptor
                ? ObjectWrapper.unwrap(((BitmapDescriptor) state.get("Image")).zza())
                : state.get("Image") instanceof IObjectWrapper ? ObjectWrapper.unwrap((IObjectWrapper) state.get("Image")) : null;
        // With no height, the image's aspect gives one: 20 m wide on a 200 x 100 bitmap gives 10
        // m; with no usable image the overlay is square.
        if (height <= 0) {
            height = image instanceof Bitmap && ((Bitmap) image).getWidth() > 0
                    ? width * ((Bitmap) image).getHeight() / ((Bitmap) image).getWidth() : width;
        }
        // Anchors default to 0.5, the centre; u 0 puts the position on the west edge and v 0 on
        // the north edge.
        float u = state.get("AnchorU") instanceof Float ? (Float) state.get("AnchorU") : 0.5f;
        float v = state.get("AnchorV") instanceof Float ? (Float) state.get("AnchorV") : 0.5f;
        // 111320 m to a degree of latitude, longitude degrees shrinking with cos(latitude). At the
        // equator a 100 m square centred on its position spans about 0.000449 degrees each way in
        // both directions.
        double dLat = height / 111320d;
        double dLng = width / (111320d * Math.cos(Math.toRadians(at.latitude)));
        return new LatLngBounds(new LatLng(at.latitude - dLat * (1 - v), at.longitude - dLng * u),
                new LatLng(at.latitude + dLat * v, at.longitude + dLng * (1 - u)));
    }

    // --- camera and projection: Web Mercator on 256-px tiles over the map view ---

    private int width() {
        // An unlaid view (width 0) falls back to the display's width; without a view, 1080 by
        // 1920.
        int w = view != null ? view.getWidth() : 0;
        return w > 0 ? w : view != null ? view.getResources().getDisplayMetrics().widthPixels : 1080;
    }

    private int height() {
        int h = view != null ? view.getHeight() : 0;
        return h > 0 ? h : view != null ? view.getResources().getDisplayMetrics().heightPixels : 1920;
    }

    /**
     * Longitude maps linearly; at zoom 0 the world is 256 px wide, so longitude 0 lands at x 128.
     */
    private static double worldX(LatLng p, double zoom) {
        return (p.longitude + 180) / 360 * 256 * Math.pow(2, zoom);
    }

    private static double worldY(LatLng p, double zoom) {
        // Latitude is clamped to plus or minus 85 so the log stays finite near the poles; latitude
        // 0 lands at y 128 on zoom 0.
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, p.latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * 256 * Math.pow(2, zoom);
    }

    /**
     * Inverse of worldX and worldY at the same zoom, with no clamp.
     */
    private static LatLng fromWorld(double x, double y, double zoom) {
        double size = 256 * Math.pow(2, zoom);
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size))));
        return new LatLng(lat, x / size * 360 - 180);
    }

    /**
     * Screen pixels are taken relative to the view's centre, where the camera target sits.
     */
    private LatLng fromScreen(double x, double y) {
        return fromWorld(worldX(camera.target, camera.zoom) + x - width() / 2d,
                worldY(camera.target, camera.zoom) + y - height() / 2d, camera.zoom);
    }

    private Object projection(Object self, Method method, Object[] args) {
        switch (method.getName()) {
            // The camera target maps to the view's centre, 540 by 960 on a 1080 by 1920 view.
            case "toScreenLocation":
                LatLng p = (LatLng) args[0];
                return ObjectWrapper.wrap(new Point(
                        (int) Math.round(worldX(p, camera.zoom) - worldX(camera.target, camera.zoom) + width() / 2d),
                        (int) Math.round(worldY(p, camera.zoom) - worldY(camera.target, camera.zoom) + height() / 2d)));
            case "fromScreenLocation":
                Point point = ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                return fromScreen(point.x, point.y);
            case "getVisibleRegion":
                // nearLeft is the bottom-left corner and farRight the top-right, which together
                // make the region's bounds.
                LatLng nearLeft = fromScreen(0, height());
                LatLng farRight = fromScreen(width(), 0);
                return new VisibleRegion(nearLeft, fromScreen(width(), height()), fromScreen(0, 0), farRight,
                        new LatLngBounds(nearLeft, farRight));
            default:
                return null;
        }
    }

    private float clampZoom(double zoom) {
        return (float) Math.max(minZoom, Math.min(maxZoom, zoom));
    }

    /** Applies a CameraUpdate made by the factory below, then tells the camera listeners. */
    private void moveCamera(Object[] update) {
        // The kind is the name of the factory method that made the update, the arguments its
        // call's arguments.
        String kind = (String) update[0];
        Object[] a = (Object[]) update[1];
        LatLng target = camera.target;
        double zoom = camera.zoom;
        float bearing = camera.bearing;
        float tilt = camera.tilt;
        // Any other kind keeps the camera; it is still rebuilt with a clamped zoom and the
        // listeners still fire.
        switch (kind) {
            case "newCameraPosition":
                CameraPosition position = (CameraPosition) a[0];
                target = position.target;
                zoom = position.zoom;
                bearing = position.bearing;
                tilt = position.tilt;
                break;
            case "newLatLng": target = (LatLng) a[0]; break;
            case "newLatLngZoom": target = (LatLng) a[0]; zoom = (Float) a[1]; break;
            case "zoomTo": zoom = (Float) a[0]; break;
            case "zoomIn": zoom += 1; break;
            case "zoomOut": zoom -= 1; break;
            case "zoomBy":
            case "zoomByWithFocus": zoom += (Float) a[0]; break;
            // Scrolls by pixels from the centre: the new target is the point now at the centre
            // plus (x, y).
            case "scrollBy": target = fromScreen(width() / 2d + (Float) a[0], height() / 2d + (Float) a[1]); break;
            case "newLatLngBounds":
            case "newLatLngBoundsWithSize":
                LatLngBounds bounds = (LatLngBounds) a[0];
                boolean sized = kind.endsWith("WithSize");
                int w = sized ? (Integer) a[1] : width();
                int h = sized ? (Integer) a[2] : height();
                int padding = (Integer) a[sized ? 3 : 1];
                // The fitting zoom is log2 of the pixels available over the bounds' pixel span at
                // zoom 0. Bounds one degree wide at the equator span 256 / 360, about 0.711 px; a
                // 1080 px width with 40 px padding gives 1000 / 0.711, about 1406, so zoom is
                // about 10.46, unless the height gives a smaller one.
                double dx = worldX(bounds.northeast, 0) - worldX(bounds.southwest, 0);
                double dy = worldY(bounds.southwest, 0) - worldY(bounds.northeast, 0);
                // The 1e-9 floor keeps an empty span from dividing by zero; the huge zoom that
                // follows is capped by clampZoom at maxZoom.
                zoom = Math.min(Math.log(Math.max(1, w - 2 * padding) / Math.max(dx, 1e-9)),
                        Math.log(Math.max(1, h - 2 * padding) / Math.max(dy, 1e-9))) / Math.log(2);
                target = bounds.getCenter();
                bearing = 0;
                tilt = 0;
                break;
            default:
                break;
        }
        // CameraPosition takes target, zoom, tilt, bearing in that order.
        camera = new CameraPosition(target, clampZoom(zoom), tilt, bearing);
        // One post per update, firing the listeners in this order; they read the camera field when
        // run, so two moves before the looper idles both report the later camera.
        main.post(() -> {
            fire("setOnCameraMoveStartedListener", 3); // REASON_DEVELOPER_ANIMATION
            fire("setOnCameraMoveListener");
            fire("setOnCameraChangeListener", camera);
            fire("setOnCameraIdleListener");
        });
    }

    /** The factories the host installs: camera updates carry their kind and arguments. */
    private static void installFactories() {
        // Runs on each host construction and on MapsInitializer.initialize; every camera update
        // becomes a wrapped [method name, arguments] pair, and asBinder answers null.
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class,
                (p, m, a) -> m.getName().equals("asBinder") ? null
                        : ObjectWrapper.wrap(new Object[]{m.getName(), a == null ? new Object[0] : a})));
        // A bitmap descriptor wraps its factory call's first argument, or "defaultMarker" for a
        // call without arguments.
        BitmapDescriptorFactory.zza(proxy(zzi.class,
                (p, m, a) -> m.getName().equals("asBinder") ? null
                        : ObjectWrapper.wrap(a == null || a.length == 0 ? "defaultMarker" : a[0])));
    }

    /** What the host puts in a map view: the controls layer, whose first child has id 1. */
    private static void addControls(ViewGroup mapView) {
        // A view already holding id 1 is left alone, so repeated calls add only one controls
        // layer.
        if (mapView.findViewById(1) != null) {
            return;
        }
        Context context = mapView.getContext();
        RelativeLayout controls = new RelativeLayout(context);
        // Five zero-size children; only the first gets id 1.
        for (int i = 0; i < 5; i++) {
            View control = new View(context);
            if (i == 0) {
                control.setId(1);
            }
            controls.addView(control, new RelativeLayout.LayoutParams(0, 0));
        }
        mapView.addView(controls, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Posted, so onMapReady runs after getMapAsync returns, once the main looper is idled.
     */
    private static void ready(GoogleMapHost host, OnMapReadyCallback callback) {
        host.main.post(() -> callback.onMapReady(host.map));
    }

    @Implements(value = MapView.class, isInAndroidSdk = false)
    public static class MapViewShadow extends org.robolectric.shadows.ShadowViewGroup {
        @RealObject
        private MapView real;
        private GoogleMapHost host;

        @Implementation
        protected void getMapAsync(OnMapReadyCallback callback) {
            // One host per MapView: later getMapAsync calls reuse it and are handed the same
            // GoogleMap.
            if (host == null) {
                addControls(real);
                host = new GoogleMapHost(real);
            }
            ready(host, callback);
        }

        /**
         * Lifecycle calls from the hosting screen do nothing, since the host keeps no resources.
         */
        @Implementation
        protected void onCreate(android.os.Bundle state) {
        }

        @Implementation
        protected void onStart() {
        }

        @Implementation
        protected void onResume() {
        }

        @Implementation
        protected void onPause() {
        }

        @Implementation
        protected void onStop() {
        }

        @Implementation
        protected void onDestroy() {
        }

        @Implementation
        protected void onLowMemory() {
        }

        @Implementation
        protected void onSaveInstanceState(android.os.Bundle state) {
        }
    }

    @Implements(value = SupportMapFragment.class, isInAndroidSdk = false)
    public static class SupportMapFragmentShadow {
        @RealObject
        private SupportMapFragment real;
        private GoogleMapHost host;
        private FrameLayout view;

        @Implementation
        protected View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle state) {
            // The fragment's view is a bare FrameLayout with the controls layer.
            view = new FrameLayout(inflater.getContext());
            addControls(view);
            return view;
        }

        @Implementation
        protected void getMapAsync(OnMapReadyCallback callback) {
            if (host == null) {
                // Uses the view from onCreateView; if none was made, the fragment's own view, and
                // if that is null too the projection falls back to 1080 by 1920.
                host = new GoogleMapHost(view != null ? view : real.getView());
            }
            ready(host, callback);
        }
    }

    @Implements(value = MapsInitializer.class, isInAndroidSdk = false)
    public static class MapsInitializerShadow {
        @Implementation
        protected static int initialize(Context context) {
            // Installs the factories so camera updates and bitmap descriptors work before any map
            // exists.
            installFactories();
            return 0; // ConnectionResult.SUCCESS
        }
    }

    /** The host answers that Play services are there, as on a device that has them. */
    @Implements(value = GoogleApiAvailability.class, isInAndroidSdk = false)
    public static class GoogleApiAvailabilityShadow {
        /**
         * Both overloads answer the same, whatever the version asked for.
         */
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return 0; // ConnectionResult.SUCCESS
        }

        @Implementation
        protected int isGooglePlayServicesAvailable(Context context, int minVersion) {
            return 0;
        }
    }
}
