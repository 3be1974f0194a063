// Stand-in for cn.cyan DragRecyclerView HoldTouchHelper: reports taps and long presses on a RecyclerView's items.
package cn.cyan.dragrecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class HoldTouchHelper {

    public interface OnItemTouchEvent {
        void onItemClick(RecyclerView recyclerView, RecyclerView.ViewHolder vh, int position);

        void onLongPress(RecyclerView recyclerView, RecyclerView.ViewHolder vh, int position);
    }

    public static void bind(final RecyclerView recyclerView, final OnItemTouchEvent event) {
        final GestureDetector detector = new GestureDetector(recyclerView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        RecyclerView.ViewHolder vh = holderAt(recyclerView, e);
                        if (vh != null && vh.getAdapterPosition() != RecyclerView.NO_POSITION) {
                            event.onItemClick(recyclerView, vh, vh.getAdapterPosition());
                            return true;
                        }
                        return false;
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {
                        RecyclerView.ViewHolder vh = holderAt(recyclerView, e);
                        if (vh != null && vh.getAdapterPosition() != RecyclerView.NO_POSITION) {
                            event.onLongPress(recyclerView, vh, vh.getAdapterPosition());
                        }
                    }
                });
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                detector.onTouchEvent(e);
                return false;
            }
        });
    }

    private static RecyclerView.ViewHolder holderAt(RecyclerView recyclerView, MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        return child == null ? null : recyclerView.getChildViewHolder(child);
    }
}
