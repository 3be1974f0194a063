/*
 * Draws a dashed line below each visible RecyclerView child. getItemOffsets reserves height pixels
 * under every item, the last included. onDraw strokes a path across the parent's padded width in
 * the middle of that gap. The stroke is about 1dp thick, with dashes of 4dp on and 3dp off.
 */
package com.soldetec.commonlibrary.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A dashed horizontal line under every row of a vertical list, 1dp thick, in the given colour.
 */
public class DashLineItemDivider extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final int height;

    public DashLineItemDivider(int color, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounds dp to pixels with a floor of 1: density 1.5 gives (int) 2.0 = 2, and density 0.75
        // gives (int) 1.25 = 1.
        height = Math.max(1, (int) (density + 0.5f));
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(height);
        paint.setPathEffect(new DashPathEffect(new float[]{4 * density, 3 * density}, 0));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // A stroke is centred on its path, so moving down half the stroke width past the
            // child's bottom margin keeps the line inside the reserved gap.
            float y = child.getBottom() + params.bottomMargin + height / 2f;
            // One Path is shared across children, so it is reset before each line; otherwise every
            // drawPath would redraw all earlier segments.
            path.reset();
            path.moveTo(left, y);
            path.lineTo(right, y);
            c.drawPath(path, paint);
        }
    }
}
