/*
 * Base for RecyclerView adapters whose NavigationInfo rows can be dragged to reorder them. Drag
 * and drop are always allowed, and a move reorders data and then notifies the view.
 */
package com.branemex.weather.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import cn.cyan.dragrecyclerview.OnItemChangeListener;

import com.branemex.weather.entity.NavigationInfo;

import java.util.Collections;
import java.util.List;

/**
 * Sample Adapter
 * 需要具有拖动功能的RecyclerView的Adapter继承该类
 */
public abstract class SampleAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T>
        implements OnItemChangeListener {
    protected Context context;
    /**
     * Held by reference, so a reorder also changes the caller's list.
     */
    protected volatile List<NavigationInfo> data;

    public SampleAdapter(Context context, List<NavigationInfo> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public boolean onItemDrop(int position) {
        return true;
    }

    @Override
    public boolean onItemDrag(int position) {
        return true;
    }

    @Override
    public void onItemMoved(int from, int to) {
        // Adjacent swaps move one item and shift the others by one. For example, moving from 1 to
        // 3 in [a,b,c,d] gives [a,c,b,d] and then [a,c,d,b].
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(data, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(data, i, i - 1);
            }
        }

        // Runs after the list already matches the new order, so the rebind shows the moved item.
        notifyItemMoved(from, to);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
