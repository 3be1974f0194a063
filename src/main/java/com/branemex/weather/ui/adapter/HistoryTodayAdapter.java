/*
 * Lists HistoryTodayBean events in a RecyclerView, one item_history_today row each. Each row shows
 * the getY value as the date and the title as the description. The holder's fields are filled by
 * ButterKnife through the matching ViewBinding class, so field names here must match that class.
 */
package com.branemex.weather.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branemex.weather.R;
import com.branemex.weather.entity.HistoryTodayBean;

import java.util.List;

@SuppressWarnings("unused")
public class HistoryTodayAdapter extends RecyclerView.Adapter<HistoryTodayAdapter.HistoryTodayHolder> {
    private List<HistoryTodayBean> classifies;
    private Context context;

    public HistoryTodayAdapter(Context context, List<HistoryTodayBean> classifies) {
        this.context = context;
        // The list is kept as given and must be non-null, since getItemCount and onBindViewHolder
        // read it without a check.
        this.classifies = classifies;
    }

    @Override
    public HistoryTodayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HistoryTodayHolder(LayoutInflater.from(context).inflate(R.layout.item_history_today, parent, false)) ;
    }

    @Override
    public void onBindViewHolder(HistoryTodayHolder holder, int position) {
        HistoryTodayBean classify = classifies.get(position);
        // getY supplies the text of the date column.
        holder.tvDate.setText(classify.getY());
        holder.tvDesc.setText(classify.getTitle());
    }

    @Override
    public int getItemCount() {
        return classifies.size();
    }

    class HistoryTodayHolder extends RecyclerView.ViewHolder{

        TextView tvDate;
        TextView tvDesc;

        public HistoryTodayHolder(View itemView) {
            super(itemView);
            // Fills tvDate and tvDesc; both are null before this call.
            ButterKnife.bind(this, itemView);
        }
    }
}
