// Stand-in for Alibaba vlayout VirtualLayoutManager: lays out a DelegateAdapter's sections in rows as their LayoutHelpers say.
package com.alibaba.android.vlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Unlike vlayout, whose manager lets each LayoutHelper lay out its own section, this stub is a
 * 60-span GridLayoutManager: a section of c columns gives each item 60 / c spans, so 7 columns get
 * 8 spans each and leave 4 empty at the row's end.
 */
public class VirtualLayoutManager extends GridLayoutManager {
    // Divisible by the usual column counts (1-6, 10, 12, 15, 20, 30, 60).
    private static final int SPANS = 60;
    private DelegateAdapter mSections;
    private final SectionDecoration mDecoration = new SectionDecoration();

    public VirtualLayoutManager(Context context) {
        super(context, SPANS);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int[] section = mSections == null ? null : mSections.findSection(position);
                if (section == null) {
                    return SPANS;
                }
                int columns = columnsOf(section[0]);
                return Math.max(1, SPANS / columns);
            }
        });
    }

    void setSections(DelegateAdapter sections) {
        mSections = sections;
        getSpanSizeLookup().invalidateSpanIndexCache();
    }

    private int columnsOf(int adapterIndex) {
        int columns = mSections.helperAt(adapterIndex).getColumns(mSections.sectionSize(adapterIndex));
        return Math.max(1, Math.min(SPANS, columns));
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        view.removeItemDecoration(mDecoration);
        view.addItemDecoration(mDecoration);
    }

    /** Margins, padding and gaps of each section, and its background colour. */
    private class SectionDecoration extends RecyclerView.ItemDecoration {
        private final Paint paint = new Paint();

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            int[] section = mSections == null || position == RecyclerView.NO_POSITION ? null : mSections.findSection(position);
            if (section == null) {
                return;
            }
            LayoutHelper helper = mSections.helperAt(section[0]);
            int size = mSections.sectionSize(section[0]);
            int columns = columnsOf(section[0]);
            int index = section[1];
            int row = index / columns;
            int column = index % columns;
            int lastRow = (size - 1) / columns;
            outRect.top = row == 0 ? helper.getMarginTop() + helper.getPaddingTop() : helper.getVGap();
            outRect.bottom = row == lastRow ? helper.getPaddingBottom() : 0;
            outRect.left = column == 0 ? helper.getPaddingLeft() : helper.getHGap();
            outRect.right = column == columns - 1 || index == size - 1 ? helper.getPaddingRight() : 0;
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            if (mSections == null) {
                return;
            }
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);
                int[] section = position == RecyclerView.NO_POSITION ? null : mSections.findSection(position);
                if (section == null) {
                    continue;
                }
                LayoutHelper helper = mSections.helperAt(section[0]);
                if (helper.getBgColor() == 0) {
                    continue;
                }
                Rect bounds = new Rect();
                getDecoratedBoundsWithMargins(child, bounds);
                bounds.top += helper.getMarginTop() * (section[1] < columnsOf(section[0]) ? 1 : 0);
                paint.setColor(helper.getBgColor());
                c.drawRect(bounds, paint);
            }
        }
    }
}
