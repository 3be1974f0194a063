/*
 * Relays the base class's column clicks to one optional listener: onColumnClick hands over the
 * clicked WeatherItemView, its position and its WeatherModel unchanged, and nothing happens while
 * no listener is set.
 */
package com.branemex.weather.widget.weatherView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The 15-day chart of the home page (yesterday first): day and night temperature lines over one
 * column per day.
 */
public class WeatherView3 extends BaseDayWeatherView {
    /**
     * Only one listener is held; setting another replaces it, and null turns click forwarding off.
     */
    private OnWeatherItemClickListener onWeatherItemClickListener;

    public WeatherView3(Context context) {
        this(context, null);
    }

    public WeatherView3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnWeatherItemClickListener(OnWeatherItemClickListener listener) {
        onWeatherItemClickListener = listener;
    }

    @Override
    protected void onColumnClick(WeatherItemView view, int position, WeatherModel model) {
        if (onWeatherItemClickListener != null) {
            onWeatherItemClickListener.onItemClick(view, position, model);
        }
    }

    public interface OnWeatherItemClickListener {
        void onItemClick(WeatherItemView view, int position, WeatherModel model);
    }
}
