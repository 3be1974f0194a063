/*
 * Builds a settings row entirely in code. The constructor fills a horizontal LinearLayout with
 * four children in fixed order (title, hint, avatar, arrow glyph), taking their text and the
 * avatar's visibility from the hiv_* XML attributes. After construction the row is changed only
 * through setHintText and getAvatar, which work on the kept child views directly.
 */
package com.branemex.weather.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branemex.weather.R;

/**
 * A settings row: the title (hiv_title) on the left, then on the right a hint text (hiv_hint), an
 * optional round avatar (hiv_showAvatar, or shown once getAvatar() is asked for) and an arrow.
 */
public class HorizontalItemView extends LinearLayout {
    private final TextView titleView;
    private final TextView hintView;
    private final ImageView avatarView;

    public HorizontalItemView(Context context) {
        this(context, null);
    }

    public HorizontalItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (15 * density);
        // The 15 dp side padding is a default applied only when neither side padding was set, so
        // padding given in XML wins.
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            setPadding(padding, 0, padding, 0);
        }
        setMinimumHeight((int) (50 * density));

        // With null attrs from the one-argument constructor, nothing is read from XML and the
        // defaults apply: null title and hint, avatar hidden.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HorizontalItemView, defStyleAttr, 0);
        String title = a.getString(R.styleable.HorizontalItemView_hiv_title);
        String hint = a.getString(R.styleable.HorizontalItemView_hiv_hint);
        boolean showAvatar = a.getBoolean(R.styleable.HorizontalItemView_hiv_showAvatar, false);
        // The TypedArray is recycled once all values are read and must not be used after this.
        a.recycle();

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setText(title);
        // Zero width with weight 1 makes the title take all spare width, pushing the hint, avatar
        // and arrow to the right edge.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        hintView = new TextView(context);
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        hintView.setTextColor(Color.parseColor("#999999"));
        hintView.setText(hint);
        addView(hintView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        avatarView = new RoundImageView(context);
        avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // GONE rather than INVISIBLE, so a hidden avatar takes no room in the row.
        avatarView.setVisibility(showAvatar ? VISIBLE : GONE);
        int avatarSize = (int) (40 * density);
        LayoutParams avatarParams = new LayoutParams(avatarSize, avatarSize);
        avatarParams.leftMargin = (int) (8 * density);
        addView(avatarView, avatarParams);

        TextView arrow = new TextView(context);
        arrow.setText("›");
        arrow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        arrow.setTextColor(Color.parseColor("#CCCCCC"));
        LayoutParams arrowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        arrowParams.leftMargin = (int) (8 * density);
        addView(arrow, arrowParams);
    }

    /**
     * Asking for the avatar also makes it visible, so calling this only to read the view will show
     * it.
     */
    public ImageView getAvatar() {
        avatarView.setVisibility(VISIBLE);
        return avatarView;
    }

    public void setHintText(String text) {
        hintView.setText(text);
    }
}
