/*
 * Base RecyclerView adapter: subclasses name a layout per view type and bind through the
 * ViewHolder helper. onCreateViewHolder inflates that layout into an RVHolder. onBindViewHolder
 * forwards the holder's ViewHolder and position to the abstract bind method, then attaches the
 * item click listener if one is set. The item count follows the shared list and is zero when the
 * list is null.
 */
package com.branemex.weather.ui.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.util.List;

public abstract class AutoRVAdapter extends RecyclerView.Adapter<RVHolder>
{
	public Context mContext;
	public List<?> list;

	private AdapterView.OnItemClickListener onItemClickListener;
	public AutoRVAdapter(Context mContext, List<?> list) {
		this.list = list;
		this.mContext = mContext;
	}

	@Override
	public RVHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(mContext).inflate(onCreateViewLayoutID(viewType), parent, false);
		return new RVHolder(v);
	}

	@Override
	public void onViewRecycled(RVHolder holder) {

		super.onViewRecycled(holder);
	}

	@Override
	public void onBindViewHolder(final RVHolder holder, int position) {
		onBindViewHolder(holder.getViewHolder(), position);
		// The listener is read at bind time, so rows bound before setOnItemClickListener get no
		// click handler. A click reports a null AdapterView and the holder's position at click
		// time.
		if(onItemClickListener != null) {
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onItemClickListener.onItemClick(null, v, holder.getPosition(), holder.getItemId());
				}
			});
		}
	}

	@Override
	public int getItemCount() {
		return list == null ? 0: list.size();
	}
	public abstract int onCreateViewLayoutID(int viewType);

	public abstract void onBindViewHolder(ViewHolder viewHolder, int position);


    public AdapterView.OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
	    this.onItemClickListener = listener;
    }
}
