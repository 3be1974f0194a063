// Stand-in for the Baidu map SDK (com.baidu.mapapi): no map tiles, no renderer, no network.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** Where the map looks: its centre and zoom level. */
public final class MapStatus {

    public final LatLng target;
    public final float zoom;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    boolean sameAs(MapStatus other) {
        return other != null && zoom == other.zoom && target.equals(other.target);
    }

    @Override
    public String toString() {
        return "target: " + target + ", zoom: " + zoom;
    }

    /** Builds a status; a value left unset keeps the map's current one. */
    public static final class Builder {
        private LatLng target;
        private float zoom = Float.NaN;

        public Builder() {
        }

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(target, zoom);
        }
    }
}
