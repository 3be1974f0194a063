// Stand-in for cn.cyan DragRecyclerView OnItemChangeListener: the adapter side of dragging (may drag, may drop, moved).
package cn.cyan.dragrecyclerview;

public interface OnItemChangeListener {

    boolean onItemDrop(int position);

    boolean onItemDrag(int position);

    void onItemMoved(int from, int to);
}
