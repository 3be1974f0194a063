/*
 * Draws filled vertical divider lines to the right of RecyclerView items, except items that end a
 * grid row or the final item of a list. getItemOffsets reserves size pixels on the right of each
 * such item and onDraw paints a rectangle there. Both use isInLastColumn to decide which items are
 * skipped. In a grid each line is as tall as its cell, in a list as tall as the parent's padded
 * height, shortened by margin at top and bottom.
 */
package com.soldetec.commonlibrary.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Vertical lines between the columns of a grid, or between the items of a horizontal list (none
 * after the last column), of a colour and thickness in pixels.
 * Build with {@code new VerticalDividerItemDecoration.Builder(context).color(c).size(px).build()}.
 */
public class VerticalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int size;
    private final int margin;

    private VerticalDividerItemDecoration(Builder builder) {
        paint.setColor(builder.color);
        paint.setStyle(Paint.Style.FILL);
        size = builder.size;
        margin = builder.margin;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Items without an adapter position, such as ones being removed, get no offset, like
        // last-column items.
        if (position == RecyclerView.NO_POSITION || isInLastColumn(position, parent)) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        outRect.set(0, 0, size, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        boolean grid = parent.getLayoutManager() instanceof GridLayoutManager;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || isInLastColumn(position, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts right after the child's right margin and follows translationX, so the line
            // moves with item animations.
            int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
            // Grid lines use the child's own top and bottom, list lines the padded parent height;
            // margin shortens both ends.
            int top = (grid ? child.getTop() : parent.getPaddingTop()) + margin;
            int bottom = (grid ? child.getBottom() : parent.getHeight() - parent.getPaddingBottom()) - margin;
            c.drawRect(left, top, left + size, bottom, paint);
        }
    }

    private static boolean isInLastColumn(int position, RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) {
            // Without an adapter every item counts as last, so no space is reserved and nothing is
            // drawn.
            return true;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            int spanCount = grid.getSpanCount();
            // An item is last in its row when its span index plus span size reaches the span
            // count. With 4 spans, an item at index 2 of size 2 ends at 4 and gets no line, while
            // one at index 1 of size 2 ends at 3 and does.
            return lookup.getSpanIndex(position, spanCount) + lookup.getSpanSize(position) >= spanCount;
        }
        // Any non-grid manager is treated as a single row, where only the final position is last.
        return position == adapter.getItemCount() - 1;
    }

    /**
     * Collects colour, thickness and margin; each build() gives a new decoration holding the
     * values at that moment.
     */
    public static class Builder {
        private final Context context;
        private int color = 0xffdddddd;
        /**
         * Defaults: 1 px thick, no inset.
         */
        private int size = 1;
        private int margin = 0;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        /**
         * @param size line thickness in pixels
         */
        public Builder size(int size) {
            this.size = size;
            return this;
        }

        /**
         * @param margin inset in pixels at both ends of each line
         */
        public Builder margin(int margin) {
            this.margin = margin;
            return this;
        }

        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(this);
        }
    }
}
