/*
 * Implements the empty preferences contract, keeping the Context returned by
 * WeatherApplication.getApplication() at construction for later use.
 */
package com.branemex.weather.model.Preferences;

import android.content.Context;

import com.branemex.weather.application.WeatherApplication;

public class PreferencesHelperImpl implements PreferencesHelper {
    private Context context;

    public PreferencesHelperImpl() {
        context = WeatherApplication.getApplication();
    }

}
