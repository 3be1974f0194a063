package com.branemex.weather.application;

import android.app.Application;
import android.util.Log;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.branemex.weather.servers.location.LocationService;
import com.branemex.weather.util.NotificationChannels;
import com.liulishuo.filedownloader.FileDownloader;

import java.lang.reflect.Method;

/**
 * The application. It is reachable statically from the moment it is constructed, because some
 * classes read it in their static initialisers.
 */
public class WeatherApplication extends Application {

    /**
     * Route indexes of this app and of arouter-api itself. ARouter finds them by scanning the
     * dex files, which finds nothing when the app runs without dex (the Gradle plugin would
     * register them the same way).
     */
    private static final String[] ROUTE_INDEXES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi"
    };

    private static WeatherApplication application;

    private LocationService locationService;

    public WeatherApplication() {
        application = this;
    }

    public static WeatherApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerRoutes();
        ARouter.init(this);
        // The update dialog downloads through FileDownloader, which needs the context first.
        FileDownloader.setup(this);
        // The weather notification of the located city is posted to the MEDIA channel.
        NotificationChannels.createAllNotificationChannels(this);
    }

    private void registerRoutes() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String className : ROUTE_INDEXES) {
                // A table missing from the build is skipped (register itself would log through
                // ARouter's logger, which is only set by init).
                try {
                    Class.forName(className);
                } catch (ClassNotFoundException e) {
                    Log.w("WeatherApplication", "route table missing: " + className);
                    continue;
                }
                register.invoke(null, className);
            }
        } catch (Exception e) {
            throw new IllegalStateException("ARouter route tables could not be registered", e);
        }
    }

    /**
     * One location service for the whole app, created on first use.
     */
    public LocationService getLocationService() {
        if (locationService == null) {
            locationService = new LocationService(getApplicationContext());
        }
        return locationService;
    }
}
