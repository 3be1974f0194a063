/*
 * Draws one snow flake per draw call, after first moving it by its own step along a slowly
 * drifting angle around straight down. A flake that leaves through a side or through the bottom
 * restarts just above the top edge, at a new x and with a new angle, step and radius.
 */
package weather.branemex.com.weatheranimation.View.snowView;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * One falling flake of a SnowView. Each draw moves it down (and a little sideways) by its own
 * speed; a flake that leaves the view starts again at the top at a new random place.
 */
public class SnowFlake {
    /**
     * The angle is kept within ANGLE_RANGE radians around HALF_PI, which points down on a Canvas
     * because y grows downward.
     */
    private static final float ANGLE_RANGE = 0.1f;
    private static final float HALF_PI = (float) Math.PI / 2f;
    private static final float ANGLE_SEED = 25f;
    private static final float ANGLE_DIVISOR = 10000f;
    private static final float INCREMENT_LOWER = 2f;
    private static final float INCREMENT_UPPER = 4f;

    private final Random random = new Random();
    private final int width;
    private final int height;
    private final Paint paint;
    private final float minRadius;
    private final float maxRadius;
    private float x;
    private float y;
    private float angle;
    private float increment;
    private float radius;

    public SnowFlake(int w, int h, Paint paint, float minRadius, float maxRadius) {
        this.width = w;
        this.height = h;
        this.paint = paint;
        this.minRadius = minRadius;
        this.maxRadius = maxRadius;
        // The first start height is drawn across the whole view so that the flakes are spread out
        // from the first frame, not bunched at the top.
        reset(random.getRandom((float) h));
    }

    private void reset(float startY) {
        x = random.getRandom((float) width);
        y = startY;
        // A draw of 0 gives π/2 - 0.05 and a draw of 25 gives π/2 + 0.05.
        angle = random.getRandom(ANGLE_SEED) / ANGLE_SEED * ANGLE_RANGE + HALF_PI - ANGLE_RANGE / 2;
        increment = random.getRandom(INCREMENT_LOWER, INCREMENT_UPPER);
        radius = random.getRandom(minRadius, maxRadius);
    }

    private void move() {
        x += increment * Math.cos(angle);
        y += increment * Math.sin(angle);
        // Random drift of the direction; a draw of 25 turns the flake by 0.0025 radians.
        angle += random.getRandom(-ANGLE_SEED, ANGLE_SEED) / ANGLE_DIVISOR;
        if (x < -radius || x > width + radius || y > height + radius) {
            // Starting at -radius puts the whole circle just above the top edge, so it slides into
            // view.
            reset(-radius);
        }
    }

    public void draw(Canvas canvas) {
        move();
        canvas.drawCircle(x, y, radius, paint);
    }
}
