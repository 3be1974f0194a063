/*
 * Draws a static field of 40 small circles as a night sky. Stars are generated only when the view
 * size changes, each as a StarView placed at random within the new bounds, and onDraw paints them
 * all with one shared Paint. Because onDraw indexes the list up to starNumber, it relies on
 * onSizeChanged having filled the list first.
 */
package weather.branemex.com.weatheranimation.View.night;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.soldetec.commonlibrary.util.DpUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import weather.branemex.com.weatheranimation.R;

public class FineNightView extends View {
    private int starColor;
    private Paint paint;
    private List<StarView> starViewList;
    private Random random;
    private int starNumber;

    public FineNightView(Context context) {
        super(context);
        init();
    }

    public FineNightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        starNumber = 40;
        starViewList = new ArrayList<>();
        random = new Random();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(starColor);

        starColor = getContext().getResources().getColor(R.color.white);
    }

    private void resize(int w, int h) {
        // 初始化星星
        starViewList.clear();
        for (int i = 0; i < starNumber; i++) {
            // Radii are converted to pixels for each star, and StarView needs the 2.5 dp maximum
            // to exceed the 1 dp minimum in pixels, or its random radius call throws.
            StarView varStar = new StarView(w, h, DpUtil.dp2px(getContext(),2.5f), DpUtil.dp2px(getContext(),1f));
            starViewList.add(varStar);
        }
    }

    @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Skipping equal sizes keeps the existing stars in place instead of scattering them again.
        if (w != oldw || h != oldh) {
            resize(w, h);
        }
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int i = 0; i < starNumber; i++) {
            StarView iv_star = starViewList.get(i);
            // setColor also resets alpha to the colour's own alpha. Only the first twenty stars
            // then get a random alpha of 80–99, chosen anew on every draw pass, while the rest use
            // the colour unchanged.
            paint.setColor(this.starColor);
            if (i < starNumber / 2) {
                paint.setAlpha(random.nextInt(20) + 80);
            }
            iv_star.drawStar(canvas, paint);
        }
    }
}
