/*
 * Fills an InformationAdapter.AirViewHolder's three view fields from its item layout and clears
 * them again on unbind. The constructor binds once; unbind may then be called once.
 */
package com.branemex.weather.ui.weather.informationAdapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldetec.commonlibrary.custom.DashLine;
import com.branemex.weather.R;

public class InformationAdapter$AirViewHolder_ViewBinding implements Unbinder {
    private InformationAdapter.AirViewHolder target;

    public InformationAdapter$AirViewHolder_ViewBinding(InformationAdapter.AirViewHolder target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is missing or has another type, and the quoted field
        // name is used in that error.
        target.itemTvWeatherInformation = Utils.findRequiredViewAsType(source, R.id.item_tv_weather_information, "field 'itemTvWeatherInformation'", TextView.class);
        target.lineDash = Utils.findRequiredViewAsType(source, R.id.line_dash, "field 'lineDash'", DashLine.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.item_fl, "field 'frameLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        InformationAdapter.AirViewHolder target = this.target;
        // target is set to null before the fields are cleared, so a second unbind call throws
        // instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemTvWeatherInformation = null;
        target.lineDash = null;
        target.frameLayout = null;
    }
}
