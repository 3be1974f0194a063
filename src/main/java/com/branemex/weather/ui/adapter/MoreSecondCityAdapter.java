/*
 * Shows city names in a RecyclerView from a supplied AllCityBean list, inflating item_add_city for
 * each row and binding its title through ButterKnife. Tapping a name passes that city to the
 * registered onSecondCityClickListener, if one is set.
 */
package com.branemex.weather.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.soldetec.commonlibrary.custom.shape.RoundTextView;
import com.branemex.weather.R;
import com.branemex.weather.entity.greendaoentity.AllCityBean;

import java.util.List;

public class MoreSecondCityAdapter extends RecyclerView.Adapter<MoreSecondCityAdapter.MoreSecondCityHolder> {
    private Context context;
    /**
     * Kept by reference; getItemCount and onBindViewHolder read it directly, so callers that
     * change it must notify the adapter.
     */
    private List<AllCityBean> allCityBeans;

    public MoreSecondCityAdapter(Context context, List<AllCityBean> allCityBeans) {
        this.context = context;
        this.allCityBeans = allCityBeans;
    }

    @Override
    public MoreSecondCityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row use the parent's layout params
        // while RecyclerView attaches it itself.
        return new MoreSecondCityHolder(LayoutInflater.from(context).inflate(R.layout.item_add_city, parent, false));
    }

    @Override
    public void onBindViewHolder(MoreSecondCityHolder holder, int position) {
        final AllCityBean cityBean = allCityBeans.get(position);
        holder.tvTitle.setText(cityBean.getCityname());
        // A fresh listener is set on every bind and replaces the one left on a recycled row, so a
        // tap always reports the city currently shown.
        holder.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked at tap time, so it may be set after rows are bound.
                if (secondCityClickListener != null) {
                    secondCityClickListener.secondCityClick(cityBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return allCityBeans.size();
    }

    /**
     * Optional; while it is null, taps are ignored.
     */
    private onSecondCityClickListener secondCityClickListener;

    public void setSecondCityClickListener(onSecondCityClickListener secondCityClickListener) {
        this.secondCityClickListener = secondCityClickListener;
    }

    public interface onSecondCityClickListener {
        void secondCityClick(AllCityBean cityBean);
    }

    class MoreSecondCityHolder extends RecyclerView.ViewHolder {
        // bound to R.id.item_tv_city by MoreSecondCityAdapter$MoreSecondCityHolder_ViewBinding
        RoundTextView tvTitle;

        public MoreSecondCityHolder(View itemView) {
            super(itemView);
            // Fills tvTitle; the Unbinder this returns is not kept.
            ButterKnife.bind(this, itemView);
        }
    }
}
