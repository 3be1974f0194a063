// Stand-in for the Baidu map SDK (com.baidu.mapapi): no map tiles, no renderer, no network.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** A named place of the base map that was tapped. */
public final class MapPoi {

    private final String name;
    private final LatLng position;

    public MapPoi(String name, LatLng position) {
        this.name = name;
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public LatLng getPosition() {
        return position;
    }
}
