/*
 * Models one vertical raindrop segment that starts at a random point in the top half of its area.
 * Each rain() call moves it down speedY pixels, and outOfBounds() respawns it once its top end
 * reaches the bottom edge.
 */
package weather.branemex.com.weatheranimation.View.rainView;

import java.util.Random;

public class RainLine {
    /**
     * These defaults are always replaced by the constructor arguments.
     */
    private int maxRainLength = 50;
    private int minRainLength = 20;
    private int speedY = 10;
    private int maxX;
    private int maxY;

    private int startX;
    private int startY;
    private int stopX;
    private int stopY;
    private int deltaX;
    private int deltaY;
    private Random random;

    public RainLine(int maxX, int maxY,int maxRainLength,int minRainLength,int speedY) {
        this.maxX = maxX;
        this.maxY = maxY;
        this.speedY = speedY;
        this.maxRainLength = maxRainLength;
        this.minRainLength = minRainLength;
        initRandom();
    }

    private void initRandom() {
        random = new Random();
        startX = random.nextInt(maxX);
        startY = random.nextInt(maxY / 2);
        // Requires maxRainLength to be greater than minRainLength; for example, 20 and 50 give
        // lengths of 20–49.
        deltaY = minRainLength + random.nextInt(maxRainLength - minRainLength);
        // stopX equals startX, so the segment is vertical.
        stopX = startX;
        stopY = startY + deltaY;
    }


    public void rain() {
        startY += speedY;
        stopY += speedY;
    }

    public boolean outOfBounds() {
        // Only startY changes in rain(), so the x test can fire only after setStartX. With maxY
        // 1000 and speed 10, a drop at 990 moves to 1000 and is reset into 0–499.
        if (getStartY() >= maxY || getStartX() >= maxX) {
            initRandom();
            return true;
        }
        return false;
    }

    public int getStartX() {
        return startX;
    }

    /**
     * Setters return this so calls can be chained; they do not update the other end of the line.
     */
    public RainLine setStartX(int startX) {
        this.startX = startX;
        return this;
    }

    public int getStartY() {
        return startY;
    }

    public RainLine setStartY(int startY) {
        this.startY = startY;
        return this;
    }

    public int getStopX() {
        return stopX;
    }

    public RainLine setStopX(int stopX) {
        this.stopX = stopX;
        return this;
    }

    public int getStopY() {
        return stopY;
    }

    public RainLine setStopY(int stopY) {
        this.stopY = stopY;
        return this;
    }
}
