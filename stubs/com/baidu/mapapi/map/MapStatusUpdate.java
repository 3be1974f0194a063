// Stand-in for the Baidu map SDK (com.baidu.mapapi): no map tiles, no renderer, no network.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

/** A change of the map status, made by MapStatusUpdateFactory and applied to the current status. */
public final class MapStatusUpdate {

    static final float MIN_ZOOM = 4f;
    static final float MAX_ZOOM = 21f;

    private final LatLng target;
    private final float zoomTo;
    private final float zoomBy;
    private final LatLngBounds bounds;

    MapStatusUpdate(LatLng target, float zoomTo, float zoomBy, LatLngBounds bounds) {
        this.target = target;
        this.zoomTo = zoomTo;
        this.zoomBy = zoomBy;
        this.bounds = bounds;
    }

    /** The status after this update, for a view of the given size in pixels. */
    MapStatus applyTo(MapStatus current, int viewWidth, int viewHeight) {
        LatLng newTarget = current.target;
        float newZoom = current.zoom;
        if (bounds != null) {
            newTarget = bounds.getCenter();
            newZoom = Projection.zoomToFit(bounds, viewWidth, viewHeight);
        }
        if (target != null) {
            newTarget = target;
        }
        if (!Float.isNaN(zoomTo)) {
            newZoom = zoomTo;
        }
        newZoom += zoomBy;
        newZoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, newZoom));
        return new MapStatus(newTarget, newZoom);
    }
}
