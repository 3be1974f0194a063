// Stand-in for the Baidu map search SDK (com.baidu.mapapi.search): answers locally, no network.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.LocationSetting;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

/**
 * Turns a point into an address. The stand-in knows one place, the device's location setting
 * (see com.baidu.location.LocationSetting): a point within PLACE_RADIUS_METRES of it gets that
 * place's province, city, district and street; any other point gets RESULT_NOT_FOUND. Answers
 * arrive on the main thread.
 */
public class GeoCoder {

    static final double PLACE_RADIUS_METRES = 30000;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed) {
            throw new IllegalStateException("GeoCoder is destroyed");
        }
        if (option == null || option.location == null) {
            throw new IllegalArgumentException("option or location can not be null");
        }
        final ReverseGeoCodeResult result = lookUp(option.location);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && !destroyed) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    private static ReverseGeoCodeResult lookUp(LatLng point) {
        LocationSetting place = LocationSetting.read();
        if (!place.available || LocationSetting.distanceMetres(point.latitude, point.longitude,
                place.latitude, place.longitude) > PLACE_RADIUS_METRES) {
            return new ReverseGeoCodeResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, point, null);
        }
        ReverseGeoCodeResult.AddressComponent address = new ReverseGeoCodeResult.AddressComponent();
        address.province = place.province;
        address.city = place.city;
        address.district = place.district;
        address.street = place.street;
        return new ReverseGeoCodeResult(SearchResult.ERRORNO.NO_ERROR, point, address);
    }
}
