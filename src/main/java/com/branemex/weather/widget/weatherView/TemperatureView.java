package com.branemex.weather.widget.weatherView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The temperature part of one chart column: a point for the day (high) temperature and one for the
 * night (low) temperature, placed between the chart's maximum and minimum, each with its value.
 * The chart joins the points of neighbouring columns with lines.
 */
public class TemperatureView extends View {
    private int temperatureDay;
    private int temperatureNight;
    private int maxTemp;
    private int minTemp;
    private int dayPointColor = Color.parseColor("#FFCC00");
    private int nightPointColor = Color.parseColor("#6BD4FF");
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;

    public TemperatureView(Context context) {
        this(context, null);
    }

    public TemperatureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TemperatureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);
        pointPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Y of a temperature between top (the maximum) and bottom (the minimum). When maximum and
     * minimum are equal the point sits in the middle.
     */
    public static float scaleY(int temperature, int maxTemp, int minTemp, float top, float bottom) {
        if (maxTemp <= minTemp) {
            return (top + bottom) / 2;
        }
        return top + (float) (maxTemp - temperature) * (bottom - top) / (maxTemp - minTemp);
    }

    /**
     * Space above the highest and below the lowest point, room for a value label.
     */
    private float margin() {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        return (fm.descent - fm.ascent) + radius * 2;
    }

    public float getPointX() {
        return getWidth() / 2f;
    }

    public float getDayPointY() {
        return scaleY(temperatureDay, maxTemp, minTemp, margin(), getHeight() - margin());
    }

    public float getNightPointY() {
        return scaleY(temperatureNight, maxTemp, minTemp, margin(), getHeight() - margin());
    }

    public void setScenicView(boolean scenicView) {
        textPaint.setColor(scenicView ? Color.parseColor("#FF333333") : Color.WHITE);
        invalidate();
    }

    public void setTemperatureDay(int temperatureDay) {
        this.temperatureDay = temperatureDay;
        invalidate();
    }

    public void setTemperatureNight(int temperatureNight) {
        this.temperatureNight = temperatureNight;
        invalidate();
    }

    public void setMaxTemp(int maxTemp) {
        this.maxTemp = maxTemp;
        invalidate();
    }

    public void setMinTemp(int minTemp) {
        this.minTemp = minTemp;
        invalidate();
    }

    public void setPointColors(int dayColor, int nightColor) {
        dayPointColor = dayColor;
        nightPointColor = nightColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = getPointX();
        float dayY = getDayPointY();
        float nightY = getNightPointY();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        pointPaint.setColor(dayPointColor);
        canvas.drawCircle(x, dayY, radius, pointPaint);
        canvas.drawText(temperatureDay + "°", x, dayY - radius * 2 - fm.descent, textPaint);
        pointPaint.setColor(nightPointColor);
        canvas.drawCircle(x, nightY, radius, pointPaint);
        canvas.drawText(temperatureNight + "°", x, nightY + radius * 2 - fm.ascent, textPaint);
    }
}
