package com.branemex.weather.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Random;

/**
 * Floating gold coins over the weather page. Each coin stands for one pending task record (a JSON
 * string), shows a random reward of 10 to 30 and bobs up and down; tapping it removes it and
 * passes its record and reward to the ViewClink.
 */
public class CustomCoinView extends FrameLayout {
    private static final int MIN_COIN = 10;
    private static final int MAX_COIN = 30;
    private final Random random = new Random();
    private ViewClink viewClink;

    public CustomCoinView(Context context) {
        this(context, null);
    }

    public CustomCoinView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCoinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void SetViewClink(ViewClink viewClink) {
        this.viewClink = viewClink;
    }

    public void removeAllView() {
        for (int i = 0; i < getChildCount(); i++) {
            Object animator = getChildAt(i).getTag();
            if (animator instanceof ValueAnimator) {
                ((ValueAnimator) animator).cancel();
            }
        }
        removeAllViews();
    }

    /**
     * Adds a coin for the record at (x, y) inside an area of width w and height h, moved in so the
     * whole coin fits.
     */
    public void randomCustomCoinView(final String item, int w, int h, int x, int y) {
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (44 * density);
        final int coin = MIN_COIN + random.nextInt(MAX_COIN - MIN_COIN + 1);

        final TextView coinView = new TextView(getContext());
        coinView.setText("+" + coin);
        coinView.setTextColor(Color.WHITE);
        coinView.setTextSize(12);
        coinView.setGravity(Gravity.CENTER);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.parseColor("#FFC107"));
        circle.setStroke((int) (2 * density), Color.parseColor("#FFE082"));
        coinView.setBackground(circle);

        LayoutParams params = new LayoutParams(size, size);
        params.leftMargin = Math.max(0, Math.min(x, w - size));
        params.topMargin = Math.max(0, Math.min(y, h - size));
        addView(coinView, params);

        ObjectAnimator bob = ObjectAnimator.ofFloat(coinView, "translationY", 0, -8 * density, 0);
        bob.setDuration(1600 + random.nextInt(600));
        bob.setRepeatCount(ValueAnimator.INFINITE);
        bob.start();
        coinView.setTag(bob);

        coinView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Object animator = v.getTag();
                if (animator instanceof ValueAnimator) {
                    ((ValueAnimator) animator).cancel();
                }
                removeView(v);
                if (viewClink != null) {
                    viewClink.itemClink(item, coin);
                }
            }
        });
    }

    public interface ViewClink {
        void itemClink(String item, int rankId);
    }
}
