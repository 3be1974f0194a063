// Stand-in for the Baidu location SDK (com.baidu.location): no GPS, no network; fixes come from a setting.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Gets location fixes. The stand-in reports one fix to every registered listener, on the main
 * thread, after each start() and each requestLocation() while started; it does not repeat at the
 * scan span. The fix is the place in LocationSetting ("weather.location"), as a network fix with
 * the address fields when the option asks for the address; with the setting "off" the fix is a
 * TypeCriteriaException without coordinates, as on a device with location switched off.
 */
public final class LocationClient {

    /** The accuracy radius reported with a network fix, in metres. */
    static final float NETWORK_FIX_RADIUS = 40f;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final List<BDAbstractLocationListener> abstractListeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private BDLocation lastKnownLocation;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option == null ? new LocationClientOption() : new LocationClientOption(option);
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !abstractListeners.contains(listener)) {
            abstractListeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        abstractListeners.remove(listener);
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        postFix();
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    /** Asks for a new fix; returns 0 when it was asked, 6 when the client is not started. */
    public int requestLocation() {
        if (!started) {
            return 6;
        }
        postFix();
        return 0;
    }

    public BDLocation getLastKnownLocation() {
        return lastKnownLocation;
    }

    private void postFix() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                BDLocation location = makeFix();
                lastKnownLocation = location;
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
                for (BDAbstractLocationListener listener : new ArrayList<>(abstractListeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    private BDLocation makeFix() {
        LocationSetting place = LocationSetting.read();
        BDLocation location = new BDLocation();
        location.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        if (!place.available) {
            location.setLocType(BDLocation.TypeCriteriaException);
            return location;
        }
        location.setLocType(BDLocation.TypeNetWorkLocation);
        location.setCoorType(option.getCoorType());
        location.setLatitude(place.latitude);
        location.setLongitude(place.longitude);
        location.setRadius(NETWORK_FIX_RADIUS);
        if (option.isNeedAddress()) {
            location.setAddr("中国", place.province, place.city, place.district, place.street);
        }
        if (option.isNeedLocationDescribe()) {
            location.setLocationDescribe("在" + place.district + (place.street == null ? "" : place.street) + "附近");
        }
        return location;
    }
}
