/*
 * Draws a set of SnowFlake objects and keeps them animating. The count, radius range and colour
 * come from XML attributes or the chained setters. onSizeChanged builds the flakes for the current
 * size. Each onDraw draws every flake, then posts a Runnable that invalidates the view after DELAY
 * milliseconds, so drawing repeats as long as the view keeps drawing.
 */
package weather.branemex.com.weatheranimation.View.snowView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import weather.branemex.com.weatheranimation.R;

public class SnowView extends View {
    /**
     * Milliseconds from one finished draw to the next invalidate.
     */
    private static final int DELAY = 5;
    private int defaultNum = 30;
    private int snowNumber;
    private float minRadius;
    private float maxRadius;
    private int SnowViewColor;
    private boolean isStopSnow = false; // 暂停雪花滚动
    private SnowFlake[] snowflakes;
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            invalidate();
        }
    };

    public SnowView(Context context) {
        this(context, null);
    }

    public SnowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SnowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Each attribute falls back to its default when absent, so an empty declaration gives 30
        // flakes with radii from 2 to 8.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.SnowView, 0, 0);

        snowNumber = mTypedArray.getInt(R.styleable.SnowView_SnowViewNum, defaultNum);
        minRadius = mTypedArray.getFloat(R.styleable.SnowView_SnowSizeLower, 2);
        maxRadius = mTypedArray.getFloat(R.styleable.SnowView_SnowSizeUpper, 8);
        SnowViewColor = mTypedArray.getColor(R.styleable.SnowView_SnowViewColor, 0x00FFFFFF);
        isStopSnow = false;

        mTypedArray.recycle();

    }

    protected void resize(int w, int h) {
        // One Paint is shared by every flake built in this pass.
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);//抗锯齿
        paint.setDither(true);//抗抖动
        paint.setColor(SnowViewColor);
        paint.setStyle(Paint.Style.FILL);//填充

        // The old array is replaced, and its length is whatever snowNumber holds at this moment.
        snowflakes = new SnowFlake[snowNumber];

        for (int i = 0; i < snowNumber; i++) {
            snowflakes[i] = new SnowFlake(w, h, paint, minRadius, maxRadius);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Flakes are rebuilt only when the width or height really changes.
        if (w != oldw || h != oldh)
            resize(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (final SnowFlake snowflake: snowflakes)
            snowflake.draw(canvas);
        // Each next frame is scheduled only after a draw has finished, which forms the animation
        // loop.
        getHandler().postDelayed(runnable, DELAY);
    }

    /**
     * 接下来是链式编程代码
     */

    public SnowView setSnowNumber(int snowNumber) {
        // The value is only stored here and takes effect at the next resize, which builds the
        // flakes.
        this.snowNumber = snowNumber;
        return this;
    }

    public SnowView setMinRadius(float minRadius) {
        this.minRadius = minRadius;
        return this;
    }

    public SnowView setMaxRadius(float maxRadius) {
        this.maxRadius = maxRadius;
        return this;
    }

    public SnowView setSnowViewColor(int SnowViewColor) {
        this.SnowViewColor = SnowViewColor;
        return this;
    }

}
