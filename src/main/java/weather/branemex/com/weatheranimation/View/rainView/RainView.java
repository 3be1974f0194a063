/*
 * Animates rain as translucent vertical lines through the BaseView hooks. init converts the
 * lengths and speed from dp and builds rainNumber RainLine objects. animLogic moves each line down
 * and drawSub draws them. needStopAnimThread respawns lines that passed the bottom, then returns
 * the stop flag set by stopRain or setStopRain.
 */
package weather.branemex.com.weatheranimation.View.rainView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.soldetec.commonlibrary.util.DpUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class RainView extends BaseView {
    private int minRainLength;
    private int maxRainLength;
    private int speedY;
    private int rainNumber;
    /**
     * 雨是否停止下
     */
    private boolean isStopRain;

    private List<RainLine> rainLines;
    private Paint paint;


    public RainView(Context context) {
        super(context);
    }

    public RainView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAnimEnd() {

    }
    @Override
    protected void init() {
        super.init();
        minRainLength = DpUtil.dp2px(getContext(), 10);
        maxRainLength = DpUtil.dp2px(getContext(),30);
        speedY = DpUtil.dp2px(getContext(),5);
        isStopRain = false;
        // Zero means no count was set through setRainNumber, so fifty lines are used.
        if(rainNumber==0){
            rainNumber = 50;
        }

        Logger.i("rainNumber = "+rainNumber);
        rainLines = new ArrayList<>();

        // Must follow the dp conversions above, since each RainLine copies the lengths and speed
        // at construction.
        addRain();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStrokeWidth(3);
        // A translucent white ARGB colour, so the lines stay faint over the background.
        paint.setColor(0x26FFFFFF);
    }

    private void addRain(){
        // Before init has created the list, setRainNumber only stores the count, and init uses it
        // later.
        if(rainLines != null){
            rainLines.clear();
            for (int i = 0; i < rainNumber; i++) {
                RainLine rainDrop = new RainLine(windowWidth, windowHeight,maxRainLength,minRainLength,speedY);
                rainLines.add(rainDrop);
            }
        }
    }


    @Override
    protected void drawSub(Canvas canvas) {
        for (RainLine rainLine: rainLines) {
            canvas.drawLine(rainLine.getStartX(),rainLine.getStartY(),rainLine.getStopX(),rainLine.getStopY(),paint);
        }
    }

    @Override
    protected void animLogic() {
        for (RainLine rainLine : rainLines) {
            rainLine.rain();
        }
    }

    @Override
    public boolean needStopAnimThread() {
        // Drops are recycled as a side effect of the stop check, so drops that reach the bottom
        // reappear in the top half.
        for (RainLine rainLine : rainLines) {
            rainLine.outOfBounds();
        }

        return isStopRain;
    }

    public void setStopRain(boolean stopRain) {
        isStopRain = stopRain;
    }


    /**
     * 停止下雨
     */
    public void stopRain(){
        setStopRain(true);
    }

    /**
     * Rebuilds every line at new random positions and requests a redraw. A count of zero or less
     * leaves no lines, since the fifty default is applied only in init.
     */
    public RainView setRainNumber(int rainNumber) {
        this.rainNumber = rainNumber;
        addRain();
        invalidate();

        return this;
    }
}
