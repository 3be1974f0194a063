// Stand-in for the Baidu map SDK (com.baidu.mapapi): no map tiles, no renderer, no network.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

/**
 * The map controller of a MapView. It keeps the state the app sets (status, map type, my-location
 * layer, overlays) and reports status changes and taps to the listeners, on the main thread.
 */
public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    /** The status of a new map: central Beijing at level 12. */
    private static final MapStatus DEFAULT_STATUS = new MapStatus(new LatLng(39.915, 116.404), 12f);
    /** How close (in pixels) a tap must be to a marker to count as a tap on it. */
    private static final float MARKER_HIT_RADIUS = 48f;

    private final MapView mapView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Overlay> overlays = new ArrayList<>();

    private MapStatus mapStatus = DEFAULT_STATUS;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private MyLocationData locationData;
    private MyLocationConfiguration locationConfiguration;
    private boolean loaded;

    private OnMapTouchListener onMapTouchListener;
    private OnMapClickListener onMapClickListener;
    private OnMapLongClickListener onMapLongClickListener;
    private OnMapDoubleClickListener onMapDoubleClickListener;
    private OnMapStatusChangeListener onMapStatusChangeListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMapLoadedCallback onMapLoadedCallback;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public final MapStatus getMapStatus() {
        return mapStatus;
    }

    public final void setMapStatus(MapStatusUpdate update) {
        changeStatus(update);
    }

    /**
     * Jumps to the new status at once, like setMapStatus, instead of animating over time as the
     * SDK does.
     */
    public final void animateMapStatus(MapStatusUpdate update) {
        changeStatus(update);
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Only stored: MapView paints the same land colour for every type, with no satellite imagery.
     */
    public final void setMapType(int type) {
        mapType = type;
        mapView.invalidate();
    }

    public final int getMapType() {
        return mapType;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        mapView.invalidate();
    }

    public final boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public final void setMyLocationData(MyLocationData data) {
        locationData = data;
        mapView.invalidate();
    }

    public final MyLocationData getLocationData() {
        return locationData;
    }

    public final void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        // Only stored; MapView draws the same blue dot whatever the configuration says.
        locationConfiguration = configuration;
    }

    public final MyLocationConfiguration getLocationConfiguration() {
        return locationConfiguration;
    }

    public final Overlay addOverlay(OverlayOptions options) {
        if (options == null) {
            return null;
        }
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        mapView.invalidate();
        return overlay;
    }

    /** Removes every overlay. */
    public final void clear() {
        for (Overlay overlay : overlays) {
            overlay.map = null;
        }
        overlays.clear();
        mapView.invalidate();
    }

    /** The markers whose position lies in the bounds. */
    public final List<Marker> getMarkersInBounds(LatLngBounds bounds) {
        List<Marker> markers = new ArrayList<>();
        for (Overlay overlay : overlays) {
            if (overlay instanceof Marker && bounds.contains(((Marker) overlay).getPosition())) {
                markers.add((Marker) overlay);
            }
        }
        return markers;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        overlay.map = null;
        mapView.invalidate();
    }

    List<Overlay> getOverlays() {
        return overlays;
    }

    public final void setOnMapTouchListener(OnMapTouchListener listener) {
        onMapTouchListener = listener;
    }

    public final void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public final void setOnMapLongClickListener(OnMapLongClickListener listener) {
        onMapLongClickListener = listener;
    }

    public final void setOnMapDoubleClickListener(OnMapDoubleClickListener listener) {
        onMapDoubleClickListener = listener;
    }

    public final void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        onMapStatusChangeListener = listener;
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    /** The callback runs once the map has been laid out for the first time. */
    public final void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        onMapLoadedCallback = callback;
    }

    private void changeStatus(MapStatusUpdate update) {
        if (update == null) {
            return;
        }
        final MapStatus newStatus = update.applyTo(mapStatus, mapView.getWidth(), mapView.getHeight());
        if (newStatus.sameAs(mapStatus)) {
            return;
        }
        mapStatus = newStatus;
        mapView.invalidate();
        // Each change gives one posted burst of start, change and finish calls, not the stream of
        // onMapStatusChange calls that an SDK animation gives.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                OnMapStatusChangeListener listener = onMapStatusChangeListener;
                if (listener == null) {
                    return;
                }
                listener.onMapStatusChangeStart(newStatus);
                listener.onMapStatusChangeStart(newStatus, OnMapStatusChangeListener.REASON_DEVELOPER_ANIMATION);
                listener.onMapStatusChange(newStatus);
                listener.onMapStatusChangeFinish(newStatus);
            }
        });
    }

    /** Called by the MapView after its first layout. */
    void onLayoutDone() {
        if (loaded) {
            return;
        }
        // Fires after the first layout, with no tiles to wait for, where the SDK waits for the map
        // to load.
        loaded = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (onMapLoadedCallback != null) {
                    onMapLoadedCallback.onMapLoaded();
                }
            }
        });
    }

    void onTouch(MotionEvent event) {
        if (onMapTouchListener != null) {
            onMapTouchListener.onTouch(event);
        }
    }

    /** A single tap at pixel (x, y): a marker near it gets it first, else the map. */
    void onTap(float x, float y) {
        if (onMarkerClickListener != null) {
            Marker hit = markerAt(x, y);
            if (hit != null && onMarkerClickListener.onMarkerClick(hit)) {
                return;
            }
        }
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(pointAt(x, y));
        }
    }

    void onDoubleTap(float x, float y) {
        if (onMapDoubleClickListener != null) {
            onMapDoubleClickListener.onMapDoubleClick(pointAt(x, y));
        }
    }

    void onLongPress(float x, float y) {
        if (onMapLongClickListener != null) {
            onMapLongClickListener.onMapLongClick(pointAt(x, y));
        }
    }

    private LatLng pointAt(float x, float y) {
        return Projection.fromScreen(mapStatus, x, y, mapView.getWidth(), mapView.getHeight());
    }

    /**
     * A marker is hit within a fixed 48-pixel circle around its position, whatever its icon size,
     * unlike the SDK, whose hit area follows the icon; among hits the highest zIndex wins, and a
     * tie goes to the marker added later.
     */
    private Marker markerAt(float x, float y) {
        Marker best = null;
        for (Overlay overlay : overlays) {
            if (!(overlay instanceof Marker)) {
                continue;
            }
            Marker marker = (Marker) overlay;
            float[] p = Projection.toScreen(mapStatus, marker.getPosition(), mapView.getWidth(), mapView.getHeight());
            if (Math.hypot(p[0] - x, p[1] - y) <= MARKER_HIT_RADIUS && (best == null || marker.zIndex >= best.zIndex)) {
                best = marker;
            }
        }
        return best;
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        /**
         * Never called by this stub, since its blank base map has no places to tap.
         */
        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng point);
    }

    public interface OnMapDoubleClickListener {
        void onMapDoubleClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }
}
