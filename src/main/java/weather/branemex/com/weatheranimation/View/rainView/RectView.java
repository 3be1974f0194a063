/*
 * Models one falling hail square with a random start anywhere in the area and a side length of 5–9
 * pixels. Each rain() call moves it down 10 pixels, and outOfBounds() re-randomises it once its
 * top edge reaches the bottom.
 */
package weather.branemex.com.weatheranimation.View.rainView;

import java.util.Random;

public class RectView {
    private int MaxRainLength = 10;
    private int MinRainLength = 5;
    private int speedY = 10;
    private int maxX;
    private int maxY;

    private int startX;
    private int startY;
    private int rectLength;
    private int stopX;
    private int stopY;
    private Random random = new Random();

    public RectView(int maxX,int maxY){
        this.maxX = maxX;
        this.maxY = maxY;

        initRandom();
    }

    public void initRandom(){
        // maxX and maxY must be positive for nextInt; unlike RainLine, the start y may fall
        // anywhere in the full height.
        startX = random.nextInt(maxX);
        startY = random.nextInt(maxY);
        rectLength = MinRainLength + random.nextInt(MaxRainLength - MinRainLength);
        // Both ends are offset by the same length, which gives a square extending right and down
        // from the start point.
        stopX = startX + rectLength;
        stopY = startY + rectLength;
    }

    public void rain(){
        startY += speedY;
        stopY += speedY;
    }

    public boolean outOfBounds(){
        // 超出边界后，重新生成矩形
        if (getStartY() >= maxY || getStartX() >= maxX) {
            initRandom();
            return true;
        }

        return false;
    }

    public int getStartX() {
        return startX;
    }

    public int getStartY() {
        return startY;
    }

    public int getStopX() {
        return stopX;
    }

    public int getStopY() {
        return stopY;
    }

}
