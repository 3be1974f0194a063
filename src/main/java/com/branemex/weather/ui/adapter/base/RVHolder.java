package com.branemex.weather.ui.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The RecyclerView holder of AutoRVAdapter: it carries the row's ViewHolder, the cached lookup of
 * the row's child views that the subclasses bind through.
 */
public class RVHolder extends RecyclerView.ViewHolder {

	private final ViewHolder viewHolder;

	public RVHolder(View itemView) {
		super(itemView);
		viewHolder = ViewHolder.getViewHolder(itemView);
	}

	public ViewHolder getViewHolder() {
		return viewHolder;
	}
}
