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
 * A day chart: one WeatherItemView per day, the day (high) temperatures joined by one line and the
 * night (low) temperatures by another.
 */
abstract class BaseDayWeatherView extends BaseWeatherView {
    /**
     * Holds the models of the last setList; cleared on every call.
     */
    private final List<WeatherModel> models = new ArrayList<>();
    /**
     * Only read in setList, so it must be set before the list to take effect.
     */
    private boolean scenicView;

    BaseDayWeatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Called when a column is tapped.
     */
    protected abstract void onColumnClick(WeatherItemView view, int position, WeatherModel model);

    public void setDayAndNightLineColor(int dayColor, int nightColor) {
        dayLineColor = dayColor;
        nightLineColor = nightColor;
        // Existing columns are recoloured in place, so points and lines match without rebuilding.
        for (int i = 0; i < container.getChildCount(); i++) {
            TemperatureView temperatureView = findTemperatureView(container.getChildAt(i));
            if (temperatureView != null) {
                temperatureView.setPointColors(dayColor, nightColor);
            }
        }
        invalidate();
    }

    public void setScenicView(boolean scenicView) {
        this.scenicView = scenicView;
    }

    /**
     * Replaces the columns. isWorld hides the AQI badge and the night icon, which world cities do
     * not have.
     */
    public void setList(List<WeatherModel> list, boolean isWorld) {
        models.clear();
        container.removeAllViews();
        // Null or empty input leaves an empty chart.
        if (list == null || list.isEmpty()) {
            invalidate();
            return;
        }
        models.addAll(list);
        // Day and night values share one range. For example, days 30 and 28 with nights 20 and 18
        // give max 30 and min 18, so both lines are drawn on one scale.
        int max = Integer.MIN_VALUE;
        int min = Integer.MAX_VALUE;
        for (WeatherModel model : models) {
            max = Math.max(max, Math.max(model.getDayTemp(), model.getNightTemp()));
            min = Math.min(min, Math.min(model.getDayTemp(), model.getNightTemp()));
        }
        int width = columnWidth();
        for (int i = 0; i < models.size(); i++) {
            final WeatherModel model = models.get(i);
            // Final copies let the click listener report this column's index and model.
            final int position = i;
            final WeatherItemView itemView = new WeatherItemView(getContext());
            // Either the chart-wide flag or the model's own flag turns on the scenic style.
            if (scenicView || model.isScenicView()) {
                itemView.setScenicView(true);
            }
            // A null week is shown as an empty string; the other values are passed on as they are.
            itemView.setWeek(model.getWeek() == null ? "" : model.getWeek());
            itemView.setDate(model.getDate());
            itemView.setWeather(model.getDayWeather());
            itemView.setTvNightWeather(model.getNightWeather());
            itemView.setWind(model.getWindOrientation());
            itemView.setWindLevel(model.getWindLevel());
            itemView.setDayImg(model.getDayPic());
            itemView.setNightImg(model.getNightPic(), isWorld);
            itemView.setAqi(model.getAqiBean(), isWorld);
            itemView.setMaxTemp(max);
            itemView.setMinTemp(min);
            itemView.setDayTemp(model.getDayTemp());
            itemView.setNightTemp(model.getNightTemp());
            TemperatureView temperatureView = findTemperatureView(itemView);
            // New columns take the current line colours, so their points match the lines.
            if (temperatureView != null) {
                temperatureView.setPointColors(dayLineColor, nightLineColor);
            }
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onColumnClick(itemView, position, model);
                }
            });
            // Every column gets the same width from columnWidth; the height wraps its content.
            container.addView(itemView, new LinearLayout.LayoutParams(width, LayoutParams.WRAP_CONTENT));
        }
        // A new layout is needed because pointOf returns null until the temperature views have a
        // height.
        requestLayout();
        invalidate();
    }

    /**
     * Depth-first search that returns the first TemperatureView found in the subtree, or null if
     * there is none.
     */
    static TemperatureView findTemperatureView(View view) {
        if (view instanceof TemperatureView) {
            return (TemperatureView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TemperatureView found = findTemperatureView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    protected int lineCount() {
        return 2;
    }

    @Override
    protected PointF pointOf(int line, int column) {
        TemperatureView temperatureView = findTemperatureView(container.getChildAt(column));
        // Columns with no temperature view or not yet laid out give null, and dispatchDraw leaves
        // them out of the line.
        if (temperatureView == null || temperatureView.getHeight() == 0) {
            return null;
        }
        // Adding the view's offset converts its local point into chart content coordinates.
        PointF offset = offsetOf(temperatureView);
        float y = line == 0 ? temperatureView.getDayPointY() : temperatureView.getNightPointY();
        return new PointF(offset.x + temperatureView.getPointX(), offset.y + y);
    }

    @Override
    protected int lineColor(int line) {
        return line == 0 ? dayLineColor : nightLineColor;
    }
}
