/*
 * Builds the background for the Round* views from rv_* attributes: a GradientDrawable with fill,
 * corner radii and stroke, plus a pressed look. The constructor only reads the attributes.
 * setBgSelector turns the current fields into a background, and for TextViews a pressed text
 * colour; the owning view calls it after construction and each setter calls it again. On Lollipop
 * and later, with ripple enabled and a pressed fill set, the pressed look is a ripple over the
 * normal shape. Otherwise a StateListDrawable switches to a second GradientDrawable while pressed.
 */
package com.soldetec.commonlibrary.custom.shape;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.branemex.weather.R;

/**
 * Draws the rounded background of a Round* view: a fill colour with corner radius and stroke,
 * a pressed fill (or a ripple) and, for text views, a pressed text colour.
 */
public class RoundViewDelegate {

    /**
     * Default for the optional pressed colours; a field still equal to it counts as not set, so a
     * colour attribute whose value equals Integer.MAX_VALUE also reads as not set.
     */
    private static final int UNSET = Integer.MAX_VALUE;

    private final View view;
    private final GradientDrawable gdBackground = new GradientDrawable();
    private final GradientDrawable gdBackgroundPress = new GradientDrawable();
    /**
     * Reused buffer for setCornerRadii: four x/y pairs in top-left, top-right, bottom-right,
     * bottom-left order, each corner circular.
     */
    private final float[] radiusArr = new float[8];

    private int backgroundColor;
    private int backgroundPressColor;
    private int cornerRadius;
    private int cornerRadiusTL;
    private int cornerRadiusTR;
    private int cornerRadiusBL;
    private int cornerRadiusBR;
    private int strokeWidth;
    private int strokeColor;
    private int strokePressColor;
    private int textPressColor;
    private boolean isRadiusHalfHeight;
    private boolean isWidthHeightEqual;
    private boolean isRippleEnable;

    public RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundView);
        backgroundColor = ta.getColor(R.styleable.RoundView_rv_backgroundColor, Color.TRANSPARENT);
        backgroundPressColor = ta.getColor(R.styleable.RoundView_rv_backgroundPressColor, UNSET);
        cornerRadius = ta.getDimensionPixelSize(R.styleable.RoundView_rv_cornerRadius, 0);
        strokeWidth = ta.getDimensionPixelSize(R.styleable.RoundView_rv_strokeWidth, 0);
        strokeColor = ta.getColor(R.styleable.RoundView_rv_strokeColor, Color.TRANSPARENT);
        strokePressColor = ta.getColor(R.styleable.RoundView_rv_strokePressColor, UNSET);
        textPressColor = ta.getColor(R.styleable.RoundView_rv_textPressColor, UNSET);
        isRadiusHalfHeight = ta.getBoolean(R.styleable.RoundView_rv_isRadiusHalfHeight, false);
        isWidthHeightEqual = ta.getBoolean(R.styleable.RoundView_rv_isWidthHeightEqual, false);
        cornerRadiusTL = ta.getDimensionPixelSize(R.styleable.RoundView_rv_cornerRadius_TL, 0);
        cornerRadiusTR = ta.getDimensionPixelSize(R.styleable.RoundView_rv_cornerRadius_TR, 0);
        cornerRadiusBL = ta.getDimensionPixelSize(R.styleable.RoundView_rv_cornerRadius_BL, 0);
        cornerRadiusBR = ta.getDimensionPixelSize(R.styleable.RoundView_rv_cornerRadius_BR, 0);
        // Ripple defaults to on, so setting only rv_backgroundPressColor gives a ripple on
        // Lollipop and later.
        isRippleEnable = ta.getBoolean(R.styleable.RoundView_rv_isRippleEnable, true);
        ta.recycle();
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        setBgSelector();
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Package-private; the Round* views call it from onLayout when the radius is half the height.
     */
    void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        setBgSelector();
    }

    boolean isRadiusHalfHeight() {
        return isRadiusHalfHeight;
    }

    boolean isWidthHeightEqual() {
        return isWidthHeightEqual;
    }

    private void setDrawable(GradientDrawable gd, int color, int strokeColor) {
        gd.setColor(color);
        // Any positive per-corner radius switches to per-corner mode. cornerRadius is then ignored
        // and corners left at 0 stay square, so TL=8 alone rounds only the top-left.
        if (cornerRadiusTL > 0 || cornerRadiusTR > 0 || cornerRadiusBR > 0 || cornerRadiusBL > 0) {
            radiusArr[0] = cornerRadiusTL;
            radiusArr[1] = cornerRadiusTL;
            radiusArr[2] = cornerRadiusTR;
            radiusArr[3] = cornerRadiusTR;
            radiusArr[4] = cornerRadiusBR;
            radiusArr[5] = cornerRadiusBR;
            radiusArr[6] = cornerRadiusBL;
            radiusArr[7] = cornerRadiusBL;
            gd.setCornerRadii(radiusArr);
        } else {
            gd.setCornerRadius(cornerRadius);
        }
        gd.setStroke(strokeWidth, strokeColor);
    }

    /**
     * Applies the current colours and radius to the view's background
     */
    public void setBgSelector() {
        setDrawable(gdBackground, backgroundColor, strokeColor);
        // In the ripple branch backgroundPressColor is the ripple colour, gdBackground the content
        // and the mask null; strokePressColor plays no part here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && isRippleEnable && backgroundPressColor != UNSET) {
            view.setBackground(new RippleDrawable(ColorStateList.valueOf(backgroundPressColor), gdBackground, null));
        } else {
            StateListDrawable bg = new StateListDrawable();
            // The pressed entry is added only when a pressed fill or stroke colour exists, and
            // whichever is unset falls back to its normal colour: with only strokePressColor set,
            // the fill stays and the stroke changes.
            if (backgroundPressColor != UNSET || strokePressColor != UNSET) {
                setDrawable(gdBackgroundPress,
                        backgroundPressColor == UNSET ? backgroundColor : backgroundPressColor,
                        strokePressColor == UNSET ? strokeColor : strokePressColor);
                bg.addState(new int[]{android.R.attr.state_pressed}, gdBackgroundPress);
            }
            // The empty state set matches every state, and StateListDrawable uses the first match,
            // so this entry must come after the pressed one or the pressed look never shows.
            bg.addState(new int[]{}, gdBackground);
            view.setBackground(bg);
        }
        if (view instanceof TextView && textPressColor != UNSET) {
            // The non-pressed colour is the default colour of the current list, so any other
            // states in that list, such as disabled, are dropped.
            ColorStateList textColors = ((TextView) view).getTextColors();
            ((TextView) view).setTextColor(new ColorStateList(
                    new int[][]{new int[]{android.R.attr.state_pressed}, new int[]{}},
                    new int[]{textPressColor, textColors.getDefaultColor()}));
        }
    }
}
