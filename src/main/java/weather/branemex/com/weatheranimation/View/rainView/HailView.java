/*
 * Animates twenty small white squares falling as hail through the BaseView hooks. init creates
 * them, animLogic moves each one down, and drawSub paints them as filled rectangles.
 * needStopAnimThread respawns any square that left the view before reporting whether stopHailv has
 * been called.
 */
package weather.branemex.com.weatheranimation.View.rainView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import java.util.ArrayList;

import weather.branemex.com.weatheranimation.R;

public class HailView extends BaseView {
    private static final int RAIN_COUNT = 20;

    private Paint paint;
    private ArrayList<RectView> rainLines;
    private boolean isStopHail = false;

    public HailView(Context context) {
        super(context);
    }

    public HailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAnimEnd() {

    }

    @Override
    protected int sleepTime() {
        return 23;
    }

    @Override
    protected void init() {
        super.init();

        // init resets the flag, so running it again restarts hail after a stop.
        isStopHail = false;
        rainLines = new ArrayList<>();
        for(int i = 0; i< RAIN_COUNT; i++){
            // windowWidth and windowHeight must already be positive here, since RectView draws
            // random coordinates from them.
            RectView rectView = new RectView(windowWidth,windowHeight);
            rainLines.add(rectView);
        }

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(3);
        paint.setColor(getContext().getResources().getColor(R.color.white));
    }

    @Override
    protected void drawSub(Canvas canvas) {
        for(RectView rectView:rainLines){
            canvas.drawRect(rectView.getStartX(),
                    rectView.getStartY(),
                    rectView.getStopX(),
                    rectView.getStopY(),
                    paint);
        }
    }

    @Override
    protected void animLogic() {
        for(RectView rectView:rainLines){
            rectView.rain();
        }
    }

    @Override
    public boolean needStopAnimThread() {
        // The respawn check lives here rather than in animLogic, so squares are recycled only as
        // often as this method is polled.
        for(RectView rectView:rainLines){
            rectView.outOfBounds();
        }

        return isStopHail;
    }


    /**
     * Takes effect the next time needStopAnimThread runs and returns true.
     */
    public void stopHailv(){
        isStopHail = true;
    }
}
