/*
 * Supplies a given number of identical text rows to a vlayout section. onBindViewHolder sets
 * nothing, so each row shows the item_home_weather_text layout exactly as inflated. The count
 * comes from the constructor or setItemCount, and the layout helper passed in serves as the
 * section's layout.
 */
package com.branemex.weather.ui.weather.weatherfragment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.soldetec.commonlibrary.custom.center.CenterDrawableTextView;
import com.branemex.weather.R;

public class TextAdapter extends DelegateAdapter.Adapter<TextAdapter.TextViewHolder> {

    private Context context;
    private int itemCount;
    private LayoutHelper layoutHelper;

    public TextAdapter(Context context, LayoutHelper layoutHelper,int itemCount) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.itemCount = itemCount;
    }

    /**
     * Returns this for chaining; it calls no notify method, so the list is not told here that the
     * count changed.
     */
    public TextAdapter setItemCount(int itemCount) {
        this.itemCount = itemCount;
        return this;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new TextViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_weather_text,parent,false));
    }

    @Override
    public void onBindViewHolder(TextViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // A count of zero makes the section show no rows.
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports view type 3, whatever its index.
        return 3;
    }

    public class TextViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public CenterDrawableTextView tvTitle;
        public TextViewHolder(View itemView) {
            super(itemView);
            // Fills tvTitle from the inflated item view so callers can reach the title label.
            ButterKnife.bind(this,itemView);
        }
    }
}
