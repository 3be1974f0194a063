/*
 * Draws a horizontal AQI scale as six colored segments whose widths follow fixed weights, with
 * tick marks at each boundary and the boundary values printed above them. onSizeChanged stores the
 * usable width and the full height, and onDraw then calls drawOne, drawTwo and drawText in that
 * order, because each shifts the canvas and the next one draws relative to the earlier shift.
 * getTranslateX maps an AQI value to an x offset using the same weights, so a marker can be lined
 * up with the bar.
 */
package com.branemex.weather.widget.aqi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.soldetec.commonlibrary.util.DpUtil;
import com.branemex.weather.R;

public class AqiView extends View {

    private Paint paint1;

    /**
     * Relative widths of the six segments; init sums them into scaleAll (70), so each unit is
     * allWidth / 70 pixels.
     */
    private int[] weightList = new int[]{10, 10, 10, 10, 15, 15};
    /**
     * Seven boundary labels, one more than the segments, so one label sits at each tick including
     * both ends.
     */
    private int[] textList = new int[]{0, 50, 100, 150, 200, 300, 500};
    /**
     * Field initializers run after the super constructor, so getContext() already returns the
     * context here.
     */
    private int[] colorList = new int[]{
            getContext().getResources().getColor(R.color.common_aqi_1),
            getContext().getResources().getColor(R.color.common_aqi_2),
            getContext().getResources().getColor(R.color.common_aqi_3),
            getContext().getResources().getColor(R.color.common_aqi_4),
            getContext().getResources().getColor(R.color.common_aqi_5),
            getContext().getResources().getColor(R.color.common_aqi_6)
    };

    private int width;
    private int height;
    private float mPadding = DpUtil.dp2px(getContext(), 12);
    private float height1 = DpUtil.dp2px(getContext(), 20);
    private float radius = height1 / 2;
    /**
     * Corner radii as x/y pairs for top-left, top-right, bottom-right, bottom-left; rids1 rounds
     * only the left corners and rids2 only the right ones.
     */
    private float[] rids1 = new float[]{radius, radius, 0f, 0f, 0f, 0f, radius, radius};
    private float[] rids2 = new float[]{0f, 0f, radius, radius, radius, radius, 0f, 0f};

    private Paint linePaint;
    private float lineHeight = DpUtil.dp2px(getContext(), 6);

    private int weightListSize;
    private float allWidth = 0;
    private Paint textPaint;
    private int scaleAll = 0;

    public AqiView(Context context) {
        super(context);
        init();
    }

    public AqiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint1 = new Paint();
        paint1.setAntiAlias(true);
        paint1.setStyle(Paint.Style.FILL);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(getResources().getColor(R.color.common_text_color));
        linePaint.setStrokeWidth(2);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(getResources().getColor(R.color.title_text_color));
        textPaint.setTextSize(DpUtil.sp2px(getContext(), 12));

        weightListSize = weightList.length;
        for (int i = 0; i < weightListSize; i++) {
            scaleAll += weightList[i];
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Horizontal padding is removed from the width, but height keeps the full view height.
        width = w - getPaddingLeft() - getPaddingRight();
        height = h;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        allWidth = width - mPadding * 2;
        drawOne(canvas);
        drawTwo(canvas);
        drawText(canvas);
    }

    private void drawOne(Canvas canvas) {
        // Translations add up across the draw helpers: the bar's top edge sits at the vertical
        // middle, and later helpers move up from there.
        canvas.translate(0, height / 2);
        float start = mPadding;
        float end = mPadding;
        for (int i = 0; i < weightListSize; i++) {
            paint1.setColor(colorList[i]);
            // Example: with allWidth 700 one unit is 10 px, so a weight of 10 spans 100 px and a
            // weight of 15 spans 150 px.
            end = start + (allWidth / scaleAll) * weightList[i];
            float endH = height1;
            // Only the first and last segments get rounded outer ends; the middle ones are plain
            // rectangles.
            if (i == 0) {
                Path path = new Path();
                path.addRoundRect(new RectF(start, 0, end, endH), rids1, Path.Direction.CW);
                canvas.drawPath(path, paint1);
            } else if (i == weightListSize - 1) {
                Path path = new Path();
                path.addRoundRect(new RectF(start, 0, end, endH), rids2, Path.Direction.CW);
                canvas.drawPath(path, paint1);
            } else {
                canvas.drawRect(start, 0, end, endH, paint1);
            }
            start = end;
        }
    }

    private void drawTwo(Canvas canvas) {
        // Moves up by the tick length plus a 1 dp gap, so each tick ends just above the bar.
        canvas.translate(0, -(lineHeight + DpUtil.dp2px(getContext(), 1)));
        // Leading tick at the bar's left edge; the loop adds one tick at the end of every segment.
        canvas.drawLine(mPadding, 0, mPadding, 0 + lineHeight, linePaint);
        float start = mPadding;
        for (int i = 0; i < weightListSize; i++) {
            start += (allWidth / scaleAll) * weightList[i];
            canvas.drawLine(start, 0, start, 0 + lineHeight, linePaint);
        }
    }

    private void drawText(Canvas canvas) {
        String text = textList[0] + "";
        Rect bounds = new Rect();
        float len = textPaint.measureText(text);
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        // The first label is centered horizontally on the leading tick and raised by its own text
        // height.
        canvas.drawText(text, mPadding - len / 2, -bounds.height() + DpUtil.dp2px(getContext(), 10), textPaint);

        float start = mPadding;
        for (int i = 0; i < weightListSize; i++) {
            start += (allWidth / scaleAll) * weightList[i];
            text = textList[i + 1] + "";
            bounds = new Rect();
            len = textPaint.measureText(text);
            textPaint.getTextBounds(text, 0, text.length(), bounds);
            // Label i+1 is centered on the tick that closes segment i.
            canvas.drawText(text, start - len / 2, -bounds.height() + DpUtil.dp2px(getContext(), 5), textPaint);
        }
    }

    // Maps an AQI value to its horizontal offset along the scale bar of the given width.
    public float getTranslateX(int aqi, float width) {
        // Recomputes the bar length from the width passed in rather than the stored size.
        float allWidth = width - mPadding * 2;
        float xx = 0;
        // 40 is the sum of the first four weights and covers AQI 0 to 200 linearly.
        float addX0 = ((allWidth / scaleAll) * 40);
        // 30 is the sum of the last two weights; half goes to 200–300 and half to 300–500.
        float addX1 = ((allWidth / scaleAll) * 30) / 2;
        float addX2 = ((allWidth / scaleAll) * 30) / 2;
        if (aqi <= 200) {
            xx += (addX0 * aqi / 200);
        } else if (aqi > 200 && aqi <= 300) {
            xx += addX0;
            xx += addX1 * (aqi - 200) / 100;
        } else {
            xx += addX0;
            xx += addX1;
            xx += addX2 * (aqi - 300) / 200;
        }
        // Example with a bar of 700 px: AQI 250 gives 400 + 150 × 50 / 100 = 475, measured from
        // the bar start and excluding mPadding.
        return xx;
    }

}
