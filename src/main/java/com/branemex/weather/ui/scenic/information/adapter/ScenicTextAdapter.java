/*
 * Inflates item_text_scenic rows for a vlayout section without filling them with data, so rows
 * show whatever the layout itself holds. The caller chooses the LayoutHelper and how many rows
 * appear.
 */
package com.branemex.weather.ui.scenic.information.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.branemex.weather.R;

public class ScenicTextAdapter extends DelegateAdapter.Adapter<ScenicTextAdapter.ViewHolder> {

    private Context context;
    private int count;
    private LayoutHelper layoutHelper;

    public ScenicTextAdapter(Context context, LayoutHelper layoutHelper, int count) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.count = count;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_text_scenic, parent, false));
    }

    /**
     * Nothing is bound here, so this adapter looks up the title and unit fields but never writes
     * them.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return count;
    }

    /**
     * The holder and its fields are public, unlike the other holders in this package, so code
     * outside the adapter can reach the title and unit views.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView itemTvTitle;
        public TextView itemTvUnit;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
