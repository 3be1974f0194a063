/*
 * Keeps the item nearest the list's centre in the centre and reports which item that is. attach
 * installs this manager, a LinearSnapHelper and a scroll listener. After each layout,
 * onLayoutCompleted pads the RecyclerView so the first and last items can reach the centre,
 * scrolls once to the starting item, and reports that item on the layout that follows. Every
 * layout and scroll passes each child's clamped distance from centre to the ItemTransformer. When
 * scrolling stops, selectCentre reports the snapped item if it differs from the current selection.
 */
package com.branemex.weather.widget.rvpager;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Lays a RecyclerView out as a gallery: one row (or column), the item nearest the centre snapped
 * to it after a fling and reported as selected, every item transformed by how far it is from the
 * centre.
 */
public class GalleryLayoutManager extends LinearLayoutManager {
    /**
     * Null until attach; onLayoutCompleted and selectCentre return early while it is null.
     */
    private RecyclerView recyclerView;
    private ItemTransformer itemTransformer;
    private OnItemSelectedListener onItemSelectedListener;
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    /**
     * NO_POSITION until the first completed layout with items, which sets it to initialPosition
     * and issues the scroll there.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;
    /**
     * Reset to NO_POSITION once the starting item has been reported, so the reporting branch in
     * onLayoutCompleted does not run again.
     */
    private int initialPosition;

    /**
     * orientation 0 is horizontal, 1 vertical.
     */
    public GalleryLayoutManager(int orientation) {
        // Any value other than VERTICAL gives a horizontal layout; the layout is never reversed.
        super(null, orientation == VERTICAL ? VERTICAL : HORIZONTAL, false);
    }

    /**
     * Becomes the layout manager of the list and starts with item {@code selectedPosition} centred.
     */
    public void attach(RecyclerView recyclerView, int selectedPosition) {
        this.recyclerView = recyclerView;
        // A negative position is clamped to 0.
        this.initialPosition = Math.max(0, selectedPosition);
        recyclerView.setLayoutManager(this);
        // SnapHelper.attachToRecyclerView throws if the list already has an OnFlingListener, so
        // the listener is cleared first.
        recyclerView.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                // Selection is only reported once scrolling has fully stopped, which is after the
                // snap helper has settled the list.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    selectCentre();
                }
            }
        });
    }

    public void setItemTransformer(ItemTransformer itemTransformer) {
        this.itemTransformer = itemTransformer;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        if (recyclerView == null || getChildCount() == 0) {
            return;
        }
        View first = getChildAt(0);
        int itemSize = getOrientation() == HORIZONTAL ? first.getWidth() : first.getHeight();
        int size = getOrientation() == HORIZONTAL ? getWidth() : getHeight();
        // The side padding is half the leftover space, measured from the first laid-out child. For
        // example, a list 1080 wide with 600-wide items gets 240 on each side, so item 0 can sit
        // with its centre at 540.
        int padding = Math.max(0, (size - itemSize) / 2);
        // Padding is only set when it differs from the current value, so a layout does not keep
        // requesting another.
        if (itemSize > 0 && (getOrientation() == HORIZONTAL ? recyclerView.getPaddingLeft() : recyclerView.getPaddingTop()) != padding) {
            // Without this, items scrolled into the padding would be clipped and the end items
            // could not be shown centred.
            recyclerView.setClipToPadding(false);
            if (getOrientation() == HORIZONTAL) {
                recyclerView.setPadding(padding, recyclerView.getPaddingTop(), padding, recyclerView.getPaddingBottom());
            } else {
                recyclerView.setPadding(recyclerView.getPaddingLeft(), padding, recyclerView.getPaddingRight(), padding);
            }
        }
        if (selectedPosition == RecyclerView.NO_POSITION && initialPosition < state.getItemCount()) {
            selectedPosition = initialPosition;
            // The offset is measured from the padded edge, so with the padding above an offset of
            // 0 centres the item. The listener waits for the next pass, when that item has been
            // laid out.
            scrollToPositionWithOffset(initialPosition, 0);
        } else if (selectedPosition == initialPosition && findViewByPosition(initialPosition) != null) {
            // the first selection is reported like any other, once the scroll to it is laid out
            initialPosition = RecyclerView.NO_POSITION;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(recyclerView, findViewByPosition(selectedPosition), selectedPosition);
            }
        }
        transformChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Items are transformed after every scroll step, so the transformer follows the motion and
        // not just the final position.
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        transformChildren();
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        transformChildren();
        return scrolled;
    }

    private void transformChildren() {
        if (itemTransformer == null) {
            return;
        }
        float centre = (getOrientation() == HORIZONTAL ? getWidth() : getHeight()) / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCentre = getOrientation() == HORIZONTAL
                    ? (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
                    : (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f;
            float childSize = getOrientation() == HORIZONTAL ? child.getWidth() : child.getHeight();
            // The distance is measured in item sizes. With a centre of 540 and items 600 wide, a
            // child centred at 840 gives 0.5 and one at 1140 gives 1. A zero-size child gives 0.
            float fraction = childSize == 0 ? 0 : (childCentre - centre) / childSize;
            itemTransformer.transformItem(this, child, Math.max(-1f, Math.min(1f, fraction)));
        }
    }

    private void selectCentre() {
        // LinearSnapHelper picks the child closest to the centre, which is the same view the fling
        // snapped to.
        View centreView = snapHelper.findSnapView(this);
        if (centreView == null || recyclerView == null) {
            return;
        }
        int position = getPosition(centreView);
        // Repeated idle states on the same item do not report it again.
        if (position != selectedPosition) {
            selectedPosition = position;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(recyclerView, centreView, position);
            }
        }
    }

    /**
     * Changes an item by its distance from the centre: fraction is -1 to 1, 0 when centred.
     */
    public interface ItemTransformer {
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(RecyclerView recyclerView, View item, int position);
    }
}
