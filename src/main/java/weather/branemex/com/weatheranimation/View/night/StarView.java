/*
 * Holds one star's random position and radius, fixed at construction, and draws it as a circle
 * with the caller's Paint.
 */
package weather.branemex.com.weatheranimation.View.night;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public class StarView {
    private int startX;
    private int startY;
    private int maxX;
    private int maxY;
    private int maxRadius;
    private int minRadius;

    private int starRadius;

    private Random random;

    public StarView(int maxX,int maxY,int maxRadius,int minRadius){
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxRadius = maxRadius;
        this.minRadius = minRadius;
        initRandom();
    }

    private void initRandom(){
        random = new Random();
        startX = random.nextInt(maxX);
        // Stars occupy only the top two thirds of the area; a height of 900 gives y in 0–599.
        startY = random.nextInt(maxY*2/3);
        // nextInt needs a positive bound, so maxX, two thirds of maxY, and maxRadius minus
        // minRadius must each be at least 1; the radius lies in [minRadius, maxRadius).
        starRadius = minRadius+random.nextInt(maxRadius-minRadius);

    }

    public void drawStar(Canvas canvas,final Paint paint){
        canvas.drawCircle(startX,startY,starRadius,paint);
    }
}
