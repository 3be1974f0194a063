package weather.branemex.com.weatheranimation.View.rainView;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * Base of the frame-by-frame weather views. Once the view has a size it calls init(), then on
 * every frame advances the scene with animLogic() and redraws it with drawSub(). The frames stop
 * when needStopAnimThread() answers true (onAnimEnd() follows) or the view leaves the window.
 */
public abstract class BaseView extends View {
    protected int windowWidth;
    protected int windowHeight;
    private boolean initialized;
    private boolean running;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            if (needStopAnimThread()) {
                running = false;
                onAnimEnd();
                return;
            }
            animLogic();
            invalidate();
            postDelayed(this, sleepTime());
        }
    };

    public BaseView(Context context) {
        super(context);
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds the scene; windowWidth and windowHeight are set when it runs.
     */
    protected void init() {
        initialized = true;
    }

    protected abstract void onAnimEnd();

    protected abstract void drawSub(Canvas canvas);

    protected abstract void animLogic();

    public abstract boolean needStopAnimThread();

    /**
     * Milliseconds between frames.
     */
    protected int sleepTime() {
        return 16;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        windowWidth = w;
        windowHeight = h;
        init();
        startFrames();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (initialized) {
            startFrames();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        running = false;
        removeCallbacks(frame);
        super.onDetachedFromWindow();
    }

    private void startFrames() {
        removeCallbacks(frame);
        running = true;
        postDelayed(frame, sleepTime());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (initialized) {
            drawSub(canvas);
        }
    }
}
