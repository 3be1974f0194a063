/*
 * Builds the 24-hour chart. setList takes the range of the day temperatures over all models and
 * creates one fixed-width WeatherItemView2 per model, six to a screen. BaseWeatherView's drawing
 * then asks pointOf for each column's TemperatureView2 point and joins them with a single line in
 * dayLineColor. Columns here have no click handling.
 */
package com.branemex.weather.widget.weatherView;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The 24-hour chart: one WeatherItemView2 per hour, the temperatures joined by one line.
 */
public class WeatherView2 extends BaseWeatherView {
    /**
     * Holds the models of the last setList; cleared on every call.
     */
    private final List<WeatherModel> models = new ArrayList<>();

    public WeatherView2(Context context) {
        this(context, null);
    }

    public WeatherView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Replaces the base default colour. nightLineColor is never used, since lineCount is 1.
        dayLineColor = android.graphics.Color.parseColor("#2FDC94");
    }

    @Override
    protected int columnsPerScreen() {
        // For example, a 1080-pixel screen at density 3 gives (1080 - 75) / 6 = 167 pixels per
        // column.
        return 6;
    }

    public void setDayLineColor(int color) {
        dayLineColor = color;
        // Existing columns are recoloured in place, so points match the line.
        for (int i = 0; i < container.getChildCount(); i++) {
            TemperatureView2 temperatureView = findTemperatureView(container.getChildAt(i));
            if (temperatureView != null) {
                temperatureView.setPointColor(color);
            }
        }
        invalidate();
    }

    /**
     * Replaces the columns. The hour goes in the week field, the AQI name in nightWeather; isWorld
     * hides the AQI badge, which world cities do not have.
     */
    public void setList(List<WeatherModel> list, boolean isWorld) {
        models.clear();
        container.removeAllViews();
        if (list == null || list.isEmpty()) {
            invalidate();
            return;
        }
        models.addAll(list);
        // Only the day temperature counts. For example, hours at 12, 15 and 9 give max 15 and min
        // 9.
        int max = Integer.MIN_VALUE;
        int min = Integer.MAX_VALUE;
        for (WeatherModel model : models) {
            max = Math.max(max, model.getDayTemp());
            min = Math.min(min, model.getDayTemp());
        }
        int width = columnWidth();
        for (WeatherModel model : models) {
            WeatherItemView2 itemView = new WeatherItemView2(getContext());
            itemView.setWeek(model.getWeek());
            itemView.setDayWeather(model.getDayWeather());
            itemView.setWind(model.getWindOrientation());
            itemView.setWindLevel(model.getWindLevel());
            itemView.setNightImg(model.getDayPic());
            itemView.setAqi(model.getAqiBean(), isWorld);
            // All columns share one range, so their points line up on one scale.
            itemView.setMaxTemp(max);
            itemView.setMinTemp(min);
            itemView.setDayTemp(model.getDayTemp());
            TemperatureView2 temperatureView = findTemperatureView(itemView);
            if (temperatureView != null) {
                temperatureView.setPointColor(dayLineColor);
            }
            container.addView(itemView, new LinearLayout.LayoutParams(width, LayoutParams.WRAP_CONTENT));
        }
        requestLayout();
        invalidate();
    }

    /**
     * Separate from the base helper because this chart's columns hold TemperatureView2.
     * Depth-first search that returns the first match, or null.
     */
    private static TemperatureView2 findTemperatureView(View view) {
        if (view instanceof TemperatureView2) {
            return (TemperatureView2) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TemperatureView2 found = findTemperatureView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    protected int lineCount() {
        return 1;
    }

    @Override
    protected PointF pointOf(int line, int column) {
        TemperatureView2 temperatureView = findTemperatureView(container.getChildAt(column));
        // Columns not yet laid out give null and are left out of the line.
        if (temperatureView == null || temperatureView.getHeight() == 0) {
            return null;
        }
        PointF offset = offsetOf(temperatureView);
        return new PointF(offset.x + temperatureView.getPointX(), offset.y + temperatureView.getPointY());
    }

    @Override
    protected int lineColor(int line) {
        // The line index is ignored because there is only one line.
        return dayLineColor;
    }
}
