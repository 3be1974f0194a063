// Stand-in for the Baidu map SDK (com.baidu.mapapi): no map tiles, no renderer, no network.
package com.baidu.mapapi.map;

/** Where the map draws its logo. */
public enum LogoPosition {
    logoPostionleftBottom, logoPostionleftTop, logoPostionCenterBottom, logoPostionCenterTop,
    logoPostionRightBottom, logoPostionRightTop
}
