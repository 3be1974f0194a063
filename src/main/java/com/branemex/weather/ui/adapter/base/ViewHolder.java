/*
 * Caches the child views of one item view in a SparseArray keyed by view id, so repeated lookups
 * skip findViewById. getViewHolder returns the holder for a view. Every typed getter goes through
 * the generic get, which casts the cached view to the type the caller expects.
 */
package com.branemex.weather.ui.adapter.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ViewHolder
{

	private View view;
	private SparseArray<View> viewHolder;

	public static ViewHolder getViewHolder(View view)
	{
		ViewHolder holder  = (ViewHolder) view.getTag();
		if(holder == null) {
			holder = new ViewHolder(view);
			view.setTag(holder);
		}
		return holder;
	}
	private ViewHolder(View view) {
		this.view = view;
		viewHolder = new SparseArray<>();
		view.setTag(viewHolder);
	}
	@SuppressWarnings("unchecked")
	public <T extends View> T get(int id) {
		View childview = viewHolder.get(id);
		// The first lookup for an id searches the view tree and stores the result. When the id is
		// absent, a null is stored, and because get treats null as missing, the next lookup
		// searches again.
		if(childview == null ) {
			childview = view.findViewById(id);
			viewHolder.put(id, childview);
		}
		return (T)childview;
	}

	public View getConvertView() {
		return view;
	}
	public TextView getTextView(int id) {
		return get(id);
	}

	public LinearLayout getLinearLayout(int id) {
		return get(id);
	}

	public RelativeLayout getRelativeLayout(int id) {
		return get(id);
	}

	public Button getButton(int id) {
		return get(id);
	}

	public ImageView getImageView(int id) {
		return get(id);
	}

	public void setTextView(int id, CharSequence text) {
		TextView v = getTextView(id);
		v.setText(text);
	}
}
