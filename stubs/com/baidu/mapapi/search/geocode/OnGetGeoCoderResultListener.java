// Stand-in for the Baidu map search SDK (com.baidu.mapapi.search): answers locally, no network.
package com.baidu.mapapi.search.geocode;

/** Receives geocoder answers. */
public interface OnGetGeoCoderResultListener {
    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
