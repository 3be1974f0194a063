/*
 * Connects SkiingWeatherFragment's view fields to views in its inflated layout, and releases them
 * again. The constructor looks up each view by id in the source view and assigns it to the
 * matching field. unbind clears those same fields and can succeed only once per binding.
 */
package com.branemex.weather.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldetec.commonlibrary.custom.shape.RoundTextView;
import com.branemex.weather.R;

public class SkiingWeatherFragment_ViewBinding implements Unbinder {
    private SkiingWeatherFragment target;

    public SkiingWeatherFragment_ViewBinding(SkiingWeatherFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given class. The quoted field name is used in that error message.
        target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
        target.imgTemperature = Utils.findRequiredViewAsType(source, R.id.img_temperature_tips, "field 'imgTemperature'", ImageView.class);
        target.tvTemperatureTips = Utils.findRequiredViewAsType(source, R.id.tv_temperature_tips, "field 'tvTemperatureTips'", TextView.class);
        target.airQuality1 = Utils.findRequiredViewAsType(source, R.id.item_tv_air_quality, "field 'airQuality1'", RoundTextView.class);
        target.tvWindLevel = Utils.findRequiredViewAsType(source, R.id.tv_wind_level, "field 'tvWindLevel'", TextView.class);
        target.tvWetness = Utils.findRequiredViewAsType(source, R.id.tv_wetness, "field 'tvWetness'", TextView.class);
        target.tvNLDate = Utils.findRequiredViewAsType(source, R.id.tv_skiing_date, "field 'tvNLDate'", TextView.class);
        target.recyclerView15Days = Utils.findRequiredViewAsType(source, R.id.rv_skiing, "field 'recyclerView15Days'", RecyclerView.class);
        target.rlAdContent = Utils.findRequiredViewAsType(source, R.id.rl_ad_content, "field 'rlAdContent'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SkiingWeatherFragment target = this.target;
        // target is cleared first, so a second unbind throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field lets the fragment outlive its view hierarchy without holding on to
        // the old views.
        target.tvTemperature = null;
        target.imgTemperature = null;
        target.tvTemperatureTips = null;
        target.airQuality1 = null;
        target.tvWindLevel = null;
        target.tvWetness = null;
        target.tvNLDate = null;
        target.recyclerView15Days = null;
        target.rlAdContent = null;
    }
}
