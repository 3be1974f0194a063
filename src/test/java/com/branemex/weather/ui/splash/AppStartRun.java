package com.branemex.weather.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branemex.standin.StandInServer;
import com.branemex.weather.R;
import com.branemex.weather.entity.greendaoentity.CacheCityBean;
import com.branemex.weather.model.DataManager;
import com.branemex.weather.ui.main.mainactivity.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The start as the host does it (README "Start"): the server stand-in comes up, the launcher
 * activity starts from the manifest's launcher intent, and the app goes on to MainActivity as a
 * user would: permissions granted, the update dialog answered "later", the four guide pages
 * swiped, the countdown run out. Each screen reached is written to target/screens/*.png.
 * Also the J1 test: MainActivity shows the first cached city's name and temperature from the
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartRun {

    static final String[] PERMISSIONS = {
            Manifest.permission.INTERNET, Manifest.permission.GET_TASKS,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE};

    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
        System.setProperty("weather.server", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("weather.server");
    }

    @Test
    public void launcherReachesMainWithFirstCityWeather() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PERMISSIONS);

        // the launcher activity, as the home screen finds it
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
        assertEquals(1, launchers.size());
        launch.setClassName(app, launchers.get(0).activityInfo.name);
        Class<? extends Activity> launcher = Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);
        final Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        screenshot(splash, "1-splash");

        // the stand-in holds a newer release: the update dialog comes up; "later"
        final Dialog update = waitFor(new Callable<Dialog>() {
            @Override
            public Dialog call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                return dialog != null && dialog.isShowing() ? dialog : null;
            }
        });
        screenshot(update.getWindow().getDecorView(), "2-update-dialog");
        TextView versionText = update.findViewById(R.id.version_code);
        assertTrue(versionText.getText().toString().contains("1.1"));
        update.findViewById(R.id.version_up_cancel).performClick();
        idle();

        // first run: the guide, swiped through its four pages
        ViewPager guide = splash.findViewById(R.id.guide_view_group);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.ll_splash).getVisibility());
        assertEquals(4, guide.getAdapter().getCount());
        screenshot(splash, "3-guide-1");
        for (int page = 1; page < 4; page++) {
            guide.setCurrentItem(page, false);
            idle();
        }
        assertEquals(View.VISIBLE, splash.findViewById(R.id.immediately).getVisibility());
        screenshot(splash, "4-guide-4");

        // the preloads (news channels, almanac, the location city's weather) are in; the
        // countdown of the last page runs out and MainActivity follows
        final DataManager dataManager = new DataManager();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<CacheCityBean> cities = dataManager.searchAllCacheCity();
                return !cities.isEmpty() && cities.get(0).getResultJson() != null ? true : null;
            }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3600));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("no activity after the countdown", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        final Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        CacheCityBean first = dataManager.searchAllCacheCity().get(0);
        final String name = first.getCityName();
        final String temperature = first.getWea_stemp();
        assertFalse(temperature == null || temperature.isEmpty());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(main.getWindow().getDecorView(), name) && shows(main.getWindow().getDecorView(), temperature) ? true : null;
            }
        });
        screenshot(main, "5-main");
    }

    /** A shown TextView whose text contains the given text */
    static boolean shows(View view, String text) {
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Runs the main looper until the answers of the stand-in (other threads) have arrived */
    static <T> T waitFor(Callable<T> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            idle();
            T value = condition.call();
            if (value != null) {
                return value;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void screenshot(Activity activity, String name) throws IOException {
        screenshot(activity.getWindow().getDecorView(), name);
    }

    /** Draws the view into a PNG under target/screens */
    static void screenshot(View view, String name) throws IOException {
        idle();
        if (view.getWidth() == 0) {
            // a window that was never laid out: measure it at the screen's width
            int width = view.getResources().getDisplayMetrics().widthPixels;
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("project.basedir", "."), "target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
