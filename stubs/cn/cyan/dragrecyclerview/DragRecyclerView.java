// Stand-in for cn.cyan DragRecyclerView: a RecyclerView whose items can be dragged to new places, asking its adapter.
package cn.cyan.dragrecyclerview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;

public class DragRecyclerView extends RecyclerView {
    private boolean dragEnable;
    private boolean showDragAnimation;
    private final ItemTouchHelper itemTouchHelper;

    public DragRecyclerView(Context context) {
        this(context, null);
    }

    public DragRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, ViewHolder viewHolder) {
                OnItemChangeListener listener = listener();
                if (!dragEnable || listener == null || !listener.onItemDrag(viewHolder.getAdapterPosition())) {
                    return 0;
                }
                int drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                return makeMovementFlags(drag, 0);
            }

            @Override
            public boolean canDropOver(RecyclerView recyclerView, ViewHolder current, ViewHolder target) {
                OnItemChangeListener listener = listener();
                return listener != null && listener.onItemDrop(target.getAdapterPosition());
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, ViewHolder viewHolder, ViewHolder target) {
                OnItemChangeListener listener = listener();
                if (listener == null) {
                    return false;
                }
                listener.onItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                return true;
            }

            @Override
            public void onSwiped(ViewHolder viewHolder, int direction) {
            }

            @Override
            public boolean isLongPressDragEnabled() {
                // Dragging starts only through startDrag.
                return false;
            }

            @Override
            public void onSelectedChanged(ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                if (viewHolder != null && actionState == ItemTouchHelper.ACTION_STATE_DRAG && showDragAnimation) {
                    viewHolder.itemView.setScaleX(1.1f);
                    viewHolder.itemView.setScaleY(1.1f);
                }
            }

            @Override
            public void clearView(RecyclerView recyclerView, ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setScaleX(1f);
                viewHolder.itemView.setScaleY(1f);
            }
        });
        itemTouchHelper.attachToRecyclerView(this);
    }

    private OnItemChangeListener listener() {
        Adapter adapter = getAdapter();
        return adapter instanceof OnItemChangeListener ? (OnItemChangeListener) adapter : null;
    }

    public DragRecyclerView dragEnable(boolean enable) {
        dragEnable = enable;
        return this;
    }

    public DragRecyclerView showDragAnimation(boolean show) {
        showDragAnimation = show;
        return this;
    }

    /** Sets the adapter; it must implement OnItemChangeListener for dragging. */
    public DragRecyclerView setDragAdapter(Adapter adapter) {
        setAdapter(adapter);
        return this;
    }

    public DragRecyclerView bindEvent(HoldTouchHelper.OnItemTouchEvent event) {
        HoldTouchHelper.bind(this, event);
        return this;
    }

    /** Starts dragging the item at the position, if dragging is on. */
    public void startDrag(int position) {
        if (!dragEnable) {
            return;
        }
        ViewHolder vh = findViewHolderForAdapterPosition(position);
        if (vh != null) {
            itemTouchHelper.startDrag(vh);
        }
    }
}
