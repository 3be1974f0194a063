package com.branemex.weather.servers.location;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app-wide Baidu location client. Screens register a MyLocationListener, start a request and
 * stop the client when they close; each fix goes to every registered listener.
 */
public class LocationService {

    private final LocationClient client;

    private final List<MyLocationListener> listeners = new CopyOnWriteArrayList<>();

    public LocationService(Context context) {
        client = new LocationClient(context);
        client.setLocOption(getDefaultLocationClientOption());
        client.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                for (MyLocationListener listener : listeners) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    /**
     * One fix per start, with the address, in Baidu coordinates (the city table and the map use
     * them).
     */
    private LocationClientOption getDefaultLocationClientOption() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType(Utils.CoorType_BD09LL);
        option.setScanSpan(0);
        option.setIsNeedAddress(true);
        return option;
    }

    /**
     * @return false when the listener is null or already registered
     */
    public boolean registerListener(MyLocationListener listener) {
        if (listener == null || listeners.contains(listener)) {
            return false;
        }
        listeners.add(listener);
        return true;
    }

    public void unregisterListener(MyLocationListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    /**
     * Starts the client, or asks a running one for a new fix.
     */
    public void start() {
        synchronized (client) {
            if (client.isStarted()) {
                client.requestLocation();
            } else {
                client.start();
            }
        }
    }

    public void stop() {
        synchronized (client) {
            client.stop();
        }
    }
}
