/*
 * Fills a WeatherInformationTopAdapter.AirViewHolder's four text views from the header layout and
 * clears them on unbind. The constructor must find every view, or it throws. unbind may be called
 * once, and then drops all four references so the holder no longer keeps the views.
 */
package com.branemex.weather.ui.weather.informationAdapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branemex.weather.R;

public class WeatherInformationTopAdapter$AirViewHolder_ViewBinding implements Unbinder {
    private WeatherInformationTopAdapter.AirViewHolder target;

    public WeatherInformationTopAdapter$AirViewHolder_ViewBinding(WeatherInformationTopAdapter.AirViewHolder target,
                                                      View source) {
        this.target = target;

        // Each view is looked up by id and checked to be a TextView. A missing id or wrong type
        // fails with the quoted field name in the message.
        target.itemTvUpdateTime = Utils.findRequiredViewAsType(source, R.id.item_tv_update_time, "field 'itemTvUpdateTime'", TextView.class);
        target.itemTvWeatherInformationT = Utils.findRequiredViewAsType(source, R.id.item_tv_weather_information_T, "field 'itemTvWeatherInformationT'", TextView.class);
        target.itemTvWeatherInformationState = Utils.findRequiredViewAsType(source, R.id.item_tv_weather_information_state, "field 'itemTvWeatherInformationState'", TextView.class);
        target.itemTvWeatherInformationTips = Utils.findRequiredViewAsType(source, R.id.item_tv_weather_information_tips, "field 'itemTvWeatherInformationTips'", TextView.class);
    }

    @Override
    public void unbind() {
        WeatherInformationTopAdapter.AirViewHolder target = this.target;
        // Clearing target first makes any later unbind call throw with this message.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemTvUpdateTime = null;
        target.itemTvWeatherInformationT = null;
        target.itemTvWeatherInformationState = null;
        target.itemTvWeatherInformationTips = null;
    }
}
