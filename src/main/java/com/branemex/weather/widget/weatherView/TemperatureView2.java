/*
 * Draws one point and its value for an hourly column. WeatherView2 sets the bounds and colour and
 * reads getPointX and getPointY through pointOf, so the circle drawn here and the vertex of the
 * line come from the same calculation.
 */
package com.branemex.weather.widget.weatherView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The temperature part of one hourly column: a single point placed between the chart's maximum and
 * minimum, with its value above it.
 */
public class TemperatureView2 extends View {
    /**
     * The hour's temperature; it is the only value this view plots.
     */
    private int temperatureDay;
    private int maxTemp;
    private int minTemp;
    private int pointColor = Color.parseColor("#2FDC94");
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;

    public TemperatureView2(Context context) {
        this(context, null);
    }

    public TemperatureView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TemperatureView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);
        pointPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Room above the top point for its label: the text height plus one point diameter.
     */
    private float margin() {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        return (fm.descent - fm.ascent) + radius * 2;
    }

    public float getPointX() {
        return getWidth() / 2f;
    }

    public float getPointY() {
        // No label is drawn below the point, so the bottom limit is only two radii above the
        // view's bottom. For example, with a height of 200, a margin of 40 and a radius of 3, the
        // maximum sits at 40 and the minimum at 194. Equal bounds put the point in the middle.
        return TemperatureView.scaleY(temperatureDay, maxTemp, minTemp, margin(), getHeight() - radius * 2);
    }

    public void setTemperatureDay(int temperatureDay) {
        this.temperatureDay = temperatureDay;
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

    public void setPointColor(int pointColor) {
        this.pointColor = pointColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = getPointX();
        float y = getPointY();
        pointPaint.setColor(pointColor);
        canvas.drawCircle(x, y, radius, pointPaint);
        // The baseline is placed so the text's descent ends two radii above the point's centre.
        canvas.drawText(temperatureDay + "°", x, y - radius * 2 - textPaint.getFontMetrics().descent, textPaint);
    }
}
