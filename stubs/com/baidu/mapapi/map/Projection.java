// Stand-in for the Baidu map SDK (com.baidu.mapapi): no map tiles, no renderer, no network.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

/** Web-Mercator sums: a world of 256 * 2^zoom pixels square. */
final class Projection {

    private static final double TILE = 256;

    private Projection() {
    }

    static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    static double y(double latitude) {
        double lat = Math.max(-85.05, Math.min(85.05, latitude));
        double rad = Math.toRadians(lat);
        return (1 - Math.log(Math.tan(rad) + 1 / Math.cos(rad)) / Math.PI) / 2;
    }

    static double longitude(double x) {
        return x * 360 - 180;
    }

    static double latitude(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }

    static double worldSize(float zoom) {
        return TILE * Math.pow(2, zoom);
    }

    /** The point shown at pixel (px, py) of a view of width x height centred on the status. */
    static LatLng fromScreen(MapStatus status, float px, float py, int width, int height) {
        double size = worldSize(status.zoom);
        double wx = x(status.target.longitude) + (px - width / 2.0) / size;
        double wy = y(status.target.latitude) + (py - height / 2.0) / size;
        return new LatLng(latitude(wy), longitude(wx));
    }

    /** The pixel of a view of width x height centred on the status at which the point shows. */
    static float[] toScreen(MapStatus status, LatLng point, int width, int height) {
        double size = worldSize(status.zoom);
        float px = (float) ((x(point.longitude) - x(status.target.longitude)) * size + width / 2.0);
        float py = (float) ((y(point.latitude) - y(status.target.latitude)) * size + height / 2.0);
        return new float[]{px, py};
    }

    /** The largest zoom at which the bounds fit in a view of width x height pixels. */
    static float zoomToFit(LatLngBounds bounds, int width, int height) {
        double spanX = Math.abs(x(bounds.northeast.longitude) - x(bounds.southwest.longitude));
        double spanY = Math.abs(y(bounds.southwest.latitude) - y(bounds.northeast.latitude));
        double zoomX = spanX == 0 ? MapStatusUpdate.MAX_ZOOM : log2(width / (TILE * spanX));
        double zoomY = spanY == 0 ? MapStatusUpdate.MAX_ZOOM : log2(height / (TILE * spanY));
        return (float) Math.floor(Math.min(zoomX, zoomY));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
