package com.branemex.weather.application;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import com.today.step.lib.TodayStepService;

import org.robolectric.Robolectric;
import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;

/**
 * The app as the tests' host runs it (Robolectric takes this class in place of WeatherApplication
 * by its name). As on a device, binding the step counter hands its binder to the connection:
 * Robolectric alone connects a bound service with a null binder.
 */
public class TestWeatherApplication extends WeatherApplication implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
        TodayStepService steps = Robolectric.buildService(TodayStepService.class).create().get();
        shadowOf(this).setComponentNameAndServiceForBindService(
                new ComponentName(this, TodayStepService.class), steps.onBind(new Intent()));
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
    }
}
