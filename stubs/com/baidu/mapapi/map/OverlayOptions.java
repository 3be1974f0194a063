// Stand-in for the Baidu map SDK (com.baidu.mapapi): no map tiles, no renderer, no network.
package com.baidu.mapapi.map;

/** The description of an overlay to add to the map. */
public abstract class OverlayOptions {

    abstract Overlay createOverlay();
}
