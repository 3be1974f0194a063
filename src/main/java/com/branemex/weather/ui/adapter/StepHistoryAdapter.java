/*
 * Lists daily step records. Each row turns the record's yyyyMMdd date into yyyy-MM-dd, shows the
 * weekday derived from that text, and shows the step value. A record that fails to parse is only
 * logged, and its row keeps whatever the recycled views last showed.
 */
package com.branemex.weather.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branemex.weather.R;
import com.branemex.weather.entity.StepCountBean;
import com.branemex.weather.util.TimeFormate;

import java.util.ArrayList;
import java.util.List;

public class StepHistoryAdapter extends RecyclerView.Adapter<StepHistoryAdapter.StepHistoryHolder> {
    private Context context;
    /**
     * Starts as an empty list so that getItemCount returns 0 before any data is set.
     */
    private List<StepCountBean> jingdianBeanList = new ArrayList<>();


    public StepHistoryAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list reference without notifying, so the caller must call a notify method
     * afterwards.
     */
    public void setJingdianBeanList(List<StepCountBean> mojingdianBeanList) {
        this.jingdianBeanList = mojingdianBeanList;
    }

    @NonNull
    @Override
    public StepHistoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StepHistoryHolder(LayoutInflater.from(context).inflate(R.layout.item_step_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StepHistoryHolder holder, int position) {
        StepCountBean bean = jingdianBeanList.get(position);

        try {
           // Parses the stored date as yyyyMMdd and reformats it as yyyy-MM-dd. A parse failure
           // jumps to the catch below.
           String time =  TimeFormate.dateToString(TimeFormate.stringToDate(bean.getCdate(), "yyyyMMdd"), "yyyy-MM-dd");
            holder.tvDate.setText(time);
            // The weekday is computed from the reformatted yyyy-MM-dd text, not from the raw date.
            holder.tvWeek.setText(TimeFormate.getWeek(time));
            holder.tvStep.setText(bean.getStep());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return jingdianBeanList.size();
    }

    class StepHistoryHolder extends RecyclerView.ViewHolder{


        @BindView(R.id.tv_step_item_date)
        TextView tvDate;
        @BindView(R.id.tv_step_item_week)
        TextView tvWeek;
        @BindView(R.id.tv_step_item_step)
        TextView tvStep;


        public StepHistoryHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
